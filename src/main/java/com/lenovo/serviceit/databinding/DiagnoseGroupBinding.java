/*
 * Returns the LinearLayout stored in the public groupRoot field as the root view demanded by
 * ViewBinding.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseGroupBinding implements ViewBinding {
  @NonNull
  public LinearLayout groupRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return groupRoot;
  }

}
