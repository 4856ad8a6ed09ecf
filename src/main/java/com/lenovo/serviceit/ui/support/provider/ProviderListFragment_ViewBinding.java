/*
 * Binds the fragment's three view fields to views found by id under the given root view, and
 * clears them again on unbind. ButterKnife.bind in the fragment's onCreateView creates it, and the
 * fragment's onDestroyView calls unbind.
 */
package com.lenovo.serviceit.ui.support.provider;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class ProviderListFragment_ViewBinding implements Unbinder {
  public ProviderListFragment target;

  @UiThread
  public ProviderListFragment_ViewBinding(ProviderListFragment target, View source) {
    this.target = target;

    // Each lookup needs the view to exist with the given type; the field description appears in
    // the failure message.
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
    target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'sflRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderListFragment target = this.target;
    // A second unbind fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItems = null;
    target.sflRefresh = null;
    target.emptyView = null;
  }
}
