/*
 * Butter Knife Unbinder for BaseRecyclerViewFragment. The constructor finds recycler_view and
 * sflRefresh in the source view and stores them in the fragment, failing if an id is missing or
 * has the wrong type. unbind clears the target and both fields, and a second call throws
 * IllegalStateException.
 */
package com.lenovo.serviceit.common.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class BaseRecyclerViewFragment_ViewBinding implements Unbinder {
  public BaseRecyclerViewFragment target;

  @UiThread
  public BaseRecyclerViewFragment_ViewBinding(BaseRecyclerViewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'sflRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sflRefresh = null;
  }
}
