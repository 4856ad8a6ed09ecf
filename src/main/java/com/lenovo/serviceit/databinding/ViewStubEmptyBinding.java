/*
 * Holds the views of an empty-state panel: a title and a description text, an image, a Lottie
 * animation view, a text named for tips, and the ConstraintLayout around them. All are fixed at
 * construction.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ViewStubEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonTips;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final TextView emptyDescText;

  @NonNull
  public final TextView emptyTitleText;

  /**
   * Fields are assigned in parameter order, which is not the slot order the implementation reads.
   * A caller must therefore match views to parameters by name, not by position in the layout.
   */
  public ViewStubEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonTips, ImageView emptyImage, ConstraintLayout emptyLayout,
      LottieAnimationView lottieAnimView, TextView emptyDescText, TextView emptyTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTips = buttonTips;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.lottieAnimView = lottieAnimView;
    this.emptyDescText = emptyDescText;
    this.emptyTitleText = emptyTitleText;
  }
}
