/*
 * Holds the second product-selection sub-layout's views for subclasses: two relative layouts, an
 * icon, and the nested binding of an included catalog-index layout.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSelectProductSecondBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView browseIcon;

  @NonNull
  public final ViewCatalogIndexBinding catalogIndex;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Stores the views a subclass has already found; the local field count goes to the superclass,
   * which uses it to size its observed-field tracking.
   */
  public FragmentSelectProductSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentLayout, ImageView browseIcon,
      ViewCatalogIndexBinding catalogIndex, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.browseIcon = browseIcon;
    this.catalogIndex = catalogIndex;
    this.titleLayout = titleLayout;
  }
}
