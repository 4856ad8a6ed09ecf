/*
 * Gives ViewBinding callers a RelativeLayout root, returning whatever the public switchRoot field
 * currently holds each time getRoot runs.
 */
package com.lenovo.serviceit.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseChildSwitchBinding implements ViewBinding {
  @NonNull
  public RelativeLayout switchRoot;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return switchRoot;
  }

}
