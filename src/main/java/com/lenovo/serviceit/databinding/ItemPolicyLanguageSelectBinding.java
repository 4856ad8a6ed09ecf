/*
 * Exposes a RelativeLayout as the ViewBinding root, and getRoot returns the public rootView field
 * as last assigned.
 */
package com.lenovo.serviceit.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPolicyLanguageSelectBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
