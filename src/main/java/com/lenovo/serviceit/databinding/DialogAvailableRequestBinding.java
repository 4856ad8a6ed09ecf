/*
 * Returns the ConstraintLayout held in the public availableRequestRoot field whenever ViewBinding
 * callers ask this binding for its root view.
 */
package com.lenovo.serviceit.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogAvailableRequestBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout availableRequestRoot;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return availableRequestRoot;
  }

}
