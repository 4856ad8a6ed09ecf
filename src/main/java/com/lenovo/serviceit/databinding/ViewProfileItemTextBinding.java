/*
 * Declares nine view fields, including two TextInputLayouts, an AutoCompleteTextView, a Barrier
 * and two ConstraintLayouts, as final references set once by the constructor. A subclass looks the
 * views up and passes them in the parameter order shown, with _localFieldCount forwarded to
 * ViewDataBinding unchanged.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewProfileItemTextBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final Barrier barrierContent;

  /**
   * bottom is typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clKey;

  @NonNull
  public final TextInputLayout inputLayoutDrop;

  @NonNull
  public final TextInputLayout inputLayoutNormal;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvMustHave;

  public ViewProfileItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AutoCompleteTextView autoCompleteTextView, Barrier barrierContent, View bottom,
            ConstraintLayout clContent, ConstraintLayout clKey, TextInputLayout inputLayoutDrop,
            TextInputLayout inputLayoutNormal, TextView tvKey, TextView tvMustHave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteTextView = autoCompleteTextView;
    this.barrierContent = barrierContent;
    this.bottom = bottom;
    this.clContent = clContent;
    this.clKey = clKey;
    this.inputLayoutDrop = inputLayoutDrop;
    this.inputLayoutNormal = inputLayoutNormal;
    this.tvKey = tvKey;
    this.tvMustHave = tvMustHave;
  }
}
