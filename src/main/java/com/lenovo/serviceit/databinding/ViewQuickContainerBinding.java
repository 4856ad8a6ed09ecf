/*
 * Finds the banner, description, group and title under a ConstraintLayout root and keeps them in
 * final fields, with getRoot returning that root. bind looks each child up in turn and stops at
 * the first one absent, turning its id into a resource name for the exception message. Only when
 * all four are found does it build the object.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.youth.banner.Banner;

public final class ViewQuickContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView description;

  @NonNull
  public final Group textGroup;

  @NonNull
  public final TextView title;

  /**
   * Does no lookups itself; bind checks that each view exists before calling this.
   */
  public ViewQuickContainerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull TextView description, @NonNull Group textGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.description = description;
    this.textGroup = textGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first required child id that findChildViewById cannot
   * find.
   */
  @NonNull
  public static ViewQuickContainerBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.textGroup;
      Group textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ViewQuickContainerBinding((ConstraintLayout) rootView, banner, description,
          textGroup, title);
    }
    // Example: if only the title lookup fails, id is R.id.title and getResourceName returns a name
    // of the form package:id/title, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
