/*
 * Wraps a RelativeLayout as a ViewBinding; getRoot returns the public, non-final rootView field,
 * which callers must assign first.
 */
package com.lenovo.serviceit.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * the type Menu warranty policy binding.
 */
public final class MenuWarrantyPolicyBinding implements ViewBinding {
  @NonNull public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
