/*
 * Declares the views of a welcome layout: two text buttons, a terms checkbox with its text, and a
 * logo. A subclass passes them in the order the constructor lists them.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.CheckBox;

public abstract class FragmentI18nWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectLocalButton;

  @NonNull
  public final TextView setDefaultLocalButton;

  /**
   * This is com.rey.material.widget.CheckBox, not the platform CheckBox.
   */
  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView termsText;

  public FragmentI18nWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectLocalButton, TextView setDefaultLocalButton, CheckBox termsCheckBox,
      ImageView logoImage, TextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectLocalButton = selectLocalButton;
    this.setDefaultLocalButton = setDefaultLocalButton;
    this.termsCheckBox = termsCheckBox;
    this.logoImage = logoImage;
    this.termsText = termsText;
  }
}
