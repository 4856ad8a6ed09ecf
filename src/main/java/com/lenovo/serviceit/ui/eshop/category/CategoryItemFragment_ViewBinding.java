/*
 * Binds and releases the three view fields of a CategoryItemFragment. The constructor looks each
 * one up by id in the given view and casts it to its widget type. unbind clears its own fragment
 * reference and then nulls the fields.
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

public class CategoryItemFragment_ViewBinding implements Unbinder {
  public CategoryItemFragment fragment;

  @UiThread
  public CategoryItemFragment_ViewBinding(CategoryItemFragment fragment, View source) {
    this.fragment = fragment;
    fragment.rvList = Utils.findRequiredViewAsType(source,
        R.id.rvList, "field 'rvList'", RecyclerView.class);
    fragment.sflRefresh = Utils.findRequiredViewAsType(source,
        R.id.sflRefresh, "field 'sflRefresh'", SwipeRefreshLayout.class);
    fragment.emptyView = Utils.findRequiredViewAsType(source,
        R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryItemFragment fragment = this.fragment;
    // A second unbind reaches this branch because the first call cleared the reference, so each
    // binding can be released only once.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.rvList = null;
    fragment.sflRefresh = null;
    fragment.emptyView = null;
  }
}
