/*
 * Declares the views of the address action screen for a data-binding subclass: a checkbox row, an
 * empty-state stub, the included title's own binding, and nullable containers and guidelines that
 * may be absent and then stay null.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.account.myaddresses.view.CheckBoxAndTextView;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentAddressActionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBoxAndTextView cb;

  @NonNull
  public final EmptyViewStub emptyView;

  /**
   * A binding of the included title layout rather than a View; the subclass observes and rebinds
   * it.
   */
  @NonNull
  public final ViewAddressTitleBinding title;

  @Nullable
  public final Guideline guideline3;

  @Nullable
  public final Guideline guideline31;

  @Nullable
  public final LinearLayout lin;

  @Nullable
  public final NestedScrollView scNew;

  @Nullable
  public final NestedScrollView sc;

  @Nullable
  public final RecyclerView rv;

  @Nullable
  public final RecyclerView rvContacts;

  @Nullable
  public final RecyclerView rvRegions;

  /**
   * Parameter order differs from field order (emptyView comes before cb, sc after the recycler
   * views), so subclasses must pass arguments in this order.
   */
  public FragmentAddressActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewStub emptyView, CheckBoxAndTextView cb, ViewAddressTitleBinding title, LinearLayout lin,
      Guideline guideline3, Guideline guideline31, RecyclerView rv, RecyclerView rvContacts,
      RecyclerView rvRegions, NestedScrollView sc, NestedScrollView scNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.emptyView = emptyView;
    this.title = title;
    this.guideline3 = guideline3;
    this.guideline31 = guideline31;
    this.lin = lin;
    this.scNew = scNew;
    this.sc = sc;
    this.rv = rv;
    this.rvContacts = rvContacts;
    this.rvRegions = rvRegions;
  }
}
