/*
 * Declares the data-binding holder for the multitouch-check layout, exposing two text views, a
 * surface view and a configuration frame as final fields set through the constructor. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, which inflates the layout with no parent and
 * returns the binding for it.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public abstract class ActivityMultitouchCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final FrameLayout flConfig;

  @NonNull
  public final SurfaceView hardwareMultiTouchSurfaceview;

  @NonNull
  public final TextView hardwareMultiTouchTextview;

  /**
   * The parameter order differs from the field order, so a caller must pass views by position;
   * swapping the two TextView arguments would bind each to the wrong field.
   */
  public ActivityMultitouchCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, FrameLayout flConfig, SurfaceView hardwareMultiTouchSurfaceview,
      TextView hardwareMultiTouchTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.flConfig = flConfig;
    this.hardwareMultiTouchSurfaceview = hardwareMultiTouchSurfaceview;
    this.hardwareMultiTouchTextview = hardwareMultiTouchTextview;
  }

  @NonNull
  public static ActivityMultitouchCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMultitouchCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the type argument fixes the returned
    // binding class.
    return ViewDataBinding.<ActivityMultitouchCheckBinding>inflateInternal(inflater, R.layout.activity_multitouch_check, null, false, component);
  }
}
