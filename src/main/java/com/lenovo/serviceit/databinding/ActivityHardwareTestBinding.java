/*
 * Declares typed fields for the views of activity_hardware_test, which a data binding subclass
 * fills in through this constructor; the abstract class itself only stores them. inflate creates a
 * detached tree and lets data binding build the concrete binding mapped to the layout.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binding of activity_hardware_test: the fragment container (flconfig), the toolbar (title_bar)
 * and its title (tvTitle).
 */
public abstract class ActivityHardwareTestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * notifications.
   */
  public ActivityHardwareTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityHardwareTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHardwareTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false: the tree is created detached.
    return ViewDataBinding.<ActivityHardwareTestBinding>inflateInternal(inflater, R.layout.activity_hardware_test, null, false, component);
  }
}
