/*
 * Wraps a LinearLayout list item as a ViewBinding; getRoot returns the public rootView field,
 * which callers assign beforehand.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * the type List view item binding.
 */
public final class ListViewItemBinding implements ViewBinding {
  @NonNull public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
