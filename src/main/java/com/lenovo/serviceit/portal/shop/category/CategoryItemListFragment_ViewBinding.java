/*
 * Connects CategoryItemListFragment's list, refresh layout and empty view to views in its layout
 * by id, and clears those fields on unbind. The srlRefresh field is bound to the view with id
 * sflRefresh, so renaming either side must keep them paired. A missing or mistyped view fails in
 * the constructor.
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

public class CategoryItemListFragment_ViewBinding implements Unbinder {

    public CategoryItemListFragment target;

    @UiThread
    public CategoryItemListFragment_ViewBinding(CategoryItemListFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'srlRefresh'",
                SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'",
                EmptyViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryItemListFragment target = this.target;
        // The target is nulled before the fields are cleared, so any second unbind call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefresh = null;
        target.emptyView = null;

    }
}
