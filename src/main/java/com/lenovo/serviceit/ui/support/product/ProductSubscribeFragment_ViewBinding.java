/*
 * Copies each of ProductSubscribeFragment's annotated views from the inflated layout into the
 * matching public field, using findRequiredViewAsType. That call resolves each view by resource ID
 * and checks it is the expected type, such as a CheckBox for the four content-type boxes or a
 * RelativeLayout for the two picker rows that open dialogs. unbind reverses this by nulling every
 * field, so the fragment holds no view references once its view is destroyed. It must run only
 * once per binding: the fragment's onDestroyView calls it through the Unbinder kept from
 * ButterKnife.bind, after the presenter has been detached.
 */
package com.lenovo.serviceit.ui.support.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.rey.material.widget.CheckBox;

public class ProductSubscribeFragment_ViewBinding implements Unbinder {
  public ProductSubscribeFragment target;

  /**
   * Must run on the UI thread, after the layout is inflated, so that every ID below exists in
   * source.
   */
  @UiThread
  public ProductSubscribeFragment_ViewBinding(ProductSubscribeFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the description string, so a missing or mistyped view fails
    // at bind time and reports that field.
    target.cancelSubscription = Utils.findRequiredViewAsType(source, R.id.cancel_subscription, "field 'cancelSubscription'", TextView.class);
    target.saveSubscription = Utils.findRequiredViewAsType(source, R.id.save_subscription, "field 'saveSubscription'", TextView.class);
    target.buttonDev = Utils.findRequiredViewAsType(source, R.id.button_dev, "field 'buttonDev'", LinearLayout.class);
    target.lidDriverStay = Utils.findRequiredViewAsType(source, R.id.lid_driver_stay, "field 'lidDriverStay'", CheckBox.class);
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.lidGuiderStay = Utils.findRequiredViewAsType(source, R.id.lid_guider_stay, "field 'lidGuiderStay'", CheckBox.class);
    target.ivGuider = Utils.findRequiredViewAsType(source, R.id.iv_guider, "field 'ivGuider'", ImageView.class);
    target.lidSolutionStay = Utils.findRequiredViewAsType(source, R.id.lid_solution_stay, "field 'lidSolutionStay'", CheckBox.class);
    target.ivSolution = Utils.findRequiredViewAsType(source, R.id.iv_solution, "field 'ivSolution'", ImageView.class);
    target.lidSecurityStay = Utils.findRequiredViewAsType(source, R.id.lid_security_stay, "field 'lidSecurityStay'", CheckBox.class);
    target.ivSecurity = Utils.findRequiredViewAsType(source, R.id.iv_security, "field 'ivSecurity'", ImageView.class);
    target.systemOperation = Utils.findRequiredViewAsType(source, R.id.system_operation, "field 'systemOperation'", TextView.class);
    target.ivSystem = Utils.findRequiredViewAsType(source, R.id.iv_system, "field 'ivSystem'", ImageView.class);
    target.system = Utils.findRequiredViewAsType(source, R.id.system, "field 'system'", RelativeLayout.class);
    target.lvOperation = Utils.findRequiredViewAsType(source, R.id.lv_operation, "field 'lvOperation'", ListView.class);
    target.emailFrequency = Utils.findRequiredViewAsType(source, R.id.email_frequency, "field 'emailFrequency'", TextView.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSubscribeFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again on an already
    // cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here, including those the fragment never reads after
    // binding.
    target.cancelSubscription = null;
    target.saveSubscription = null;
    target.buttonDev = null;
    target.lidDriverStay = null;
    target.ivDriver = null;
    target.lidGuiderStay = null;
    target.ivGuider = null;
    target.lidSolutionStay = null;
    target.ivSolution = null;
    target.lidSecurityStay = null;
    target.ivSecurity = null;
    target.systemOperation = null;
    target.ivSystem = null;
    target.system = null;
    target.lvOperation = null;
    target.emailFrequency = null;
    target.ivEmail = null;
    target.email = null;
  }
}
