/*
 * Abstract data binding for item_pop_delete_email_view that holds an email label and a delete
 * container. It keeps no root field, so the root is left to a subclass. The static bind methods
 * attach a binding to an inflated view.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public abstract class ItemPopDeleteEmailViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvEmail;

  public ItemPopDeleteEmailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDelete, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDelete = llDelete;
    this.tvEmail = tvEmail;
  }

  public static ItemPopDeleteEmailViewBinding bind(@NonNull View view) {
    // Uses the default binding component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopDeleteEmailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and casts it, so the view must be inflated from
    // item_pop_delete_email_view.
    return (ItemPopDeleteEmailViewBinding)bind(component, view, R.layout.item_pop_delete_email_view);
  }
}
