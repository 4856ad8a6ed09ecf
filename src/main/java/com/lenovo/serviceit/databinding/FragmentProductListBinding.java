/*
 * Abstract binding that holds a list layout's EmptyView, RecyclerView and SwipeRefreshLayout as
 * public final fields, filled once by a subclass constructor that has already located those views.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.common.widget.EmptyView;

public abstract class FragmentProductListBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * _localFieldCount goes to ViewDataBinding unchanged; FragmentProductListBindingImpl passes 0
     * because it observes nothing.
     */
    public FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyView emptyView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
