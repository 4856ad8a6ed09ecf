/*
 * Binds a country row's views for ButterKnife, which finds this class by name when ViewHolder
 * calls ButterKnife.bind. The constructor looks up the name label and radio button inside the row
 * view and stores them in the holder, throwing if either id is absent or of another type. unbind
 * clears both fields, and calling it a second time throws.
 */
package com.lenovo.serviceit.ui.myaccount.profile.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class CountryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CountryListAdapter.ViewHolder target;

  @UiThread
  public CountryListAdapter$ViewHolder_ViewBinding(CountryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvName'", TextView.class);
    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rbCheck, "field 'rbCheck'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rbCheck = null;
  }
}
