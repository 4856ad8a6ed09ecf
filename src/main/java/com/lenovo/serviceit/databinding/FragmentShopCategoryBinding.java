/*
 * Declares the typed view fields of the shop category layout: a search view, a menu view, a
 * left-side list, a guideline, a container and an empty-state view. The constructor passes the
 * root and local field count to the library base class, then assigns each view once. All six
 * fields are annotated non-null, so every layout variant is expected to supply each view.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.common.widget.HomeMenuView;
import com.lenovo.serviceit.common.widget.SearchHintView;

public abstract class FragmentShopCategoryBinding extends ViewDataBinding {
  /**
   * A `Guideline` held by reference like the other views.
   */
  @NonNull
  public final Guideline divider;

  @NonNull
  public final EmptyViewStub emptyView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final HomeMenuView homeMenu;

  @NonNull
  public final RecyclerView rcvLeftMenu;

  @NonNull
  public final SearchHintView searchView;

  /**
   * The parameter order must match the casts in each subclass constructor; the subclass supplies
   * each view from its own slot number.
   */
  public FragmentShopCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline divider, EmptyViewStub emptyView, FrameLayout flContainer,
      HomeMenuView homeMenu, RecyclerView rcvLeftMenu, SearchHintView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.emptyView = emptyView;
    this.flContainer = flContainer;
    this.homeMenu = homeMenu;
    this.rcvLeftMenu = rcvLeftMenu;
    this.searchView = searchView;
  }
}
