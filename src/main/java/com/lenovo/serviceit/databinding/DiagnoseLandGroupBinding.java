/*
 * Holds the icon, title and root LinearLayout of one layout as final fields on top of
 * ViewDataBinding, which tracks binding state; each view is set once by the constructor.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DiagnoseLandGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The component, root and field count go unchanged to ViewDataBinding, and the three views
   * arrive already looked up and are stored as given.
   */
  public DiagnoseLandGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }
}
