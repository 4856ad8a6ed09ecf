/*
 * Gives ViewBinding callers the LinearLayout currently stored in the public vibrationRoot field as
 * the root of this layout.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseChildVibrationBinding implements ViewBinding {
  @NonNull
  public LinearLayout vibrationRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return vibrationRoot;
  }

}
