/*
 * Wraps a RelativeLayout as a ViewBinding; getRoot returns the public rootView field, which
 * callers must assign first.
 */
package com.lenovo.serviceit.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * the type Software list dialog binding.
 */
public final class SoftwareListDialogBinding implements ViewBinding {
  @NonNull public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
