/*
 * Exposes a ConstraintLayout as the root of a view binding; with no constructor or bind method
 * here, getRoot returns whatever caller code assigned to rootView.
 */
package com.lenovo.serviceit.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SplitPromotionSideDefaultBackgroundBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
