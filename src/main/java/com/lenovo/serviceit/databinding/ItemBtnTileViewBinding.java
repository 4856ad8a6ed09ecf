/*
 * View binding for item_btn_tile_view that exposes one RecyclerView under a LinearLayout root; it
 * is looked up by id rvTileItems but stored as tileItems. inflate builds the layout and bind does
 * the lookup.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.serviceit.R;

/**
 * A row of shortcut tiles.
 */
public final class ItemBtnTileViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView tileItems;

  public ItemBtnTileViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView tileItems) {
    this.rootView = rootView;
    this.tileItems = tileItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtnTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the row is added to it only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_btn_tile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtnTileViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field and id names differ, so renaming the id in the layout means changing this line,
      // not the field.
      id = R.id.rvTileItems;
      RecyclerView tileItems = ViewBindings.findChildViewById(rootView, id);
      if (tileItems == null) {
        break missingId;
      }

      return new ItemBtnTileViewBinding((LinearLayout) rootView, tileItems);
    }
    // Reached only through the break, so id is rvTileItems and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
