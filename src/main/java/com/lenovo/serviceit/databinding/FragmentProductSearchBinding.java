/*
 * Holds typed, final references to the views of the product search layout, including a binding
 * object for its title section. A concrete subclass passes every view to the one constructor,
 * which stores each of them once.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.common.widget.EmptyView;

public abstract class FragmentProductSearchBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * This is a binding object for the title section, not a bare view, so the title's own child
   * views are reached through it.
   */
  @NonNull
  public final SearchTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvKeyWordLast;

  @NonNull
  public final TextView tvSplicing;

  /**
   * The first three arguments go to the base binding unchanged. The rest are stored with no null
   * checks, so a subclass that passes null leaves that field null.
   */
  public FragmentProductSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, LinearLayout linSearch, ListView lvItems, RecyclerView rvItems,
      SearchTitleLayoutBinding titleLayout, TextView tvKeyWordLast, TextView tvSplicing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.linSearch = linSearch;
    this.lvItems = lvItems;
    this.rvItems = rvItems;
    this.titleLayout = titleLayout;
    this.tvKeyWordLast = tvKeyWordLast;
    this.tvSplicing = tvSplicing;
  }
}
