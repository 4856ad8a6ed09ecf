/*
 * Holds typed references to the views of the activity_main layout: a toolbar, a fragment
 * container, a bottom navigation bar, a configuration frame and a divider. Each inflate overload
 * ends in bind. bind resolves the five children by id in a fixed order and builds the holder only
 * when every one is found. The first missing view ends the search, and its resource name goes into
 * a NullPointerException.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lenovo.serviceit.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Typed as a plain View, so any view class is accepted for this id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout flConfiguration;

    @NonNull
    public final BottomNavigationView navBottom;

    @NonNull
    public final FragmentContainerView tabFragment;

    @NonNull
    public final Toolbar toolbar;

    public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull FrameLayout flConfiguration, @NonNull BottomNavigationView navBottom,
            @NonNull FragmentContainerView tabFragment, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.flConfiguration = flConfiguration;
        this.navBottom = navBottom;
        this.tabFragment = tabFragment;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is always the layout root and never the
        // parent; attachment is handled on the next lines.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Passing true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.flConfiguration;
            FrameLayout flConfiguration = ViewBindings.findChildViewById(rootView, id);
            if (flConfiguration == null) {
                break missingId;
            }

            id = R.id.navBottom;
            BottomNavigationView navBottom = ViewBindings.findChildViewById(rootView, id);
            if (navBottom == null) {
                break missingId;
            }

            id = R.id.tabFragment;
            FragmentContainerView tabFragment = ViewBindings.findChildViewById(rootView, id);
            if (tabFragment == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new ActivityMainBinding((RelativeLayout) rootView, divider, flConfiguration,
                    navBottom, tabFragment, toolbar);
        }
        // Builds the message from the resource name, for example package:id/navBottom when the
        // navigation bar is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
