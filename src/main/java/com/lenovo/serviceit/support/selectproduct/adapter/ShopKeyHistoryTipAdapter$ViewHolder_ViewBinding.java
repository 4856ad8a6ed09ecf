/*
 * Fills the three row views of a keyword tip ViewHolder by resource id when constructed and sets
 * them back to null in unbind. Unbind works once: it clears target, so a second call throws
 * IllegalStateException.
 */
package com.lenovo.serviceit.support.selectproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class ShopKeyHistoryTipAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ShopKeyHistoryTipAdapter.ViewHolder target;

    @UiThread
    public ShopKeyHistoryTipAdapter$ViewHolder_ViewBinding(ShopKeyHistoryTipAdapter.ViewHolder target, View source) {
        this.target = target;

        // ButterKnife throws if the id is missing from source or the view is not of the given
        // class, and the quoted field name appears in that error.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvKeyWord = Utils.findRequiredViewAsType(source, R.id.tvKeyWord, "field 'tvKeyWord'", TextView.class);
        target.ivIconRight = Utils.findRequiredViewAsType(source, R.id.ivIconRight, "field 'ivIconRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopKeyHistoryTipAdapter.ViewHolder target = this.target;
        // The null check stops a second unbind, so each binding is released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvKeyWord = null;
        target.ivIconRight = null;
    }
}
