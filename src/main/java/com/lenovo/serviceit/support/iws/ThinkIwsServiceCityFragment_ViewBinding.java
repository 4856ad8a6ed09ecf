/*
 * Adds the empty view and the two header fields of the city page to the bindings made by
 * BaseListFragment_ViewBinding. The constructor runs the base bindings first and then looks up its
 * own three views by id, each of which must exist with the stated type. unbind clears these fields
 * before calling the base unbind, and a second call throws because target is already null.
 */
package com.lenovo.serviceit.support.iws;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.BaseListFragment_ViewBinding;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class ThinkIwsServiceCityFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public ThinkIwsServiceCityFragment target;

    @UiThread
    public ThinkIwsServiceCityFragment_ViewBinding(ThinkIwsServiceCityFragment target, View source) {
        super(target, source);
        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvNoteBookService = Utils.findRequiredViewAsType(source, R.id.tvNoteBookService, "field 'tvNoteBookService'", TextView.class);
    }

    @Override
    public void unbind() {
        ThinkIwsServiceCityFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so a repeated unbind reaches the guard instead
        // of clearing them twice.
        this.target = null;

        target.emptyView = null;
        target.tvCity = null;
        target.tvNoteBookService = null;

        // The base unbind runs last, after this level's fields are nulled.
        super.unbind();
    }
}
