/*
 * Assigns the fragment's four bound view fields by looking each one up by id in the inflated view,
 * and sets them to null on unbind. findRequiredViewAsType throws if a view is missing or has the
 * wrong type, so the layout must contain all four ids.
 */
package com.lenovo.serviceit.ui.eshop.category;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.ui.widget.VerticalViewPager;

public class CategoryFragment_ViewBinding implements Unbinder {
    public CategoryFragment fragment;

    @UiThread
    public CategoryFragment_ViewBinding(CategoryFragment fragment, View source) {
        this.fragment = fragment;
        fragment.rcvLeftMenu = Utils.findRequiredViewAsType(source, R.id.rcvLeftMenu, "field 'rcvLeftMenu'", RecyclerView.class);
        fragment.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
        // The pager field is typed as VerticalViewPager, so the view with this id must be that
        // class.
        fragment.vpMenuItems = Utils.findRequiredViewAsType(source, R.id.vpMenuItems, "field 'vpMenuItems'", VerticalViewPager.class);
        fragment.ivCart = Utils.findRequiredViewAsType(source, R.id.ivCart, "field 'ivCart'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // fragment is read, then cleared before the fields are nulled, so a second unbind finds
        // null and throws "Bindings already cleared."
        CategoryFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        target.rcvLeftMenu = null;
        target.emptyView = null;
        target.vpMenuItems = null;
        target.ivCart = null;
    }
}
