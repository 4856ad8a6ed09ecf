/*
 * Connects CategoryItemFragment's three view fields to views in its layout by id, and clears them
 * again on unbind. The constructor fails if a required view is missing or has the wrong type;
 * unbind nulls its target first, so a second call throws IllegalStateException.
 */
package com.lenovo.serviceit.portal.shop.category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class CategoryItemFragment_ViewBinding implements Unbinder {

    public CategoryItemFragment target;

    @UiThread
    public CategoryItemFragment_ViewBinding(CategoryItemFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'sflRefresh'",
                SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'",
                EmptyViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryItemFragment target = this.target;
        // A null target means unbind already ran once, so repeat calls fail loudly instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.sflRefresh = null;
        target.emptyView = null;

    }
}
