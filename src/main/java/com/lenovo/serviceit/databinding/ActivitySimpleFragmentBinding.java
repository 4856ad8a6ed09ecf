/*
 * Holds typed references to the activity_simple_fragment layout: a configuration frame, a content
 * frame, a custom home menu view and a toolbar under a LinearLayout root. The inflate overloads
 * always inflate without letting the inflater attach, then call bind. bind resolves the four
 * children by id in a fixed order, building the holder only when all exist and otherwise throwing
 * with the first missing id's name. Some field names differ from their ids, so look up the id in
 * bind, not the field name, when changing the layout.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.HomeMenuView;

public final class ActivitySimpleFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found through id flconfig, all lowercase.
     */
    @NonNull
    public final FrameLayout flConfig;

    @NonNull
    public final FrameLayout fmContainer;

    @NonNull
    public final HomeMenuView homeMenu;

    /**
     * Found through id tb_toolbar, not toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    public ActivitySimpleFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flConfig, @NonNull FrameLayout fmContainer,
            @NonNull HomeMenuView homeMenu, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.flConfig = flConfig;
        this.fmContainer = fmContainer;
        this.homeMenu = homeMenu;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimpleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimpleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is always the layout root.
        View root = inflater.inflate(R.layout.activity_simple_fragment, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimpleFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the id that was not found.
        missingId: {
            id = R.id.flconfig;
            FrameLayout flConfig = ViewBindings.findChildViewById(rootView, id);
            if (flConfig == null) {
                break missingId;
            }

            id = R.id.fm_container;
            FrameLayout fmContainer = ViewBindings.findChildViewById(rootView, id);
            if (fmContainer == null) {
                break missingId;
            }

            id = R.id.homeMenu;
            // Returns null, and so ends binding, if the view with this id is not a
            // HomeMenuView-compatible child under rootView.
            HomeMenuView homeMenu = ViewBindings.findChildViewById(rootView, id);
            if (homeMenu == null) {
                break missingId;
            }

            id = R.id.tb_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException.
            return new ActivitySimpleFragmentBinding((LinearLayout) rootView, flConfig, fmContainer,
                    homeMenu, toolbar);
        }
        // The full resource name, for example package:id/tb_toolbar, identifies which child was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
