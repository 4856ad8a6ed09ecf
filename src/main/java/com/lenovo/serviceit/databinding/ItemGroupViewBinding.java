/*
 * Binds a titled tile group whose ConstraintLayout root holds an inner content ConstraintLayout, a
 * divider view, a RecyclerView of tiles, a constraint Group for the title, a group-name TextView
 * and a more TextView. bind resolves the six children one at a time in that order, each null
 * lookup ending the search and throwing with that view's resource name. Any binding bind returns
 * therefore has every field set.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

public final class ItemGroupViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.clContent; the field name drops the cl prefix.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvTileItems;

  /**
   * A ConstraintLayout Group sets visibility on all the views it references, so showing or hiding
   * titleGroup changes its members together.
   */
  @NonNull
  public final Group titleGroup;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMore;

  public ItemGroupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View divider,
      @NonNull RecyclerView rvTileItems, @NonNull Group titleGroup,
      @NonNull TextView tvGroupName, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.rvTileItems = rvTileItems;
    this.titleGroup = titleGroup;
    this.tvGroupName = tvGroupName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvTileItems;
      RecyclerView rvTileItems = ViewBindings.findChildViewById(rootView, id);
      if (rvTileItems == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemGroupViewBinding((ConstraintLayout) rootView, content, divider, rvTileItems,
          titleGroup, tvGroupName, tvMore);
    }
    // Example: if only tvMore is absent, the first five lookups succeed, id ends as R.id.tvMore,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
