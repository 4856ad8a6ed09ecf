/*
 * Binds the view holder's rvItems field to the RecyclerView with id rvItems in the given source
 * view, and clears that field again on unbind.
 */
package com.lenovo.serviceit.ui.eshop.category.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class CategoryTopBtnsViewHolder_ViewBinding implements Unbinder {
  public CategoryTopBtnsViewHolder target;

  @UiThread
  public CategoryTopBtnsViewHolder_ViewBinding(CategoryTopBtnsViewHolder target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryTopBtnsViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
  }
}
