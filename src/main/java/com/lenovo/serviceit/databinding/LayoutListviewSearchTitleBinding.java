/*
 * Declares the data binding base for a layout with a ListView, an EmptyViewStub and an included
 * search title, whose own binding type is SearchTitleTextLayoutBinding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class LayoutListviewSearchTitleBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewStub emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SearchTitleTextLayoutBinding searchTitleLayout;

  /**
   * Only stores the three references; the subclass chooses their slots and passes null for the
   * search title when no view filled its slot.
   */
  public LayoutListviewSearchTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyViewStub emptyView, ListView listView,
      SearchTitleTextLayoutBinding searchTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = listView;
    this.searchTitleLayout = searchTitleLayout;
  }
}
