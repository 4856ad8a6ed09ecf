/*
 * Declares the view references shared by every home tab layout variant, so callers use one type
 * whatever layout was inflated. Each subclass fills this single constructor from its own slot
 * array. Two fields may be null depending on the variant.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.common.widget.SearchHintView;
import com.lenovo.serviceit.portal.home.usecase.HomeDeviceCaseView;

public abstract class FragmentHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewStub emptyView;

  /**
   * This field may be null. FragmentHomeTabBindingImpl passes null here and for slidingPaneLayout,
   * while FragmentHomeTabBindingSw600dpLandImpl supplies both, so callers must check before use.
   */
  @Nullable
  public final HomeDeviceCaseView homeDeviceCaseView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchHintView searchView;

  @Nullable
  public final SlidingPaneLayout slidingPaneLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewStub emptyView, HomeDeviceCaseView homeDeviceCaseView, RecyclerView recyclerView,
      SearchHintView searchView, SlidingPaneLayout slidingPaneLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    // ViewDataBinding is set up before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.homeDeviceCaseView = homeDeviceCaseView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.slidingPaneLayout = slidingPaneLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
