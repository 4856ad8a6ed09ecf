/*
 * Binds the name TextView and RadioButton of an IwsCountriesAdapter.ViewHolder to a country row,
 * and clears both on unbind.
 */
package com.lenovo.serviceit.support.iws;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class IwsCountriesAdapter$ViewHolder_ViewBinding implements Unbinder {
    public IwsCountriesAdapter.ViewHolder target;

    @UiThread
    public IwsCountriesAdapter$ViewHolder_ViewBinding(IwsCountriesAdapter.ViewHolder target,
                                                      View source) {
        this.target = target;

        // Each lookup throws if the row lacks the view id or the view has another type; tvName is
        // found by the tvCountryName id.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvName'",
                                                     TextView.class);
        target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rbCheck, "field 'rbCheck'",
                                                      RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IwsCountriesAdapter.ViewHolder target = this.target;
        // The first unbind nulls target, so calling unbind again throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.rbCheck = null;
    }
}
