/*
 * Assigns the fragment's three bound view fields by looking each one up by id in the inflated
 * view, and sets them back to null on unbind. findRequiredViewAsType throws if a view is missing
 * or has the wrong type. unbind works once, because it clears its own fragment reference before
 * nulling the views.
 */
package com.lenovo.serviceit.ui.eshop.bestsale;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

public class BestSellingListFragment_ViewBinding implements Unbinder {
    public BestSellingListFragment fragment;

    @UiThread
    public BestSellingListFragment_ViewBinding(BestSellingListFragment fragment, View source) {
        this.fragment = fragment;
        fragment.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        // The field srlRefresh is bound from the id sflRefresh; the two names differ.
        fragment.srlRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        fragment.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // fragment is read, then cleared before the views are nulled, so a second unbind sees null
        // and throws "Bindings already cleared."
        BestSellingListFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        target.rvList = null;
        target.srlRefresh = null;
        target.emptyView = null;
    }
}
