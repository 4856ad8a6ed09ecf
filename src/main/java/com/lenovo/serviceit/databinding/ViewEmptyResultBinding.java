package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_empty_result: the row shown for a shop section of an unknown type.
 */
public abstract class ViewEmptyResultBinding extends ViewDataBinding {

  public ViewEmptyResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
