/*
 * Exposes a FrameLayout root through the ViewBinding interface; getRoot returns whatever is held
 * in the public rootView field.
 */
package com.lenovo.serviceit.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentFlashCategoryLayoutBinding implements ViewBinding {

  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
