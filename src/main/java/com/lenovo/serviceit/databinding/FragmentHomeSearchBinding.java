/*
 * Declares public, final references to each view of a search screen layout, so callers reach them
 * without any lookup. A subclass finds the views and passes them, in parameter order, to the
 * single constructor. The constructor hands the component, root and local field count to
 * ViewDataBinding, then stores each reference.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewStub emptyView;

  /**
   * This field is an included layout's binding, not a view. The subclass passes null here when
   * that include's view was not found.
   */
  @NonNull
  public final SearchTitleLayoutBinding searchTitleLayout;

  @NonNull
  public final ImageView filtersImage;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchResultText;

  public FragmentHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewStub emptyView, SearchTitleLayoutBinding searchTitleLayout,
      ImageView filtersImage, LinearLayout filterLayout, ListView itemList,
      RecyclerView resultList, SwipeRefreshLayout refreshLayout, TextView searchResultText) {
    // The base class must be set up first; only then are the view fields assigned, all exactly
    // once because they are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.searchTitleLayout = searchTitleLayout;
    this.filtersImage = filtersImage;
    this.filterLayout = filterLayout;
    this.itemList = itemList;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    this.searchResultText = searchResultText;
  }
}
