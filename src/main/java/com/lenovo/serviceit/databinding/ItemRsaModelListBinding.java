/*
 * Presents a ConstraintLayout through ViewBinding; the public, mutable rootLayout field is what
 * getRoot returns, null until assigned.
 */
package com.lenovo.serviceit.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRsaModelListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
