/*
 * Binds AddressEditAddFragment's addressView and emptyView, and later clears them. The constructor
 * looks up each view by id in source and requires that it exists with the expected type. unbind
 * sets both fields to null and drops the target.
 */
package com.lenovo.serviceit.ui.myaccount.addressbook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.myaccount.addressbook.widget.AddressBookView;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class AddressEditAddFragment_ViewBinding implements Unbinder {
  public AddressEditAddFragment target;

  @UiThread
  public AddressEditAddFragment_ViewBinding(AddressEditAddFragment target, View source) {
    this.target = target;

    target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'addressView'", AddressBookView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditAddFragment target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressView = null;
    target.emptyView = null;
  }
}
