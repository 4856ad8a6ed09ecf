/*
 * Holds two LinearLayouts, rootLayout and container, assigned once by the constructor in that
 * parameter order; _localFieldCount goes straight to ViewDataBinding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewProviderBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout rootLayout;

  public ViewProviderBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.container = container;
  }
}
