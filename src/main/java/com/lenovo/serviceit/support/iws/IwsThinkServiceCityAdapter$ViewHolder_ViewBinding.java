/*
 * Binds the city, service and background-row fields of a city row holder to views found by id, and
 * nulls them in unbind. Every id must be present in the view passed in and match its type, or the
 * lookup fails. A second unbind finds target already null and throws.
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

public class IwsThinkServiceCityAdapter$ViewHolder_ViewBinding implements Unbinder {
    public IwsThinkServiceCityAdapter.ViewHolder target;

    @UiThread
    public IwsThinkServiceCityAdapter$ViewHolder_ViewBinding(IwsThinkServiceCityAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvNoteBookService = Utils.findRequiredViewAsType(source, R.id.tvNoteBookService, "field 'tvNoteBookService'", TextView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IwsThinkServiceCityAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind is caught by the guard.
        this.target = null;

        target.tvCity = null;
        target.tvNoteBookService = null;
        target.llParent = null;
    }
}
