/*
 * Wires the image, name, date text and add icon of one product row into a
 * ProductListAdapter.ViewHolder, and releases them again. The constructor finds each view by id
 * within the row. unbind clears the holder reference and then its four fields, and throws if the
 * bindings were already cleared.
 */
package com.lenovo.serviceit.ui.support.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class ProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ProductListAdapter.ViewHolder target;

    @UiThread
    public ProductListAdapter$ViewHolder_ViewBinding(ProductListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
        target.tvWarrayDays = Utils.findRequiredViewAsType(source, R.id.tvWarrayDays, "field 'tvWarrayDays'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListAdapter.ViewHolder target = this.target;
        // The target is nulled on the first unbind, so any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProduct = null;
        target.tvProductName = null;
        target.tvWarrayDays = null;
        target.ivAdd = null;
    }
}
