/*
 * Binds a ConstraintLayout root to twenty child views of mixed types: a Barrier, two Groups, two
 * plain divider Views, three ImageViews, five TextViews, a RecyclerView, four HomeQuickEnterViews,
 * a UserInfoView and a WarrantyStatusView. bind searches each id under the given root in a fixed
 * order, and all of them are required. It constructs the binding only when every lookup succeeded;
 * the first absent id ends the search and is reported in a NullPointerException. The finished
 * object keeps final references, so views are resolved once and reused through its fields.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.login.UserInfoView;
import com.lenovo.serviceit.common.widget.HomeQuickEnterView;
import com.lenovo.serviceit.support.warranty.WarrantyStatusView;

public final class LayoutHomeDeviceCaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier and the two Group fields are ConstraintLayout helper widgets; they sit in the view
   * tree with their own ids, so bind finds them like any other child.
   */
  @NonNull
  public final Barrier basicBarrier;

  @NonNull
  public final HomeQuickEnterView diagnoseShortcut;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final Group groupDeviceBasic;

  @NonNull
  public final Group groupWarranty;

  @NonNull
  public final ImageView imaGuide2;

  @NonNull
  public final ImageView imaGuide3;

  @NonNull
  public final ImageView productPic;

  @NonNull
  public final HomeQuickEnterView lenaShortcut;

  /**
   * Several fields are named apart from their ids, which matters when renaming either side:
   * productPic is ivProductPic, deviceStorageList is rvDeviceStorage, and warrantyStatusView is
   * viewWarrantyStatus.
   */
  @NonNull
  public final RecyclerView deviceStorageList;

  @NonNull
  public final HomeQuickEnterView solutionShortcut;

  @NonNull
  public final TextView actionDetail;

  @NonNull
  public final TextView deviceIdentifier;

  @NonNull
  public final TextView deviceMode;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView freeSpace;

  @NonNull
  public final UserInfoView userInfoView;

  @NonNull
  public final WarrantyStatusView warrantyStatusView;

  @NonNull
  public final HomeQuickEnterView warrantyShortcut;

  /**
   * Takes the root plus the twenty children in the same order as the field declarations.
   * Positional arguments of identical types, such as the five TextViews and four
   * HomeQuickEnterViews, are easy to swap silently, so keep bind's call in step with this
   * signature.
   */
  public LayoutHomeDeviceCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier basicBarrier, @NonNull HomeQuickEnterView diagnoseShortcut,
      @NonNull View divider, @NonNull View divider1, @NonNull Group groupDeviceBasic,
      @NonNull Group groupWarranty, @NonNull ImageView imaGuide2, @NonNull ImageView imaGuide3,
      @NonNull ImageView productPic, @NonNull HomeQuickEnterView lenaShortcut,
      @NonNull RecyclerView deviceStorageList, @NonNull HomeQuickEnterView solutionShortcut,
      @NonNull TextView actionDetail, @NonNull TextView deviceIdentifier,
      @NonNull TextView deviceMode, @NonNull TextView deviceName, @NonNull TextView freeSpace,
      @NonNull UserInfoView userInfoView, @NonNull WarrantyStatusView warrantyStatusView,
      @NonNull HomeQuickEnterView warrantyShortcut) {
    this.rootView = rootView;
    this.basicBarrier = basicBarrier;
    this.diagnoseShortcut = diagnoseShortcut;
    this.divider = divider;
    this.divider1 = divider1;
    this.groupDeviceBasic = groupDeviceBasic;
    this.groupWarranty = groupWarranty;
    this.imaGuide2 = imaGuide2;
    this.imaGuide3 = imaGuide3;
    this.productPic = productPic;
    this.lenaShortcut = lenaShortcut;
    this.deviceStorageList = deviceStorageList;
    this.solutionShortcut = solutionShortcut;
    this.actionDetail = actionDetail;
    this.deviceIdentifier = deviceIdentifier;
    this.deviceMode = deviceMode;
    this.deviceName = deviceName;
    this.freeSpace = freeSpace;
    this.userInfoView = userInfoView;
    this.warrantyStatusView = warrantyStatusView;
    this.warrantyShortcut = warrantyShortcut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeDeviceCaseBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each check below either records the next id and continues, or leaves the labeled block by
    // break, skipping the return and falling through to the throw.
    missingId: {
      id = R.id.basicBarrier;
      Barrier basicBarrier = ViewBindings.findChildViewById(rootView, id);
      if (basicBarrier == null) {
        break missingId;
      }

      id = R.id.diagnose_shortcut;
      // The generic lookup infers its target type from the assignment, so a view under this id
      // that is not a HomeQuickEnterView fails with ClassCastException here rather than giving
      // null.
      HomeQuickEnterView diagnoseShortcut = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseShortcut == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.groupDeviceBasic;
      Group groupDeviceBasic = ViewBindings.findChildViewById(rootView, id);
      if (groupDeviceBasic == null) {
        break missingId;
      }

      id = R.id.groupWarranty;
      Group groupWarranty = ViewBindings.findChildViewById(rootView, id);
      if (groupWarranty == null) {
        break missingId;
      }

      id = R.id.ima_guide2;
      ImageView imaGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (imaGuide2 == null) {
        break missingId;
      }

      id = R.id.ima_guide3;
      ImageView imaGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (imaGuide3 == null) {
        break missingId;
      }

      id = R.id.ivProductPic;
      ImageView productPic = ViewBindings.findChildViewById(rootView, id);
      if (productPic == null) {
        break missingId;
      }

      id = R.id.lena_shortcut;
      HomeQuickEnterView lenaShortcut = ViewBindings.findChildViewById(rootView, id);
      if (lenaShortcut == null) {
        break missingId;
      }

      id = R.id.rvDeviceStorage;
      // The storage list is only located here; no adapter or layout manager is attached in this
      // class, so the caller sets those up before it shows items.
      RecyclerView deviceStorageList = ViewBindings.findChildViewById(rootView, id);
      if (deviceStorageList == null) {
        break missingId;
      }

      id = R.id.solution_shortcut;
      HomeQuickEnterView solutionShortcut = ViewBindings.findChildViewById(rootView, id);
      if (solutionShortcut == null) {
        break missingId;
      }

      id = R.id.tvActionDetail;
      TextView actionDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionDetail == null) {
        break missingId;
      }

      id = R.id.tvDeviceIdentifier;
      TextView deviceIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdentifier == null) {
        break missingId;
      }

      id = R.id.tvDeviceMode;
      TextView deviceMode = ViewBindings.findChildViewById(rootView, id);
      if (deviceMode == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.tvFreeSpace;
      TextView freeSpace = ViewBindings.findChildViewById(rootView, id);
      if (freeSpace == null) {
        break missingId;
      }

      id = R.id.userInfoView;
      UserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.viewWarrantyStatus;
      WarrantyStatusView warrantyStatusView = ViewBindings.findChildViewById(rootView, id);
      if (warrantyStatusView == null) {
        break missingId;
      }

      id = R.id.warranty_shortcut;
      HomeQuickEnterView warrantyShortcut = ViewBindings.findChildViewById(rootView, id);
      if (warrantyShortcut == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the root must itself be a
      // ConstraintLayout or this cast throws.
      return new LayoutHomeDeviceCaseBinding((ConstraintLayout) rootView, basicBarrier,
          diagnoseShortcut, divider, divider1, groupDeviceBasic, groupWarranty, imaGuide2, imaGuide3,
          productPic, lenaShortcut, deviceStorageList, solutionShortcut, actionDetail,
          deviceIdentifier, deviceMode, deviceName, freeSpace, userInfoView, warrantyStatusView,
          warrantyShortcut);
    }
    // id holds the id that failed. For example, if ivProductPic is absent after eight successful
    // lookups, id is R.id.ivProductPic and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
