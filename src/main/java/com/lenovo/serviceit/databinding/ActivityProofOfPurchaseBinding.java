/*
 * Holds typed references to the activity_proof_of_purchase layout: a frame container and a
 * fragment container view under a FrameLayout root. The inflate overloads build the tree without
 * letting the inflater attach it, then pass the root to bind. bind finds both children by id in
 * order and throws with the resource name of the first one it cannot find.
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

public final class ActivityProofOfPurchaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public ActivityProofOfPurchaseBinding(@NonNull FrameLayout rootView,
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
    public static ActivityProofOfPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProofOfPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_proof_of_purchase, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProofOfPurchaseBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it naming the missing view.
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

            // Both children were found; a root that is not a FrameLayout throws
            // ClassCastException.
            return new ActivityProofOfPurchaseBinding((FrameLayout) rootView, flContainer,
                    fragmentContainer);
        }
        // The full resource name makes the message readable, for example
        // package:id/fragmentContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
