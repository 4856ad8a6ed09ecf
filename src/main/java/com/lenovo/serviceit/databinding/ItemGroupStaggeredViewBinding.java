/*
 * Binds a staggered tile group: a ConstraintLayout root with a RecyclerView for tiles and a
 * group-name TextView, found under the same IDs the bisect group row uses. bind finds rvTileItems,
 * then tvGroupName, and builds the binding only if both exist; otherwise it reports the first
 * missing ID in a NullPointerException.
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

public final class ItemGroupStaggeredViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTileItems;

  @NonNull
  public final TextView tvGroupName;

  public ItemGroupStaggeredViewBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemGroupStaggeredViewBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps labels and variables in separate namespaces.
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

      return new ItemGroupStaggeredViewBinding((ConstraintLayout) rootView, rvTileItems,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
