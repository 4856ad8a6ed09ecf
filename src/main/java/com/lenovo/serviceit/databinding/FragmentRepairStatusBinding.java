/*
 * Holds typed references to the repair status layout: its root, a web detail view and the binding
 * of an included search input. A subclass's constructor call assigns all three once.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.supportweb.iframe.WebViewDetailView;

public abstract class FragmentRepairStatusBinding extends ViewDataBinding {
  @NonNull
  public final WebViewDetailView detailView;

  /**
   * A nested binding rather than a view; the search input's views are reached through it.
   */
  @NonNull
  public final ViewRepairStatusSearchInputBinding searchInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentRepairStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, WebViewDetailView detailView,
      ViewRepairStatusSearchInputBinding searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.detailView = detailView;
    this.searchInput = searchInput;
  }
}
