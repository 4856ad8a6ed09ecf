/*
 * Gives ViewBinding callers the LinearLayout currently stored in the public againDenyRoot field as
 * the root view.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAgainDenyBinding implements ViewBinding {
  @NonNull
  public LinearLayout againDenyRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return againDenyRoot;
  }

}
