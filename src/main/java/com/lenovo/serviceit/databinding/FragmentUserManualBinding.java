/*
 * Holds the user manual screen's view references, split by annotation. The fields toolbar,
 * emptyStub, rvManual and swipeRefreshLayout are @NonNull and can be used directly. The panes,
 * panels, divider, guideline and rootLayout are @Nullable and must be null-checked before each
 * use. The constructor only stores each argument in the field of the same name.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.common.widget.EmptyViewStub;

/**
 * Shared base for the default and sw600dp-land user manual layouts. Each Impl passes null for the
 * views only the other layout has.
 */
public abstract class FragmentUserManualBinding extends ViewDataBinding {

    /**
     * Because rootLayout may be null, code that needs the root can use getRoot(), which returns
     * the view passed here as _root.
     */
    @Nullable
    public final ConstraintLayout rootLayout;

    @Nullable
    public final CardView detailPanel;

    @Nullable
    public final View divider;

    @NonNull
    public final EmptyViewStub emptyStub;

    @Nullable
    public final CardView firstPane;

    @Nullable
    public final Guideline panelDivider;

    @NonNull
    public final RecyclerView rvManual;

    @Nullable
    public final FragmentContainerView secondPane;

    @Nullable
    public final CardView startPanel;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments follow the field order. Three of them are CardView (firstPane, startPanel and
     * detailPanel), so swapping them compiles but binds the wrong view. _localFieldCount passes
     * straight to ViewDataBinding.
     */
    public FragmentUserManualBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , CardView detailPanel
        , View divider
        , EmptyViewStub emptyStub
        , CardView firstPane
        , Guideline panelDivider
        , RecyclerView rvManual
        , FragmentContainerView secondPane
        , CardView startPanel
        , SwipeRefreshLayout swipeRefreshLayout
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.detailPanel = detailPanel;
        this.divider = divider;
        this.emptyStub = emptyStub;
        this.firstPane = firstPane;
        this.panelDivider = panelDivider;
        this.rvManual = rvManual;
        this.secondPane = secondPane;
        this.startPanel = startPanel;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }
}
