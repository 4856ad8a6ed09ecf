/*
 * Holds the toolbar and the two FrameLayout panes of fragment_two_pane, plus a second toolbar and
 * its group, which may be null, and offers static factories. The inflate overloads go through
 * DataBindingUtil with the fragment_two_pane layout id, and bind wraps a view that is already
 * inflated, using the default binding component.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lenovo.serviceit.R;

/**
 * Views of fragment_two_pane: the toolbar and the two panes that TwoPaneFragment fills. The second
 * toolbar (and its group) exist only in the sw600dp-land layout, so they are null elsewhere.
 */
public abstract class FragmentTwoPaneBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout firstPane;
    @NonNull
    public final FrameLayout secondPane;
    @Nullable
    public final Toolbar secondToolbar;
    @Nullable
    public final Group secondToolbarGroup;
    @NonNull
    public final Toolbar toolbar;

    public FragmentTwoPaneBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout firstPane, FrameLayout secondPane, Toolbar secondToolbar, Group secondToolbarGroup, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstPane = firstPane;
        this.secondPane = secondPane;
        this.secondToolbar = secondToolbar;
        this.secondToolbarGroup = secondToolbarGroup;
        this.toolbar = toolbar;
    }

    /**
     * root supplies LayoutParams for the new view; with attachToRoot true the view is also added
     * to root.
     */
    @NonNull
    public static FragmentTwoPaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_two_pane, root, attachToRoot);
    }

    /**
     * With no parent, the root view's layout_ attributes cannot be turned into LayoutParams, and
     * the view stays detached.
     */
    @NonNull
    public static FragmentTwoPaneBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_two_pane, null, false);
    }

    /**
     * The cast assumes the view was inflated from fragment_two_pane.
     */
    public static FragmentTwoPaneBinding bind(@NonNull View view) {
        return (FragmentTwoPaneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_two_pane);
    }
}
