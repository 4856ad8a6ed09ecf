/*
 * Typed handle to the views of the fragment_dlp_search layout: a filter row with its refine and
 * sort labels, a pull-to-refresh container, a list and an empty-state stub. Callers get an
 * instance through inflate, which has the data binding library build the concrete subclass. That
 * subclass finds the views and passes them once to the constructor, which stores them in final
 * fields.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentDlpSearchBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewStub emptyView;

  @NonNull
  public final LinearLayout llFilterLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout sflRefresh;

  @NonNull
  public final TextView tvRefine;

  @NonNull
  public final TextView tvSortBy;

  /**
   * Each view is supplied by the subclass after the layout has been scanned; the fields are final,
   * so they cannot be pointed at other views later.
   */
  public FragmentDlpSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewStub emptyView, LinearLayout llFilterLayout, RecyclerView rvList,
      SwipeRefreshLayout sflRefresh, TextView tvRefine, TextView tvSortBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.llFilterLayout = llFilterLayout;
    this.rvList = rvList;
    this.sflRefresh = sflRefresh;
    this.tvRefine = tvRefine;
    this.tvSortBy = tvSortBy;
  }

  @NonNull
  public static FragmentDlpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component; the new root is returned without being
    // attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDlpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the caller must add getRoot() to its container itself.
    return ViewDataBinding.<FragmentDlpSearchBinding>inflateInternal(inflater, R.layout.fragment_dlp_search, null, false, component);
  }
}
