/*
 * Gives ViewBinding callers a FrameLayout root by returning whatever the public loadingAnimRoot
 * field currently holds.
 */
package com.lenovo.serviceit.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingAnimBinding implements ViewBinding {
  @NonNull
  public FrameLayout loadingAnimRoot;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return loadingAnimRoot;
  }

}
