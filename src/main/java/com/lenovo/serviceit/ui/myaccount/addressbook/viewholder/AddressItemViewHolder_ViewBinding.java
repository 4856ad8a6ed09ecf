/*
 * Fills each view field of an AddressItemViewHolder by finding its id inside the source view, and
 * clears those fields again later. The constructor stores the target and sets all eleven fields.
 * unbind nulls the same eleven fields and drops the target, so each binding can be unbound only
 * once.
 */
package com.lenovo.serviceit.ui.myaccount.addressbook.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class AddressItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    public AddressItemViewHolder target;

    @UiThread
    public AddressItemViewHolder_ViewBinding(AddressItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType needs the id to exist with the given type; the quoted label names
        // the field in its error message.
        target.cardViewAddress = Utils.findRequiredViewAsType(source, R.id.cardViewAddress, "field 'cardViewAddress'", CardView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
        target.buttonRemove = Utils.findRequiredViewAsType(source, R.id.buttonRemove, "field 'buttonRemove'", Button.class);
        target.buttonDefault = Utils.findRequiredViewAsType(source, R.id.buttonDefault, "field 'buttonDefault'", Button.class);
        target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.buttonEdit, "field 'buttonEdit'", Button.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        target.rlAddCard = Utils.findRequiredViewAsType(source, R.id.rlAddCard, "field 'rlAddCard'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressItemViewHolder target = this.target;
        // A second call finds target already null and throws, so callers must unbind each binding
        // at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardViewAddress = null;
        target.tvName = null;
        target.tvStreet = null;
        target.tvCity = null;
        target.tvCountry = null;
        target.tvPhoneNumber = null;
        target.buttonRemove = null;
        target.buttonDefault = null;
        target.buttonEdit = null;
        target.llAddress = null;
        target.rlAddCard = null;
    }
}
