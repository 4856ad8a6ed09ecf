/*
 * Declares four icon and checkbox pairs for driver, guider, security and solution download
 * choices, using a third-party material CheckBox. All eight views are set once at construction and
 * exposed as final fields.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.CheckBox;

public abstract class ViewSubscriptionDriverDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView driverIcon;

  @NonNull
  public final ImageView guiderIcon;

  @NonNull
  public final ImageView securityIcon;

  @NonNull
  public final ImageView solutionIcon;

  @NonNull
  public final CheckBox driverCheckBox;

  @NonNull
  public final CheckBox guiderCheckBox;

  @NonNull
  public final CheckBox securityCheckBox;

  @NonNull
  public final CheckBox solutionCheckBox;

  /**
   * Icons are assigned first and checkboxes second, each group in driver, guider, security,
   * solution order. That is not the order of the implementation's slots.
   */
  public ViewSubscriptionDriverDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView driverIcon, ImageView guiderIcon, ImageView securityIcon,
      ImageView solutionIcon, CheckBox driverCheckBox, CheckBox guiderCheckBox,
      CheckBox securityCheckBox, CheckBox solutionCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverIcon = driverIcon;
    this.guiderIcon = guiderIcon;
    this.securityIcon = securityIcon;
    this.solutionIcon = solutionIcon;
    this.driverCheckBox = driverCheckBox;
    this.guiderCheckBox = guiderCheckBox;
    this.securityCheckBox = securityCheckBox;
    this.solutionCheckBox = solutionCheckBox;
  }
}
