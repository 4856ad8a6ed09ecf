/*
 * Abstract base shared by the solution-list layouts for phone and tablet. It exposes the list,
 * search bar, sort and filter views, the empty view and the toolbar, plus the split-pane parts
 * that only a two-pane layout supplies. A subclass maps its views and passes them, or null for
 * absent ones, through the single constructor.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.common.widget.SortView;
import com.lenovo.serviceit.support.knowledge.FilterOptionsView;
import com.lenovo.serviceit.support.knowledge.FilterView;

abstract public class FragmentSolutionBinding extends ViewDataBinding {

    /**
     * Nullable because FragmentSolutionBindingImpl passes null for this field; only the
     * tablet-landscape subclass supplies a view.
     */
    @Nullable
    public final FragmentContainerView detailFragment;

    @NonNull
    public final EmptyViewStub emptyView;

    @NonNull
    public final FilterOptionsView filterOptionsView;

    @NonNull
    public final FilterView filterView;

    /**
     * Like the detail panel parts, this is null in the single-pane binding.
     */
    @Nullable
    public final FloatingActionButton ivFullScreen;

    /**
     * Set only by the two-pane layout binding, where it separates the list panel from the detail
     * panel.
     */
    @Nullable
    public final Guideline panelDivider;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Holds a nested binding built from the included search layout rather than a plain View. A
     * subclass creates it with SearchTitleLayoutBinding.bind.
     */
    @NonNull
    public final SearchTitleLayoutBinding searchBar;
    /**
     * Null in the single-pane binding.
     */
    @Nullable
    public final CardView detailPanel;
    @NonNull
    public final SortView sortView;

    /**
     * Null in the single-pane binding.
     */
    @Nullable
    public final CardView startPanel;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The argument order differs from the field order. rootLayout comes first after the field
     * count, and searchBar sits between rvList and sortView, so a subclass must pass its values in
     * this order.
     */
    public FragmentSolutionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, FragmentContainerView detailFragment, CardView detailPanel, EmptyViewStub emptyView, FilterOptionsView filterOptionsView, FilterView filterView, FloatingActionButton ivFullScreen, Guideline panelDivider, RecyclerView rvList, SearchTitleLayoutBinding searchBar, SortView sortView, CardView startPanel, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.detailFragment = detailFragment;
        this.detailPanel = detailPanel;
        this.emptyView = emptyView;
        this.filterOptionsView = filterOptionsView;
        this.filterView = filterView;
        this.ivFullScreen = ivFullScreen;
        this.panelDivider = panelDivider;
        this.rvList = rvList;
        this.searchBar = searchBar;
        this.sortView = sortView;
        this.startPanel = startPanel;
        this.toolbar = toolbar;
    }
    /**
     * Receives slot 0, the root view. Both subclasses clear its tag right after construction.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

}
