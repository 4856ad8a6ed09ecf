/*
 * Connects NestedScrollHomeFragment's four view fields to views in its inflated layout and clears
 * them again; it is the Unbinder returned by ButterKnife.bind and released in the fragment's
 * onDestroyView.
 */
package com.lenovo.serviceit.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.home.nestscroll.NestedScrollingOuterLayout;
import com.lenovo.serviceit.common.widget.SearchHintView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NestedScrollHomeFragment_ViewBinding implements Unbinder {
    public NestedScrollHomeFragment target;

    @UiThread
    public NestedScrollHomeFragment_ViewBinding(NestedScrollHomeFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so binding fails unless all four views are present.
        target.rcvFeedItems = Utils.findRequiredViewAsType(source, R.id.rcvFeedItems, "field 'rcvFeedItems'", RecyclerView.class);
        target.nslParent = Utils.findRequiredViewAsType(source, R.id.nslParent, "field 'nslParent'", NestedScrollingOuterLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchHintView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NestedScrollHomeFragment target = this.target;
        // Because the first unbind clears target, a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvFeedItems = null;
        target.nslParent = null;
        target.searchView = null;
        target.srlRefresh = null;
    }
}
