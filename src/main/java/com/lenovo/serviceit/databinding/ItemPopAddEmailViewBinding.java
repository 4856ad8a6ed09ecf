/*
 * Abstract data binding for item_pop_add_email_view that holds its ConstraintLayout root, an add
 * icon and a text label. A subclass passes the found views into the constructor, and the static
 * bind methods attach a binding to an already inflated view.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public abstract class ItemPopAddEmailViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddressAdd;

  @NonNull
  public final TextView tvIn;

  public ItemPopAddEmailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, ImageView ivAddressAdd, TextView tvIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.ivAddressAdd = ivAddressAdd;
    this.tvIn = tvIn;
  }

  public static ItemPopAddEmailViewBinding bind(@NonNull View view) {
    // Passes the default binding component, which may be null, on to the other bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopAddEmailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id and casts it, so the view must come from
    // item_pop_add_email_view.
    return (ItemPopAddEmailViewBinding)bind(component, view, R.layout.item_pop_add_email_view);
  }
}
