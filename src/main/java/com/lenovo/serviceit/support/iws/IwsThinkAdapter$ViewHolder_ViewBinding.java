/*
 * Binds the ten view fields of a country row holder to views found by id in the row layout, and
 * nulls them again in unbind. The constructor fills each field through
 * Utils.findRequiredViewAsType, so every id must exist in the view passed in and have the stated
 * type. unbind may run only once per binding: it clears target, and a second call finds it null
 * and throws.
 */
package com.lenovo.serviceit.support.iws;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.span.SpanTextView;

public class IwsThinkAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; unbind sets it to null, which also serves as the marker
     * that the bindings are already cleared.
     */
    public IwsThinkAdapter.ViewHolder target;

    @UiThread
    public IwsThinkAdapter$ViewHolder_ViewBinding(IwsThinkAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name goes into the lookup's error message, so a missing or mistyped
        // view reports which holder field failed.
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
        // The phone view is looked up as SpanTextView, so the view under this id must be that
        // class or a subclass, not a plain TextView.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", SpanTextView.class);
        target.tvDeliveryService = Utils.findRequiredViewAsType(source, R.id.tvDeliveryService, "field 'tvDeliveryService'", TextView.class);
        target.llDeliveryService = Utils.findRequiredViewAsType(source, R.id.llDeliveryService, "field 'llDeliveryService'", LinearLayout.class);
        target.tvDeliveryServiceStatus = Utils.findRequiredViewAsType(source, R.id.tvDeliveryServiceStatus, "field 'tvDeliveryServiceStatus'", TextView.class);
        target.llDeliveryServiceStatus = Utils.findRequiredViewAsType(source, R.id.llDeliveryServiceStatus, "field 'llDeliveryServiceStatus'", LinearLayout.class);
        target.tvDeliveryOnsite = Utils.findRequiredViewAsType(source, R.id.tvDeliveryOnsite, "field 'tvDeliveryOnsite'", TextView.class);
        target.llDeliveryOnsite = Utils.findRequiredViewAsType(source, R.id.llDeliveryOnsite, "field 'llDeliveryOnsite'", LinearLayout.class);
        target.tvDeliveryOnsiteCities = Utils.findRequiredViewAsType(source, R.id.tvDeliveryOnsiteCities, "field 'tvDeliveryOnsiteCities'", TextView.class);
        target.llDeliveryOnsiteCities = Utils.findRequiredViewAsType(source, R.id.llDeliveryOnsiteCities, "field 'llDeliveryOnsiteCities'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IwsThinkAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so any later unbind call hits the
        // guard above instead of nulling the fields twice.
        this.target = null;

        target.tvCountryName = null;
        target.tvPhone = null;
        target.tvDeliveryService = null;
        target.llDeliveryService = null;
        target.tvDeliveryServiceStatus = null;
        target.llDeliveryServiceStatus = null;
        target.tvDeliveryOnsite = null;
        target.llDeliveryOnsite = null;
        target.tvDeliveryOnsiteCities = null;
        target.llDeliveryOnsiteCities = null;
    }
}
