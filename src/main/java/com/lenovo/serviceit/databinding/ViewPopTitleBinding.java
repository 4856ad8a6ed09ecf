/*
 * Holds two TextViews and a Toolbar as final fields, set once by the constructor from views a
 * subclass has already looked up; _localFieldCount passes straight to ViewDataBinding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPopTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final Toolbar toolbar;

  public ViewPopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nextButton, TextView saveButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }
}
