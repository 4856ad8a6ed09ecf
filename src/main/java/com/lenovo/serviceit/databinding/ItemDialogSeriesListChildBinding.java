/*
 * Exposes the RelativeLayout kept in the public, reassignable rootView field as this binding's
 * root; getRoot returns whatever the field currently holds.
 */
package com.lenovo.serviceit.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDialogSeriesListChildBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
