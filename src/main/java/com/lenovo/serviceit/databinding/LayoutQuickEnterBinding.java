/*
 * Binds a LinearLayoutCompat root to an ImageView, a LinearLayout and a TextView, all required.
 * bind looks them up in that order under the passed root. It either returns the binding or throws
 * with the resource name of the first absent id.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

public final class LayoutQuickEnterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView quickIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView quickName;

  public LayoutQuickEnterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView quickIcon, @NonNull LinearLayout contentLayout,
      @NonNull TextView quickName) {
    this.rootView = rootView;
    this.quickIcon = quickIcon;
    this.contentLayout = contentLayout;
    this.quickName = quickName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickEnterBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Field names differ from ids: quickIcon is ivQuickIcon, contentLayout is llContent, and
      // quickName is tvQuickName.
      id = R.id.ivQuickIcon;
      ImageView quickIcon = ViewBindings.findChildViewById(rootView, id);
      if (quickIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvQuickName;
      TextView quickName = ViewBindings.findChildViewById(rootView, id);
      if (quickName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type throws ClassCastException at
      // this cast.
      return new LayoutQuickEnterBinding((LinearLayoutCompat) rootView, quickIcon, contentLayout,
          quickName);
    }
    // Only a failed lookup reaches here; if llContent is absent, id is R.id.llContent, and the
    // icon was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
