/*
 * Finds each of the dialog's five views by id under the source view and assigns it to the matching
 * field, then clears those fields again on unbind. findRequiredViewAsType fails when a view is
 * missing or has another type, and the field name is given in the message.
 */
package com.lenovo.serviceit.ui.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class ShopMoreDialog_ViewBinding implements Unbinder {
    public ShopMoreDialog target;

    @UiThread
    public ShopMoreDialog_ViewBinding(ShopMoreDialog target, View source) {
        this.target = target;

        target.llShareThisItem = Utils.findRequiredViewAsType(source, R.id.llShareThisItem, "field 'llShareThisItem'", LinearLayout.class);
        target.llCompare = Utils.findRequiredViewAsType(source, R.id.llCompare, "field 'llCompare'", LinearLayout.class);
        target.tvHelpAndContact = Utils.findRequiredViewAsType(source, R.id.tvHelpAndContact, "field 'tvHelpAndContact'", TextView.class);
        target.cvCancel = Utils.findRequiredViewAsType(source, R.id.cvCancel, "field 'cvCancel'", CardView.class);
        target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tvCompare, "field 'tvCompare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMoreDialog target = this.target;
        // Clearing target before the fields makes any later unbind call throw instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llShareThisItem = null;
        target.llCompare = null;
        target.tvHelpAndContact = null;
        target.cvCancel = null;
        target.tvCompare = null;
    }
}
