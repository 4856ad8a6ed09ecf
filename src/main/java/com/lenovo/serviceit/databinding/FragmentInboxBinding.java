/*
 * Declares an inbox layout's refresh container, list and empty-state view. A subclass passes them
 * once, in constructor order, after ViewDataBinding is set up.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentInboxBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewStub emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewStub emptyView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
