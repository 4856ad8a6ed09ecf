/*
 * Keeps final references to five views: a search hint view, a SmartRefreshLayout, a
 * NestedScrollingOuterLayout, a RecyclerView and an empty-state stub.
 * FragmentJpHomeTabPhoneBindingImpl finds them in the inflated tree and supplies them through the
 * constructor.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.common.widget.SearchHintView;
import com.lenovo.serviceit.portal.home.nestscroll.NestedScrollingOuterLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentJpHomeTabPhoneBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewStub emptyView;
    @NonNull
    public final NestedScrollingOuterLayout nslParent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchHintView searchView;
    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;

    /**
     * Parameters follow alphabetical field order, not the slot order the subclass uses, so each
     * argument there is picked by its index rather than its position.
     */
    public FragmentJpHomeTabPhoneBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EmptyViewStub emptyView, NestedScrollingOuterLayout nslParent,
        RecyclerView recyclerView, SearchHintView searchView, SmartRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.nslParent = nslParent;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
