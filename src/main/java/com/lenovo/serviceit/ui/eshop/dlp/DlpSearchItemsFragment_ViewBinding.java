/*
 * Binds the search fragment's filter bar, list, refresh layout, empty view, refine and sort-by
 * text views to the views with matching ids in the source view, and sets all six fields back to
 * null on unbind. Each lookup goes through Utils.findRequiredViewAsType, so a missing view or a
 * wrong type fails when binding.
 */
package com.lenovo.serviceit.ui.eshop.dlp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class DlpSearchItemsFragment_ViewBinding implements Unbinder {
  public DlpSearchItemsFragment target;

  @UiThread
  public DlpSearchItemsFragment_ViewBinding(DlpSearchItemsFragment target, View source) {
    this.target = target;

    target.llFilterLayout = Utils.findRequiredViewAsType(source, R.id.llFilterLayout, "field 'llFilterLayout'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The field srlRefresh is bound to the view id sflRefresh; the two names differ, so the layout
    // must keep that id.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
    target.tvRefind = Utils.findRequiredViewAsType(source, R.id.tvRefind, "field 'tvRefind'", TextView.class);
    target.tvSortBy = Utils.findRequiredViewAsType(source, R.id.tvSortBy, "field 'tvSortBy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DlpSearchItemsFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilterLayout = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.emptyView = null;
    target.tvRefind = null;
    target.tvSortBy = null;
  }
}
