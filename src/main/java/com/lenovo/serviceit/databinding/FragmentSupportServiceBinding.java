/*
 * Keeps final references to the support-service views, each set once by a subclass constructor.
 * They cover an AppBarLayout holding a SearchHintView and a CurProductView, a SwipeRefreshLayout
 * around a RecyclerView, an EmptyViewStub, and the lenaBg, ivLena and lenaGroup views.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.common.widget.SearchHintView;
import com.lenovo.serviceit.support.selectproduct.CurProductView;

/**
 * Views of fragment_support_service: the collapsing product header, the service list with its
 * refresh and empty states, and the bot shortcut.
 */
public abstract class FragmentSupportServiceBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CurProductView cpvProduct;
    @NonNull
    public final EmptyViewStub emptyView;
    @NonNull
    public final ImageView ivLena;
    @NonNull
    public final View lenaBg;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     */
    @NonNull
    public final Group lenaGroup;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SearchHintView searchView;
    @NonNull
    public final SwipeRefreshLayout sflRefresh;

    /**
     * Parameters are sorted by field name, so subclasses must cast their slots in this order,
     * whatever the layout order.
     */
    public FragmentSupportServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CurProductView cpvProduct, EmptyViewStub emptyView, ImageView ivLena, View lenaBg, Group lenaGroup, RecyclerView rvList, SearchHintView searchView, SwipeRefreshLayout sflRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cpvProduct = cpvProduct;
        this.emptyView = emptyView;
        this.ivLena = ivLena;
        this.lenaBg = lenaBg;
        this.lenaGroup = lenaGroup;
        this.rvList = rvList;
        this.searchView = searchView;
        this.sflRefresh = sflRefresh;
    }
}
