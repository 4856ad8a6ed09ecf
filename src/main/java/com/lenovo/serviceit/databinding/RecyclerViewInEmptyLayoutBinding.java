package com.lenovo.serviceit.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * the type Recycler view in empty layout binding.
 */
public final class RecyclerViewInEmptyLayoutBinding implements ViewBinding {
  /**
   * Public and not final; it holds whatever the caller last assigned.
   */
  @NonNull public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
