/*
 * Holds the three views of the view_list_in_empty_stub layout and obtains them either by inflating
 * that layout or by binding a view already inflated from it. All three factory methods go through
 * DataBindingUtil with the same layout id, so the object returned is the binding the library maps
 * to that layout.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

/**
 * Views of view_list_in_empty_stub: a list in a pull-to-refresh layout with the empty-state stub
 * over it.
 */
public abstract class ViewListInEmptyStubBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewStub emptyView;
    @NonNull
    public final ListView listView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Keeps the views picked out by the subclass; the binding component, root and count of
     * observed fields go to ViewDataBinding unchanged.
     */
    public ViewListInEmptyStubBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyViewStub emptyView, ListView listView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ViewListInEmptyStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_list_in_empty_stub, root, attachToRoot);
    }

    @NonNull
    public static ViewListInEmptyStubBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root comes back detached, and its layout_ attributes are not resolved
        // against a container until the caller adds it.
        return DataBindingUtil.inflate(inflater, R.layout.view_list_in_empty_stub, null, false);
    }

    public static ViewListInEmptyStubBinding bind(@NonNull View view) {
        return (ViewListInEmptyStubBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_in_empty_stub);
    }
}
