/*
 * Declares the data-binding holder for the touch-screen layout, with a FrameLayout and a
 * LinearLayout as final fields set through the constructor. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates that layout with no parent and returns the
 * matching binding.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public abstract class ActivityTouchScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The LinearLayout comes before the FrameLayout in the parameters, the reverse of the field
   * order, so a caller must pass them in this order.
   */
  public ActivityTouchScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityTouchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTouchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTouchScreenBinding>inflateInternal(inflater, R.layout.activity_touch_screen, null, false, component);
  }
}
