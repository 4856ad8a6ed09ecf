/*
 * Binds AccountMenuItemViewHolder's two views by id onto its public fields, and clears them again
 * in unbind.
 */
package com.lenovo.serviceit.ui.myaccount;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class AccountMenuItemViewHolder_ViewBinding implements Unbinder {
    public AccountMenuItemViewHolder target;

    @UiThread
    public AccountMenuItemViewHolder_ViewBinding(AccountMenuItemViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at construction if the id is missing or the view has another type; the
        // quoted field name goes into that error.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_menu, "field 'mGridView'", GridView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'mName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountMenuItemViewHolder target = this.target;
        // A second unbind throws. The target is cleared before the fields, so the binding holds no
        // reference afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
        target.mName = null;
    }
}
