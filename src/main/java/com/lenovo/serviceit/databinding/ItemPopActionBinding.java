/*
 * Exposes a PopItemText as the ViewBinding root, and getRoot returns the rootView field exactly as
 * assigned.
 */
package com.lenovo.serviceit.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lenovo.serviceit.portal.pop.PopItemText;

public final class ItemPopActionBinding implements ViewBinding {
  @NonNull
  public PopItemText rootView;

  @NonNull
  @Override
  public PopItemText getRoot() {
    return rootView;
  }
}
