/*
 * Holds typed references to the activity_simple_nav layout: a frame container and a fragment
 * container view under a FrameLayout root. The inflate overloads inflate without letting the
 * inflater attach, optionally add the root to the parent themselves, and then call bind. bind
 * finds both children by id and throws with the first missing id's resource name.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

public final class ActivitySimpleNavBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public ActivitySimpleNavBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimpleNavBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimpleNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout root and never the parent.
        View root = inflater.inflate(R.layout.activity_simple_nav, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimpleNavBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the missing view.
        missingId: {
            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // A root of any type other than FrameLayout throws ClassCastException.
            return new ActivitySimpleNavBinding((FrameLayout) rootView, flContainer,
                    fragmentContainer);
        }
        // For example, a missing container reports a name ending in id/flContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
