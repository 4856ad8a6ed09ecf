/*
 * Returns the LinearLayout kept in the public countryNotMatchTipRoot field as this binding's root
 * under the ViewBinding contract.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCountryNotMatchTipBinding implements ViewBinding {
  @NonNull
  public LinearLayout countryNotMatchTipRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return countryNotMatchTipRoot;
  }

}
