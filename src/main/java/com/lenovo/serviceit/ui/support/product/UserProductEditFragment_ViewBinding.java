/*
 * ButterKnife binding for UserProductEditFragment. It runs the superclass binding for inherited
 * views, then looks up the nine annotated views in the inflated layout and stores them in the
 * fragment's fields. unbind nulls those fields again.
 */
package com.lenovo.serviceit.ui.support.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.support.product.widget.ProductSortView;

/**
 * @see UserProductEditFragment
 */
public class UserProductEditFragment_ViewBinding extends BaseProductFragment_ViewBinding {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    public UserProductEditFragment target;

    @UiThread
    public UserProductEditFragment_ViewBinding(UserProductEditFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or has a different type, and names
        // the field from the description string.
        target.tvWarranty = Utils.findRequiredViewAsType(source, R.id.tvWarranty, "field 'tvWarranty'",
                TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        target.ivWarranty = Utils.findRequiredViewAsType(source, R.id.ivWarranty, "field 'ivWarranty'",
                ImageView.class);
        target.ivDate = Utils.findRequiredViewAsType(source, R.id.ivDate, "field 'ivDate'", ImageView.class);
        target.sortView = Utils.findRequiredViewAsType(source, R.id.sortView, "field 'sortView'", ProductSortView.class);
        target.llWarranty = Utils.findRequiredViewAsType(source, R.id.llWarranty, "field 'llWarranty'", LinearLayout.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserProductEditFragment target = this.target;
        if (target == null) {
            // A second unbind fails here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields, so a repeated call reaches the exception above.
            this.target = null;
            target.tvWarranty = null;
            target.tvDate = null;
            target.tvSearch = null;
            target.ivSearch = null;
            target.ivWarranty = null;
            target.ivDate = null;
            target.sortView = null;
            target.llWarranty = null;
            target.llDate = null;
            // The superclass clears inherited views only after this class's own fields are
            // cleared.
            super.unbind();
        }
    }
}
