/*
 * Base binding for the search filter layout. It holds the list and the apply and reset text views
 * that a subclass constructor passes in, and it offers static inflate methods that build the
 * binding from R.layout.fragment_search_filter.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;

public abstract class FragmentSearchFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvReset;

  public FragmentSearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TextView tvApply, TextView tvReset) {
    // The superclass receives the root and the number of observed local fields first; the three
    // view references are stored after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvApply = tvApply;
    this.tvReset = tvReset;
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentSearchFilterBinding>inflateInternal(inflater, R.layout.fragment_search_filter, null, false, _bindingComponent);
  }
}
