/*
 * Looks up the list, swipe-refresh and empty-state views of a ProvidersRvFragment by id in a
 * source view, stores them in the fragment's fields, and clears those fields again on unbind. The
 * constructor fails if any of the three is missing or has the wrong type.
 */
package com.lenovo.serviceit.ui.support.provider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class ProvidersRvFragment_ViewBinding implements Unbinder {
    public ProvidersRvFragment target;

    @UiThread
    public ProvidersRvFragment_ViewBinding(ProvidersRvFragment target, View source) {
        this.target = target;

        target.lvItems = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'lvItems'", RecyclerView.class);
        target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'sflRefresh'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProvidersRvFragment target = this.target;
        // A second unbind finds no target and throws, so unbind may run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.lvItems = null;
        target.sflRefresh = null;
        target.emptyView = null;
    }
}
