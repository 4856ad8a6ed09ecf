/*
 * Gives typed, non-null access to the views of the hardware-test start screen and inflates its
 * layout without attaching it to a parent. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates R.layout.fragment_before_hardware_test and
 * returns the binding the library maps to that layout, cast to this type. Each field is assigned
 * once in the constructor and never reassigned.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.rey.material.widget.TextView;

/**
 * Binding of fragment_before_hardware_test (default and sw600dp-land). The constructor takes the
 * views in the order of their ids: iv_before_all, lin_bg_one, lin_result_details,
 * recycler_view_status, rel_hardware_diagnostic, rel_view_bg, tv_before_txt, tv_cellular_network,
 * tv_gps, tv_last_test_time, tv_quickTest, tv_result, tv_result_tip, tv_start_right.
 */
public abstract class FragmentBeforeHardwareTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout linBgOne;

  @NonNull
  public final LinearLayout autoResultLayout;

  @NonNull
  public final RecyclerView rvChildStatus;

  @NonNull
  public final RelativeLayout relHardwareDiagnostic;

  @NonNull
  public final RelativeLayout resultDivider;

  /**
   * Several text fields use the com.rey.material TextView rather than android.widget.TextView, so
   * code reading them gets the material widget's type. A plain TextView in the layout would not
   * fit these fields.
   */
  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final TextView cellularItem;

  @NonNull
  public final TextView gpsItem;

  @NonNull
  public final TextView tvLastRunTime;

  /**
   * Although its name suggests text, tvQuickTest is typed as a RelativeLayout, so use it as a
   * container.
   */
  @NonNull
  public final RelativeLayout tvQuickTest;

  @NonNull
  public final TextView tvAutoDiagnostic;

  @NonNull
  public final TextView tvFoundIssues;

  @NonNull
  public final TextView tvStatus;

  /**
   * Each argument goes into the field of the same name, in this order. Many arguments share the
   * TextView type, so a caller that passes them out of order still compiles but wires the wrong
   * views.
   */
  public FragmentBeforeHardwareTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyIcon, LinearLayout linBgOne,
      LinearLayout autoResultLayout, RecyclerView rvChildStatus,
      RelativeLayout relHardwareDiagnostic, RelativeLayout resultDivider, TextView emptyHint,
      TextView cellularItem, TextView gpsItem, TextView tvLastRunTime, RelativeLayout tvQuickTest,
      TextView tvAutoDiagnostic, TextView tvFoundIssues, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.linBgOne = linBgOne;
    this.autoResultLayout = autoResultLayout;
    this.rvChildStatus = rvChildStatus;
    this.relHardwareDiagnostic = relHardwareDiagnostic;
    this.resultDivider = resultDivider;
    this.emptyHint = emptyHint;
    this.cellularItem = cellularItem;
    this.gpsItem = gpsItem;
    this.tvLastRunTime = tvLastRunTime;
    this.tvQuickTest = tvQuickTest;
    this.tvAutoDiagnostic = tvAutoDiagnostic;
    this.tvFoundIssues = tvFoundIssues;
    this.tvStatus = tvStatus;
  }

  /**
   * Uses the default DataBindingComponent, which stays null unless the app sets one through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentBeforeHardwareTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBeforeHardwareTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a root that is not in any view group and has no
    // parent layout params, so the caller must attach it.
    return ViewDataBinding.<FragmentBeforeHardwareTestBinding>inflateInternal(inflater, R.layout.fragment_before_hardware_test, null, false, component);
  }
}
