/*
 * Abstract typed holder for the portrait hardware test layout, exposing a ScrollView and a
 * LinearLayout container. Callers obtain it through inflate, which has the data binding library
 * build the subclass that finds both views.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public abstract class FragmentHardwareTestPortBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView scrollView;

  public FragmentHardwareTestPortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentHardwareTestPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component; the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHardwareTestPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds the root itself.
    return ViewDataBinding.<FragmentHardwareTestPortBinding>inflateInternal(inflater, R.layout.fragment_hardware_test_port, null, false, component);
  }
}
