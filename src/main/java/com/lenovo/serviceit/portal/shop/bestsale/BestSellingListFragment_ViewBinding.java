/*
 * Connects a BestSellingListFragment's list, refresh layout and empty view to its fields by id,
 * and clears them on unbind. The fragment obtains this through ButterKnife.bind in onCreateView
 * and calls unbind in onDestroyView.
 */
package com.lenovo.serviceit.portal.shop.bestsale;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class BestSellingListFragment_ViewBinding implements Unbinder {
  public BestSellingListFragment target;

  @UiThread
  public BestSellingListFragment_ViewBinding(BestSellingListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The refresh layout's id is sflRefresh, while the field it fills is srlRefresh.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestSellingListFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefresh = null;
    target.emptyView = null;
  }
}
