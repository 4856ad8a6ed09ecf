/*
 * Wraps a LinearLayout as a ViewBinding; getRoot returns the public rootView field, which callers
 * must assign first.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * the type List view binding.
 */
public final class ListViewBinding implements ViewBinding {
  @NonNull public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
