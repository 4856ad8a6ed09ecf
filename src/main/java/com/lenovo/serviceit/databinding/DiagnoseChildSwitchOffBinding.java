/*
 * Returns the LinearLayout held in the public switchOffRoot field as this binding's root under the
 * ViewBinding contract.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseChildSwitchOffBinding implements ViewBinding {
  @NonNull
  public LinearLayout switchOffRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return switchOffRoot;
  }

}
