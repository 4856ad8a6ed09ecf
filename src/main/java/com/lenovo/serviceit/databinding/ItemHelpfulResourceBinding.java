/*
 * Exposes one TextView, assigned to the public non-final rootView field, as this binding's root
 * through getRoot.
 */
package com.lenovo.serviceit.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHelpfulResourceBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
