/*
 * Declares the views of the home tab layout that uses a nested scrolling outer layout and a
 * SmartRefreshLayout. It is filled by one constructor from a subclass's found views. All five
 * references are non-null fields, set once after ViewDataBinding is set up.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.common.widget.SearchHintView;
import com.lenovo.serviceit.portal.home.nestscroll.NestedScrollingOuterLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeTabPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewStub emptyView;

  @NonNull
  public final NestedScrollingOuterLayout nestedScrollingOuterLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchHintView searchView;

  /**
   * The refresh container here is SmartRefreshLayout, not the SwipeRefreshLayout used by
   * FragmentHomeTabBinding, so code written against one tab binding does not fit the other.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public FragmentHomeTabPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewStub emptyView, NestedScrollingOuterLayout nestedScrollingOuterLayout,
      RecyclerView recyclerView, SearchHintView searchView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.nestedScrollingOuterLayout = nestedScrollingOuterLayout;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.smartRefreshLayout = smartRefreshLayout;
  }
}
