/*
 * Butter Knife binding that finds each FlashXWebFragment view by id in the source view and assigns
 * it to the fragment's field, after the superclass binding has set its own fields.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, naming the quoted field
 * in the message. unbind nulls every field this class set and then calls the superclass; a null
 * target2 means the bindings are already cleared, so a second unbind throws.
 */
package com.lenovo.serviceit.ui.eshop;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.SearchHintView;

public class FlashXWebFragment_ViewBinding extends XWebFragment_ViewBinding {
    /**
     * Kept apart from the superclass's target so each level clears its own fields.
     */
    public FlashXWebFragment target2;

    @UiThread
    public FlashXWebFragment_ViewBinding(FlashXWebFragment target, View source) {
        // Superclass binding runs first, so the base fields are set before these.
        super(target, source);
        this.target2 = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivDrawerMenu = Utils.findRequiredViewAsType(source, R.id.ivDrawerMenu, "field 'ivDrawerMenu'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchHintView.class);
        target.ivShopCart = Utils.findRequiredViewAsType(source, R.id.ivShopCart, "field 'ivShopCart'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
        target.llMainToolbar = Utils.findRequiredViewAsType(source, R.id.llMainToolbar, "field 'llMainToolbar'", LinearLayout.class);
        target.llCancelToolbar = Utils.findRequiredViewAsType(source, R.id.llCancelToolbar, "field 'llCancelToolbar'", LinearLayout.class);
        target.btCancel = Utils.findRequiredViewAsType(source, R.id.btCancel, "field 'btCancel'", Button.class);
        target.dlDrawer = Utils.findRequiredViewAsType(source, R.id.dlDrawer, "field 'dlDrawer'", DrawerLayout.class);
        target.flCategory = Utils.findRequiredViewAsType(source, R.id.flCategory, "field 'flCategory'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FlashXWebFragment target = this.target2;
        // A second unbind finds target2 null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;
        target.ivBack = null;
        target.ivDrawerMenu = null;
        target.searchView = null;
        target.ivShopCart = null;
        target.ivMore = null;
        target.llMainToolbar = null;
        target.llCancelToolbar = null;
        target.btCancel = null;
        target.dlDrawer = null;
        target.flCategory = null;

        // The superclass unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
