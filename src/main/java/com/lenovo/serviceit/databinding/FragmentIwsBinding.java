/*
 * Holds final references to the eleven views of one screen: a toolbar, a CardView with an image
 * and text, a ConstraintLayout Group, several TextViews, a divider, a SwipeRefreshLayout, a
 * ListView and an empty-state stub. FragmentIwsBindingImpl finds these views in an inflated tree
 * and passes them into the constructor. Callers then reach each view through these fields instead
 * of searching by id.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentIwsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvHelpfulResource;
    @NonNull
    public final View divider;
    @NonNull
    public final EmptyViewStub emptyView;
    @NonNull
    public final ImageView ivHelpful;
    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references in the
     * layout, not just to one view.
     */
    @NonNull
    public final Group locationGroup;
    @NonNull
    public final ListView lvItems;
    @NonNull
    public final SwipeRefreshLayout sflRefresh;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvHelpful;
    @NonNull
    public final TextView tvRegion;
    @NonNull
    public final TextView tvResultDesc;

    /**
     * _localFieldCount sizes the observed-field tracking in ViewDataBinding, and
     * FragmentIwsBindingImpl passes 0. Views arrive in alphabetical field order, which is not
     * their slot order in the subclass's lookup table.
     */
    public FragmentIwsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvHelpfulResource, View divider, EmptyViewStub emptyView, ImageView ivHelpful,
        Group locationGroup, ListView lvItems, SwipeRefreshLayout sflRefresh, Toolbar toolbar,
        TextView tvHelpful, TextView tvRegion, TextView tvResultDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvHelpfulResource = cvHelpfulResource;
        this.divider = divider;
        this.emptyView = emptyView;
        this.ivHelpful = ivHelpful;
        this.locationGroup = locationGroup;
        this.lvItems = lvItems;
        this.sflRefresh = sflRefresh;
        this.toolbar = toolbar;
        this.tvHelpful = tvHelpful;
        this.tvRegion = tvRegion;
        this.tvResultDesc = tvResultDesc;
    }
}
