/*
 * Binds one sort-option row whose root is a RelativeLayout. It exposes an icon from
 * R.id.iv_sort_item, a plain View from R.id.sort_view and a label from R.id.tv_sort_item, plus
 * itemLayout, which is the root itself. bind searches for the three children in that order. It
 * throws with the resource name of the first missing one; otherwise it builds the binding from the
 * cast root.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

/**
 * the type Sort view list item binding.
 */
public final class SortViewListItemBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final ImageView sortItemIcon;

  /**
   * Not a separate child: bind sets it to the same RelativeLayout object as rootView.
   */
  @NonNull public final RelativeLayout itemLayout;

  @NonNull public final View sortView;

  @NonNull public final TextView sortItemText;

  public SortViewListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sortItemIcon,
      @NonNull RelativeLayout itemLayout, @NonNull View sortView,
      @NonNull TextView sortItemText) {
    this.rootView = rootView;
    this.sortItemIcon = sortItemIcon;
    this.itemLayout = itemLayout;
    this.sortView = sortView;
    this.sortItemText = sortItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Bind sort view list item binding.
   *
   * @param rootView the root view
   * @return the sort view list item binding
   */
  @NonNull
  public static SortViewListItemBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so the error path can name whichever child was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_sort_item;
      ImageView sortItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortItemIcon == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so itemLayout and rootView are one object.
      // id is left at R.id.iv_sort_item, which does not matter because it is reassigned before the
      // next possible break.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.sort_view;
      View sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.tv_sort_item;
      TextView sortItemText = ViewBindings.findChildViewById(rootView, id);
      if (sortItemText == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument; both casts throw ClassCastException
      // on a root that is not a RelativeLayout.
      return new SortViewListItemBinding((RelativeLayout) rootView, sortItemIcon, itemLayout, sortView,
          sortItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
