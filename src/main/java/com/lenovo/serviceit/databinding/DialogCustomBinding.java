/*
 * Returns the LinearLayout held in the public customRoot field as the root view demanded by
 * ViewBinding.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  public LinearLayout customRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return customRoot;
  }

}
