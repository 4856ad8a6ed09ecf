package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_container: a single FrameLayout that hosts a child fragment.
 */
public abstract class FragmentContainerBinding extends ViewDataBinding {

  public FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
