/*
 * Gives ViewBinding callers their root view by returning whatever LinearLayout the public
 * proximitySensorRoot field currently holds.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseChildProximitySensorBinding implements ViewBinding {
  @NonNull
  public LinearLayout proximitySensorRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return proximitySensorRoot;
  }

}
