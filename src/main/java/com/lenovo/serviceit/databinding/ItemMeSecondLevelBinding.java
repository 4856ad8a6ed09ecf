/*
 * Abstract data binding for item_me_second_level that keeps its ConstraintLayout root, content
 * icon and title label. A subclass passes the found views to the constructor, and the static bind
 * methods attach a binding to an inflated view.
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

public abstract class ItemMeSecondLevelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContentIcon;

  @NonNull
  public final TextView tvTitle;

  public ItemMeSecondLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, ImageView ivContentIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.ivContentIcon = ivContentIcon;
    this.tvTitle = tvTitle;
  }

  public static ItemMeSecondLevelBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeSecondLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and casts it, so the view must be inflated from
    // item_me_second_level.
    return (ItemMeSecondLevelBinding)bind(component, view, R.layout.item_me_second_level);
  }
}
