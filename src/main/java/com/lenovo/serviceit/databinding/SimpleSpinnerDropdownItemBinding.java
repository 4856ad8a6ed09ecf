/*
 * Wraps a LinearLayout dropdown item as a ViewBinding; getRoot returns the public rootView field,
 * which callers assign beforehand.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * the type Simple spinner dropdown item binding.
 */
public final class SimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
