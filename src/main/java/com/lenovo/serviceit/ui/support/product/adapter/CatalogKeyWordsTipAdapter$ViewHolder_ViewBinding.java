/*
 * Wires the three views of one keyword-tip row into a CatalogKeyWordsTipAdapter.ViewHolder, and
 * later clears them. The constructor looks up each view by id inside the row view. unbind drops
 * the holder and nulls its fields, so it works only once per binding.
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

public class CatalogKeyWordsTipAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CatalogKeyWordsTipAdapter.ViewHolder target;

    @UiThread
    public CatalogKeyWordsTipAdapter$ViewHolder_ViewBinding(CatalogKeyWordsTipAdapter.ViewHolder target, View source) {
        this.target = target;

        // A "required" lookup fails when the id is missing from the row layout, and the quoted
        // field name goes into that error message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvKeyWord = Utils.findRequiredViewAsType(source, R.id.tvKeyWord, "field 'tvKeyWord'", TextView.class);
        target.ivIconRight = Utils.findRequiredViewAsType(source, R.id.ivIconRight, "field 'ivIconRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CatalogKeyWordsTipAdapter.ViewHolder target = this.target;
        // target is nulled on the first call, so a second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvKeyWord = null;
        target.ivIconRight = null;
    }
}
