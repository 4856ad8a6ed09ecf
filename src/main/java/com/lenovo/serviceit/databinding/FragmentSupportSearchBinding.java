/*
 * Holds final references to the support-search views: a filter row with result text and filter
 * icon, a SwipeRefreshLayout, both a RecyclerView and a ListView for items, and an EmptyViewStub.
 * A subclass constructor supplies each of them once, after mapBindings has filled its slots.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentSupportSearchBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewStub emptyView;

    @NonNull
    public final LinearLayout filterGroup;

    @NonNull
    public final ImageView ivFilters;

    @NonNull
    public final ListView lvItems;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    @NonNull
    public final TextView tvSearchResult;

    /**
     * Parameters are ordered by field name, not by layout position; subclasses cast their slots to
     * match this order.
     */
    public FragmentSupportSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewStub emptyView
        , LinearLayout filterGroup
        , ImageView ivFilters
        , ListView lvItems
        , RecyclerView rvList
        , SwipeRefreshLayout srlRefresh
        , TextView tvSearchResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.filterGroup = filterGroup;
        this.ivFilters = ivFilters;
        this.lvItems = lvItems;
        this.rvList = rvList;
        this.srlRefresh = srlRefresh;
        this.tvSearchResult = tvSearchResult;
    }
}
