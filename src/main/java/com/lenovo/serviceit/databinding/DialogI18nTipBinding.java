/*
 * Returns the LinearLayout stored in the public i18nTipRoot field as the root view required by
 * ViewBinding.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogI18nTipBinding implements ViewBinding {
  @NonNull
  public LinearLayout i18nTipRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return i18nTipRoot;
  }

}
