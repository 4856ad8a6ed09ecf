/*
 * Declares the views of the sort filter layout for its data-binding subclass: a radio group with
 * date, popularity and title options plus OK and cancel labels, all stored once by the
 * constructor.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterSortViewV2Binding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDate;

  @NonNull
  public final RadioButton rbPopular;

  @NonNull
  public final RadioButton rbTitle;

  @NonNull
  public final TextView tvSortCancel;

  @NonNull
  public final TextView tvSortOk;

  /**
   * Parameters follow alphabetical name order, not slot order, so a subclass must pass each view
   * into its matching position.
   */
  public FilterSortViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup, RadioButton rbDate, RadioButton rbPopular, RadioButton rbTitle,
      TextView tvSortCancel, TextView tvSortOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.rbDate = rbDate;
    this.rbPopular = rbPopular;
    this.rbTitle = rbTitle;
    this.tvSortCancel = tvSortCancel;
    this.tvSortOk = tvSortOk;
  }
}
