/*
 * Declares the final view fields of a product-name editing layout on top of ViewDataBinding:
 * cancel and update buttons, a MaterialEditText, its container, a loading background and a Lottie
 * animation view, each set once by the constructor.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class DialogEditProductNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView updateNameButton;

  @NonNull
  public final MaterialEditText nameEditText;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final View loadBackground;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  /**
   * Component, root and field count pass straight to ViewDataBinding; the six views must already
   * be looked up by the subclass and are stored as given.
   */
  public DialogEditProductNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, TextView updateNameButton,
      MaterialEditText nameEditText, LinearLayout editLayout, View loadBackground,
      LottieAnimationView lottieAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.updateNameButton = updateNameButton;
    this.nameEditText = nameEditText;
    this.editLayout = editLayout;
    this.loadBackground = loadBackground;
    this.lottieAnimView = lottieAnimView;
  }
}
