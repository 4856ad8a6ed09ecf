/*
 * Looks up fifteen views in an inflated address-form layout, thirteen EditTexts and two Spinners,
 * and assigns them to the matching fields of an AddressBookView. unbind clears them again. The
 * constructor must run against the view tree that holds every listed id. unbind releases the
 * references and works only once per binding, because it nulls target first and throws on any
 * later call.
 */
package com.lenovo.serviceit.ui.myaccount.addressbook.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class AddressBookView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind and is null afterwards, which is how unbind detects a
   * repeated call.
   */
  public AddressBookView target;

  /**
   * Each lookup throws if the id is absent or the view is not of the requested class, so the
   * layout must contain all of these ids; the quoted string names the field in that error message.
   */
  @UiThread
  public AddressBookView_ViewBinding(AddressBookView target, View source) {
    this.target = target;

    // The ids do not all follow the field names: tvZipCode comes from tv_postal_code, tvState from
    // etState, and the two name fields from first_name_value and last_name_value.
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.first_name_value, "field 'tvFirstName'", EditText.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.last_name_value, "field 'tvLastName'", EditText.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tvAddress1, "field 'tvAddress1'", EditText.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tvAddress2, "field 'tvAddress2'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", EditText.class);
    target.tvZipCode = Utils.findRequiredViewAsType(source, R.id.tv_postal_code, "field 'tvZipCode'", EditText.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", EditText.class);
    target.tvExt = Utils.findRequiredViewAsType(source, R.id.tvExt, "field 'tvExt'", EditText.class);
    target.tvPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber1, "field 'tvPhoneNumber1'", EditText.class);
    target.tvExt1 = Utils.findRequiredViewAsType(source, R.id.tvExt1, "field 'tvExt1'", EditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", EditText.class);
    target.spCountry = Utils.findRequiredViewAsType(source, R.id.spCountry, "field 'spCountry'", Spinner.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.spState, "field 'spState'", Spinner.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'tvState'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws instead of nulling again; the
    // view's fields are then released so it no longer refers to these views.
    this.target = null;

    target.tvFirstName = null;
    target.tvLastName = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.tvCity = null;
    target.tvZipCode = null;
    target.tvCompany = null;
    target.tvPhoneNumber = null;
    target.tvExt = null;
    target.tvPhoneNumber1 = null;
    target.tvExt1 = null;
    target.tvEmail = null;
    target.spCountry = null;
    target.spState = null;
    target.tvState = null;
  }
}
