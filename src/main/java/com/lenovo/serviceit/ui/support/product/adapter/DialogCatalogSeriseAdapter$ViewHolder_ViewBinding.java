/*
 * Wires the radio button and the name text of one catalog-series row into a
 * DialogCatalogSeriseAdapter.ViewHolder, and clears them again. The constructor looks up both
 * views by id within the row. unbind nulls the holder reference and then its fields, so a binding
 * can be released just once.
 */
package com.lenovo.serviceit.ui.support.product.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class DialogCatalogSeriseAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DialogCatalogSeriseAdapter.ViewHolder target;

    @UiThread
    public DialogCatalogSeriseAdapter$ViewHolder_ViewBinding(DialogCatalogSeriseAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rbCheck, "field 'rbCheck'", RadioButton.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogCatalogSeriseAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbCheck = null;
        target.tvCountryName = null;
    }
}
