/*
 * Returns the LinearLayout stored in the public simpleRoot field as the root view required by
 * ViewBinding.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseChildSimpleBinding implements ViewBinding {
  @NonNull
  public LinearLayout simpleRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return simpleRoot;
  }

}
