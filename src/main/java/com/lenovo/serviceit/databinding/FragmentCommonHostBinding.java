package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_common_host: a plain host frame with no bound views.
 */
public abstract class FragmentCommonHostBinding extends ViewDataBinding {

  public FragmentCommonHostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
