/*
 * Exposes the CardView stored in the public, reassignable rootView field as this binding's root;
 * getRoot returns the field unchanged.
 */
package com.lenovo.serviceit.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeRecommendGoodsBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
