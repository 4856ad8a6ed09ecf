/*
 * Looks up the fragment's list, refresh layout and empty view by id in the inflated view and
 * assigns them to its fields, then nulls them again on unbind. Each lookup is required and typed,
 * so a missing or mismatched view fails at bind time.
 */
package com.lenovo.serviceit.portal.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class GoodsListpageFragment_ViewBinding implements Unbinder {
  public GoodsListpageFragment target;

  @UiThread
  public GoodsListpageFragment_ViewBinding(GoodsListpageFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'sflRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListpageFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.sflRefresh = null;
    target.emptyView = null;
  }
}
