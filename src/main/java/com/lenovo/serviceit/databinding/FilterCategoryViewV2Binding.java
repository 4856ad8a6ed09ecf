/*
 * Declares the views of the category filter layout that its data-binding subclass must supply: an
 * expandable list plus cancel and OK labels, fixed once the constructor stores them.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterCategoryViewV2Binding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView elvSearise;

  @NonNull
  public final TextView tvFilterCancel;

  @NonNull
  public final TextView tvFilterOk;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field tracking.
   */
  public FilterCategoryViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView elvSearise, TextView tvFilterCancel, TextView tvFilterOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elvSearise = elvSearise;
    this.tvFilterCancel = tvFilterCancel;
    this.tvFilterOk = tvFilterOk;
  }
}
