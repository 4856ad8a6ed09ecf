/*
 * Holds typed references to a root ConstraintLayout and five child views: two plain Views, two
 * HobbiesViews and a TextView. The static bind method finds each child by resource ID under the
 * given root and builds the instance, throwing if any one is absent. getRoot returns the root that
 * was bound.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.profile.widget.HobbiesView;

public final class ItemProfileHobbiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed only as View, so bind accepts any view class that carries this ID.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final HobbiesView hvInterested;

  @NonNull
  public final HobbiesView hvNotInterested;

  @NonNull
  public final TextView tvInterested;

  public ItemProfileHobbiesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View bottomDivider, @NonNull View divider, @NonNull HobbiesView hvInterested,
      @NonNull HobbiesView hvNotInterested, @NonNull TextView tvInterested) {
    this.rootLayout = rootLayout;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.hvInterested = hvInterested;
    this.hvNotInterested = hvNotInterested;
    this.tvInterested = tvInterested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Lookups run in declaration order and stop at the first null. id is reassigned before each one,
   * so the failing ID survives the break out of the labeled block.
   */
  @NonNull
  public static ItemProfileHobbiesBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(view, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hvInterested;
      HobbiesView hvInterested = ViewBindings.findChildViewById(view, id);
      if (hvInterested == null) {
        break missingId;
      }

      id = R.id.hvNotInterested;
      HobbiesView hvNotInterested = ViewBindings.findChildViewById(view, id);
      if (hvNotInterested == null) {
        break missingId;
      }

      id = R.id.tvInterested;
      TextView tvInterested = ViewBindings.findChildViewById(view, id);
      if (tvInterested == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another class passes every check above and then
      // throws ClassCastException.
      return new ItemProfileHobbiesBinding((ConstraintLayout) view, bottomDivider, divider,
          hvInterested, hvNotInterested, tvInterested);
    }
    // For example, with hvNotInterested absent, the three earlier lookups succeed, tvInterested is
    // never searched, and the message names hvNotInterested's resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
