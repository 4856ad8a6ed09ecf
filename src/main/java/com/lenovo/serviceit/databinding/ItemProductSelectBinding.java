/*
 * Wraps a RelativeLayout under the ViewBinding contract; getRoot hands back whatever the public
 * rootLayout field currently holds.
 */
package com.lenovo.serviceit.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProductSelectBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
