/*
 * Binds a tile group laid out in a ConstraintLayout: a RecyclerView of tile items and a TextView
 * for the group name. bind checks rvTileItems before tvGroupName; the first null lookup leaves its
 * ID in id and jumps out of the labeled block to the throw, so a successful call always yields
 * both children.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

public final class ItemGroupBisectViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTileItems;

  @NonNull
  public final TextView tvGroupName;

  public ItemGroupBisectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTileItems, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.rvTileItems = rvTileItems;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBisectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvTileItems;
      RecyclerView rvTileItems = ViewBindings.findChildViewById(rootView, id);
      if (rvTileItems == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemGroupBisectViewBinding((ConstraintLayout) rootView, rvTileItems, tvGroupName);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, so the
    // exception text names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
