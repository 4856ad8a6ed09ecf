/*
 * Holds references to a quick action button made of a circular icon, a second icon and a name
 * label in a LinearLayoutCompat. bind looks up the three children in order, throws a
 * NullPointerException naming the first ID it cannot find, and otherwise builds the binding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.CircleImageView;

public final class ViewBtnLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Found under R.id.ivCircleIcon; these field names drop the iv and tv prefixes of their IDs.
   */
  @NonNull
  public final CircleImageView circleIcon;

  @NonNull
  public final ImageView quickIcon;

  @NonNull
  public final TextView quickName;

  public ViewBtnLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView circleIcon, @NonNull ImageView quickIcon,
      @NonNull TextView quickName) {
    this.rootView = rootView;
    this.circleIcon = circleIcon;
    this.quickIcon = quickIcon;
    this.quickName = quickName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBtnLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error message can name the missing view.
    int id;
    missingId: {
      id = R.id.ivCircleIcon;
      CircleImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.ivQuickIcon;
      ImageView quickIcon = ViewBindings.findChildViewById(rootView, id);
      if (quickIcon == null) {
        break missingId;
      }

      id = R.id.tvQuickName;
      TextView quickName = ViewBindings.findChildViewById(rootView, id);
      if (quickName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type fails this cast with
      // ClassCastException.
      return new ViewBtnLayoutBinding((LinearLayoutCompat) rootView, circleIcon, quickIcon,
          quickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
