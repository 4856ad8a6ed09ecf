/*
 * Base binding for the product selection screen, holding three included sub-bindings, first,
 * second and third, that subclass constructors pass in.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSelectProductBinding extends ViewDataBinding {
  @NonNull
  public final FragmentSelectProductFirstBinding first;

  @NonNull
  public final FragmentSelectProductSecondBinding second;

  @NonNull
  public final FragmentSelectProductThirdBinding third;

  public FragmentSelectProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentSelectProductFirstBinding first,
      FragmentSelectProductSecondBinding second, FragmentSelectProductThirdBinding third) {
    // The three included bindings are stored only after the superclass has received the root and
    // the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
