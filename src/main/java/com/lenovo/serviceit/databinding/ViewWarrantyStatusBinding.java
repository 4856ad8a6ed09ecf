/*
 * Abstract binding for a warranty status row with an icon, a status text and a days text; the
 * subclass assigns all three final fields from views found at inflation.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewWarrantyStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView daysText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  public ViewWarrantyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView daysText, ImageView iconImage, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysText = daysText;
    this.iconImage = iconImage;
    this.statusText = statusText;
  }
}
