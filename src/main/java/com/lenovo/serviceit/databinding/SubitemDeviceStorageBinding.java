/*
 * Holds typed references to the views of a storage detail item laid out in a ConstraintLayout:
 * three text fields, a percentage label, an icon, a StorageRing, a nested ConstraintLayout and
 * four guidelines. The static bind method looks up each child under a given root view and fails on
 * the first one that is absent. When all are found, it passes them to the constructor, whose final
 * fields then stay fixed for the life of the binding. getRoot returns the outer layout to callers
 * that attach or inspect it.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.StorageRing;

public final class SubitemDeviceStorageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivCpuInfo;

  @NonNull
  public final Guideline percentGuide0;

  @NonNull
  public final Guideline percentGuide1;

  /**
   * Bound from the view with ID R.id.srStoragePercent, not from an ID that matches this field's
   * name.
   */
  @NonNull
  public final StorageRing storagePercentRing;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvStorageDetail;

  @NonNull
  public final TextView tvStorageStateDesc;

  @NonNull
  public final TextView tvStorageType;

  /**
   * Only stores the references and does no lookup or checking, so callers that skip bind must pass
   * views from the matching layout themselves.
   */
  public SubitemDeviceStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clType, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView ivCpuInfo,
      @NonNull Guideline percentGuide0, @NonNull Guideline percentGuide1,
      @NonNull StorageRing storagePercentRing, @NonNull TextView tvPercent,
      @NonNull TextView tvStorageDetail, @NonNull TextView tvStorageStateDesc,
      @NonNull TextView tvStorageType) {
    this.rootView = rootView;
    this.clType = clType;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivCpuInfo = ivCpuInfo;
    this.percentGuide0 = percentGuide0;
    this.percentGuide1 = percentGuide1;
    this.storagePercentRing = storagePercentRing;
    this.tvPercent = tvPercent;
    this.tvStorageDetail = tvStorageDetail;
    this.tvStorageStateDesc = tvStorageStateDesc;
    this.tvStorageType = tvStorageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubitemDeviceStorageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means all eleven children were found.
    missingId: {
      id = R.id.clType;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID; the result takes the declared type through inference.
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivCpuInfo;
      ImageView ivCpuInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCpuInfo == null) {
        break missingId;
      }

      id = R.id.percentGuide0;
      Guideline percentGuide0 = ViewBindings.findChildViewById(rootView, id);
      if (percentGuide0 == null) {
        break missingId;
      }

      id = R.id.percentGuide1;
      Guideline percentGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (percentGuide1 == null) {
        break missingId;
      }

      id = R.id.srStoragePercent;
      StorageRing storagePercentRing = ViewBindings.findChildViewById(rootView, id);
      if (storagePercentRing == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvStorageDetail;
      TextView tvStorageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageDetail == null) {
        break missingId;
      }

      id = R.id.tvStorageStateDesc;
      TextView tvStorageStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageStateDesc == null) {
        break missingId;
      }

      id = R.id.tvStorageType;
      TextView tvStorageType = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageType == null) {
        break missingId;
      }

      // The cast assumes the bound root is itself a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-ID error.
      return new SubitemDeviceStorageBinding((ConstraintLayout) rootView, clType, guideline1,
          guideline2, ivCpuInfo, percentGuide0, percentGuide1, storagePercentRing, tvPercent,
          tvStorageDetail, tvStorageStateDesc, tvStorageType);
    }
    // Example: if the layout lacks tvPercent, id still equals R.id.tvPercent, and that ID's
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
