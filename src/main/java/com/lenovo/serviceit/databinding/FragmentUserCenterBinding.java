/*
 * Holds the twelve id-bearing views of fragment_user_center as final fields, handed in once by a
 * concrete subclass. Besides the content views, it keeps layout helpers that carry no content of
 * their own: a Guideline plus phoneGuideAnchor and tabletGuideAnchor, both typed as plain View.
 * The constructor forwards only its first three arguments to ViewDataBinding and assigns the rest
 * directly.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the me tab: the user header, the toolbar icons, the inbox entry, the two menu levels and the page state.
 */
public abstract class FragmentUserCenterBinding extends ViewDataBinding {
    /**
     * A Guideline only positions other views inside a ConstraintLayout and is not drawn.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final com.lenovo.serviceit.account.login.UserInfoView headerView;

    @NonNull
    public final android.widget.FrameLayout inboxEntry;

    @NonNull
    public final android.widget.ImageView ivCountryLanguage;

    @NonNull
    public final android.widget.ImageView ivSettings;

    @NonNull
    public final com.lenovo.serviceit.common.widget.EmptyViewStub pageStateLayout;

    /**
     * Typed as plain View, like tabletGuideAnchor, so only View members are reachable through it.
     */
    @NonNull
    public final android.view.View phoneGuideAnchor;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFirstLevel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSecondLevel;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final android.view.View tabletGuideAnchor;

    @NonNull
    public final android.widget.TextView tvInboxCount;

    /**
     * Parameter order is alphabetical by field name, and the subclass passes slots 1 to 12 in that
     * same order, so slot n feeds parameter n.
     */
    public FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Guideline guideline,
            com.lenovo.serviceit.account.login.UserInfoView headerView,
            android.widget.FrameLayout inboxEntry,
            android.widget.ImageView ivCountryLanguage,
            android.widget.ImageView ivSettings,
            com.lenovo.serviceit.common.widget.EmptyViewStub pageStateLayout,
            android.view.View phoneGuideAnchor,
            androidx.recyclerview.widget.RecyclerView rvFirstLevel,
            androidx.recyclerview.widget.RecyclerView rvSecondLevel,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
            android.view.View tabletGuideAnchor,
            android.widget.TextView tvInboxCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.headerView = headerView;
        this.inboxEntry = inboxEntry;
        this.ivCountryLanguage = ivCountryLanguage;
        this.ivSettings = ivSettings;
        this.pageStateLayout = pageStateLayout;
        this.phoneGuideAnchor = phoneGuideAnchor;
        this.rvFirstLevel = rvFirstLevel;
        this.rvSecondLevel = rvSecondLevel;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabletGuideAnchor = tabletGuideAnchor;
        this.tvInboxCount = tvInboxCount;
    }
}
