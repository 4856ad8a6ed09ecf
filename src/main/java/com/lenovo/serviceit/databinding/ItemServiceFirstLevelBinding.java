/*
 * Declares the data-binding base for a layout holding an ImageView, a LinearLayout and a TextView,
 * and keeps final references to those three views. The bind methods turn an already inflated view
 * into an instance. They pass R.layout.item_service_first_level to the data-binding library, whose
 * mapper resolves the concrete implementation class.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public abstract class ItemServiceFirstLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvCategoryName;

  public ItemServiceFirstLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCategoryIcon, LinearLayout rlRoot, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategoryIcon = ivCategoryIcon;
    this.rlRoot = rlRoot;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * Supplies the default binding component, which may be null, and lets the two-argument overload
   * do the work.
   */
  public static ItemServiceFirstLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceFirstLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a plain ViewDataBinding for the layout ID, so the result is cast down to
    // this type.
    return (ItemServiceFirstLevelBinding)bind(component, view, R.layout.item_service_first_level);
  }
}
