/*
 * Binds ProductListFragment's list, refresh layout and empty view by resource ID into its public
 * fields, after the base binding has run. unbind reverses this and clears these fields before
 * calling the base unbind.
 */
package com.lenovo.serviceit.ui.support.product;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.BaseListFragment_ViewBinding;
import com.lenovo.serviceit.ui.widget.EmptyView;

public class ProductListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public ProductListFragment target;

  @UiThread
  public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
    target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'sflRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    ProductListFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItems = null;
    target.sflRefresh = null;
    target.emptyView = null;

    super.unbind();
  }
}
