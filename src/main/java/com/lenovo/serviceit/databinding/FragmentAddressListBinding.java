/*
 * Holds the views shared by the address list layouts and passes the binding component, root and
 * local field count on to ViewDataBinding. The subclasses in this package fill these fields from
 * their mapped view arrays.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentAddressListBinding extends ViewDataBinding {

  @NonNull public final EmptyViewStub addressEmptyView;

  @NonNull public final ViewAddressTitleBinding viewAddressTitle;

  /**
   * Each layout variant has only one of the two lists, so the other field is null: the default
   * layout sets this one, and the wide-landscape layout sets rvAddressListLand.
   */
  @Nullable public final RecyclerView rvAddressList;

  @Nullable public final RecyclerView rvAddressListLand;

  public FragmentAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewStub addressEmptyView, ViewAddressTitleBinding viewAddressTitle,
      RecyclerView rvAddressList, RecyclerView rvAddressListLand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEmptyView = addressEmptyView;
    this.viewAddressTitle = viewAddressTitle;
    this.rvAddressList = rvAddressList;
    this.rvAddressListLand = rvAddressListLand;
  }
}
