/*
 * Abstract data binding for item_me_first_level that holds an icon, a name label and a linear
 * container. Concrete subclasses find those views and pass them in, and the static bind methods
 * attach a binding to a view that is already inflated.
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

public abstract class ItemMeFirstLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvCategoryName;

  public ItemMeFirstLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategoryIcon, LinearLayout rlRoot, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategoryIcon = ivCategoryIcon;
    this.rlRoot = rlRoot;
    this.tvCategoryName = tvCategoryName;
  }

  public static ItemMeFirstLevelBinding bind(@NonNull View view) {
    // Passes the app-wide default binding component to the other bind, and that component may be
    // null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeFirstLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMeFirstLevelBinding)bind(component, view, R.layout.item_me_first_level);
  }
}
