/*
 * Declares typed handles for a sort bar of three rows, each a RelativeLayout paired with a
 * TextView for date, popular and title, so callers reach every view through a final field instead
 * of a lookup.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSortBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout sortDateLayout;

  @NonNull
  public final RelativeLayout sortPopularLayout;

  @NonNull
  public final RelativeLayout sortTitleLayout;

  @NonNull
  public final TextView sortDateText;

  @NonNull
  public final TextView sortPopularText;

  @NonNull
  public final TextView sortTitleText;

  /**
   * Each view argument is stored into its same-named final field, and the bound field count goes
   * straight to the base binding; nothing here checks the views for null.
   */
  public ViewSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout sortDateLayout, RelativeLayout sortPopularLayout,
      RelativeLayout sortTitleLayout, TextView sortDateText, TextView sortPopularText,
      TextView sortTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortDateLayout = sortDateLayout;
    this.sortPopularLayout = sortPopularLayout;
    this.sortTitleLayout = sortTitleLayout;
    this.sortDateText = sortDateText;
    this.sortPopularText = sortPopularText;
    this.sortTitleText = sortTitleText;
  }
}
