/*
 * Connects CategoryItemsViewHolder's three view fields to the inflated row and clears them on
 * unbind. Two field names differ from their ids: tvGroupName is found under tvTitle and rvItems
 * under gvItems. Renaming either side requires keeping the other in step.
 */
package com.lenovo.serviceit.ui.eshop.category.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class CategoryItemsViewHolder_ViewBinding implements Unbinder {
  public CategoryItemsViewHolder target;

  @UiThread
  public CategoryItemsViewHolder_ViewBinding(CategoryItemsViewHolder target, View source) {
    this.target = target;

    // A missing id throws here, so the row layout must contain all three views.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvGroupName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.gvItems, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryItemsViewHolder target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.tvDesc = null;
    target.rvItems = null;
  }
}
