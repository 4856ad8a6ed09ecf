/*
 * Exposes the FrameLayout assigned to the public rootView field as the binding root; getRoot
 * returns the field as it stands.
 */
package com.lenovo.serviceit.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemIwsThinkCityBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
