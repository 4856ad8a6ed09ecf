/*
 * Connects SearchSupportFragment's seven view fields to views found by id in the inflated root,
 * and clears them in unbind. Each lookup requires a view of the stated type under that id and
 * names the field in the error raised when the view is missing or of another type. The fragment's
 * view code reads these fields, so they are only usable between binding and unbind.
 */
package com.lenovo.serviceit.ui.support.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

public class SearchSupportFragment_ViewBinding implements Unbinder {
  public SearchSupportFragment target;

  @UiThread
  public SearchSupportFragment_ViewBinding(SearchSupportFragment target, View source) {
    this.target = target;

    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tvSearchResult, "field 'tvSearchResult'", TextView.class);
    target.ivFilters = Utils.findRequiredViewAsType(source, R.id.ivFilters, "field 'ivFilters'", ImageView.class);
    target.llSearchFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'llSearchFilterLayout'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSupportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail with
    // IllegalStateException rather than run twice. After unbind the fragment's view fields are
    // null, which is why hideRefreshing and showRefreshing check srlRefresh for null.
    this.target = null;

    target.tvSearchResult = null;
    target.ivFilters = null;
    target.llSearchFilterLayout = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.lvItems = null;
    target.emptyView = null;
  }
}
