/*
 * Declares the views of a two-row frequency panel, a system row and an email row, each with a
 * RelativeLayout, a TextView and an ImageView. They are stored once at construction as final
 * fields.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSubscriptionFrequencyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final TextView emailFrequencyText;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView systemIcon;

  @NonNull
  public final RelativeLayout systemLayout;

  @NonNull
  public final TextView systemOperationText;

  /**
   * Parameters are grouped email first, then system, and within email as layout, text, icon but
   * within system as icon, layout, text. Callers must pass by name.
   */
  public ViewSubscriptionFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout emailLayout, TextView emailFrequencyText,
      ImageView emailIcon, ImageView systemIcon, RelativeLayout systemLayout,
      TextView systemOperationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLayout = emailLayout;
    this.emailFrequencyText = emailFrequencyText;
    this.emailIcon = emailIcon;
    this.systemIcon = systemIcon;
    this.systemLayout = systemLayout;
    this.systemOperationText = systemOperationText;
  }
}
