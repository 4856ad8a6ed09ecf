/*
 * Declares the data binding base for a layout holding a ListView, exposed as a final field, with
 * static factories that inflate that layout detached from any parent.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public abstract class LayoutListviewBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  public LayoutListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static LayoutListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component registered on DataBindingUtil, which is null if
    // none was set.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListviewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attach false means the inflated root is added to no view group, so the
    // caller must add it somewhere to display it.
    return (LayoutListviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_listview, null, false, _bindingComponent);
  }
}
