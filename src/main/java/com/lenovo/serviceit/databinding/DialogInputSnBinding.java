/*
 * Returns the ConstraintLayout held in the public inputSnRoot field as this binding's root for
 * ViewBinding callers.
 */
package com.lenovo.serviceit.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogInputSnBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout inputSnRoot;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return inputSnRoot;
  }

}
