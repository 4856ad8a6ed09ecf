/*
 * Holds a root ConstraintLayout and its single ProfileItemText child. bind finds that child by ID
 * and builds the instance, and getRoot returns the root.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.profile.widget.ProfileItemText;

public final class ItemProfileItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProfileItemText profileItemView;

  public ItemProfileItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ProfileItemText profileItemView) {
    this.rootLayout = rootLayout;
    this.profileItemView = profileItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With one child there is one possible failure. If profileItemView is not under view, the
   * labeled block is left and the exception names that ID's resource.
   */
  @NonNull
  public static ItemProfileItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.profileItemView;
      ProfileItemText profileItemView = ViewBindings.findChildViewById(view, id);
      if (profileItemView == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemProfileItemBinding((ConstraintLayout) view, profileItemView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
