/*
 * Connects the product list row's fourteen views to the fields of its view holder and disconnects
 * them again. The constructor finds each view by id in the inflated row, checking its type. unbind
 * nulls every field so the holder no longer keeps the row alive, and it can run only once per
 * binding.
 */
package com.lenovo.serviceit.ui.support.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.rey.material.widget.CheckBox;

public class UserProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserProductListAdapter.ViewHolder target;

  @UiThread
  public UserProductListAdapter$ViewHolder_ViewBinding(UserProductListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws if its id is missing from the row or the view is not the requested type,
    // with the quoted field name in the message, so a layout that drops one of these ids fails
    // when the row is first bound.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.ivMoreOpts = Utils.findRequiredViewAsType(source, R.id.ivMoreOpts, "field 'ivMoreOpts'", ImageView.class);
    target.tvProductNickName = Utils.findRequiredViewAsType(source, R.id.tvProductNickName, "field 'tvProductNickName'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber, "field 'tvSerialNumber'", TextView.class);
    target.llAddSn = Utils.findRequiredViewAsType(source, R.id.llAddSn, "field 'llAddSn'", LinearLayout.class);
    target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tvMachineType, "field 'tvMachineType'", TextView.class);
    target.ivWarranty = Utils.findRequiredViewAsType(source, R.id.ivWarranty, "field 'ivWarranty'", ImageView.class);
    target.tvWarrantyStat = Utils.findRequiredViewAsType(source, R.id.tvWarrantyStat, "field 'tvWarrantyStat'", TextView.class);
    target.tvWarrayDays = Utils.findRequiredViewAsType(source, R.id.tvWarrayDays, "field 'tvWarrayDays'", TextView.class);
    target.llWarranty = Utils.findRequiredViewAsType(source, R.id.llWarranty, "field 'llWarranty'", LinearLayout.class);
    // The check box is the imported material widget class, so the layout must declare that type at
    // this id.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.tvWarrantyInfo = Utils.findRequiredViewAsType(source, R.id.tvWarrantyInfo, "field 'tvWarrantyInfo'", TextView.class);
    target.tvWarrantyRepair = Utils.findRequiredViewAsType(source, R.id.tvWarrantyRepair, "field 'tvWarrantyRepair'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProductListAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvProductName = null;
    target.ivMoreOpts = null;
    target.tvProductNickName = null;
    target.tvSerialNumber = null;
    target.llAddSn = null;
    target.tvMachineType = null;
    target.ivWarranty = null;
    target.tvWarrantyStat = null;
    target.tvWarrayDays = null;
    target.llWarranty = null;
    target.cbCheck = null;
    target.tvWarrantyInfo = null;
    target.tvWarrantyRepair = null;
  }
}
