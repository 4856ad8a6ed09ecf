/*
 * Butter Knife Unbinder for BaseListFragment. The constructor looks up lvItems and sflRefresh in
 * the source view and assigns them to the fragment, failing if an id is missing or has the wrong
 * type. unbind nulls both fields and throws if it is called a second time.
 */
package com.lenovo.serviceit.common.base;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  public BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
    target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'sflRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItems = null;
    target.sflRefresh = null;
  }
}
