/*
 * Gives ViewBinding callers the LinearLayout currently held in the public failRoot field as the
 * root view.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseFailBinding implements ViewBinding {
  @NonNull
  public LinearLayout failRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return failRoot;
  }

}
