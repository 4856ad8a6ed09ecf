/*
 * Hands out a single TextView, held in the public mutable rootView field, as the binding's root
 * view through getRoot.
 */
package com.lenovo.serviceit.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDropTipsBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
