/*
 * Returns the RelativeLayout held in the public memberRoot field as the root view required by
 * ViewBinding.
 */
package com.lenovo.serviceit.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseMemberBinding implements ViewBinding {
  @NonNull
  public RelativeLayout memberRoot;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return memberRoot;
  }

}
