/*
 * Abstract binding for the user manual list layout that exposes the empty-state stub, the manual
 * RecyclerView and the SwipeRefreshLayout as public final fields. A subclass finds these views and
 * passes them in. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then stores each view once.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentUserManualListBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewStub emptyStub;
    @NonNull
    public final RecyclerView manualRecyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentUserManualListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewStub emptyStub
        , RecyclerView manualRecyclerView
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStub = emptyStub;
        this.manualRecyclerView = manualRecyclerView;
        this.swipeRefresh = swipeRefresh;
    }


}
