/*
 * Holds typed references for a promotion list layout that comes in two variants, so fields that
 * only one variant has are nullable. Each concrete subclass passes the views its variant has and
 * null for the rest. The constructor stores them once in final fields.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentPromotionListBinding extends ViewDataBinding {
  /**
   * Nullable because FragmentPromotionListBindingImpl passes null here; only
   * FragmentPromotionListBindingSw600dpLandImpl supplies it, and the same holds for panelDivider,
   * secondPane and startPanel.
   */
  @Nullable
  public final CardView detailPanel;

  /**
   * Nullable the other way round: only FragmentPromotionListBindingImpl supplies this, and
   * likewise firstPane.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final EmptyViewStub emptyView;

  @Nullable
  public final CardView firstPane;

  @Nullable
  public final Guideline panelDivider;

  @NonNull
  public final RecyclerView rvList;

  @Nullable
  public final FragmentContainerView secondPane;

  /**
   * Both subclasses fill this from the view with id sflRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Nullable
  public final CardView startPanel;

  @NonNull
  public final Toolbar toolbar;

  @Nullable
  public final ConstraintLayout rootLayout;

  /**
   * Parameter order differs from field order, with rootLayout first. Subclasses must match this
   * exact order. The three CardView parameters share a type, so swapping them still compiles.
   */
  public FragmentPromotionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, CardView detailPanel, View divider,
      EmptyViewStub emptyView, CardView firstPane, Guideline panelDivider, RecyclerView rvList,
      FragmentContainerView secondPane, SwipeRefreshLayout refreshLayout, CardView startPanel,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.detailPanel = detailPanel;
    this.divider = divider;
    this.emptyView = emptyView;
    this.firstPane = firstPane;
    this.panelDivider = panelDivider;
    this.rvList = rvList;
    this.secondPane = secondPane;
    this.refreshLayout = refreshLayout;
    this.startPanel = startPanel;
    this.toolbar = toolbar;
  }
}
