/*
 * Returns the RelativeLayout held in the public wifiRoot field as this binding's root for
 * ViewBinding callers.
 */
package com.lenovo.serviceit.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseChildWifiBinding implements ViewBinding {
  @NonNull
  public RelativeLayout wifiRoot;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return wifiRoot;
  }

}
