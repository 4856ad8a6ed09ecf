/*
 * Holds the third product-selection sub-layout's views for subclasses: an empty-state view, a
 * product RecyclerView and a title TextView.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.common.widget.EmptyView;

public abstract class FragmentSelectProductThirdBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView productTitle;

  /**
   * Stores the views a subclass has found and passes the local field count on to the superclass.
   */
  public FragmentSelectProductThirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyView, RecyclerView productList, TextView productTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.productList = productList;
    this.productTitle = productTitle;
  }
}
