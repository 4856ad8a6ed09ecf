package com.lenovo.serviceit.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * the type Recycler view in empty stub layout binding.
 */
public final class RecyclerViewInEmptyStubLayoutBinding implements ViewBinding {
  /**
   * Public and not final; this class never assigns it, so callers must set it.
   */
  @NonNull public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
