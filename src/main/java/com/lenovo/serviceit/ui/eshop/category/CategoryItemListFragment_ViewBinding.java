/*
 * Binds and releases the three view fields of a CategoryItemListFragment. unbind nulls the fields
 * and refuses a second call once its fragment reference is gone.
 */
package com.lenovo.serviceit.ui.eshop.category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

public class CategoryItemListFragment_ViewBinding implements Unbinder {
  public CategoryItemListFragment fragment;

  @UiThread
  public CategoryItemListFragment_ViewBinding(CategoryItemListFragment fragment, View source) {
    this.fragment = fragment;
    fragment.rvList = Utils.findRequiredViewAsType(source,
        R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The field srlRefresh is bound to the view with id sflRefresh, the same id that
    // CategoryItemFragment binds for its refresh layout.
    fragment.srlRefresh = Utils.findRequiredViewAsType(source,
        R.id.sflRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    fragment.emptyView = Utils.findRequiredViewAsType(source,
        R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryItemListFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what makes a repeated unbind throw instead of nulling the
    // fields twice.
    this.fragment = null;

    fragment.rvList = null;
    fragment.srlRefresh = null;
    fragment.emptyView = null;
  }
}
