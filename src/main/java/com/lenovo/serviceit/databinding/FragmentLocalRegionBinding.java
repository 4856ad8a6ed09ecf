/*
 * Holds final references to a toolbar, two TextViews, a RecyclerView and an empty-state stub for
 * one screen; FragmentLocalRegionBindingImpl looks them up and passes them in.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentLocalRegionBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewStub emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvActionDone;
    @NonNull
    public final TextView tvCancel;

    /**
     * Argument order is alphabetical by field name. The subclass passes tvActionDone from slot 3
     * and tvCancel from slot 2, so swapping those two arguments would silently cross the views.
     */
    public FragmentLocalRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyViewStub emptyView, RecyclerView recyclerView, Toolbar toolbar, TextView tvActionDone,
        TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvActionDone = tvActionDone;
        this.tvCancel = tvCancel;
    }
}
