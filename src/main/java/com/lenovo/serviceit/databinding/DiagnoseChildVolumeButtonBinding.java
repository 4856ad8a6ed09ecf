/*
 * Returns the LinearLayout kept in the public volumeButtonRoot field as the root view that
 * ViewBinding's getRoot must supply.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseChildVolumeButtonBinding implements ViewBinding {
  @NonNull
  public LinearLayout volumeButtonRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return volumeButtonRoot;
  }

}
