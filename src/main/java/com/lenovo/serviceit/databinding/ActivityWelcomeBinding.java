/*
 * Inflates activity_welcome and wraps its LinearLayout root. bind performs no lookups, so it
 * succeeds for any LinearLayout and throws ClassCastException for any other root.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.serviceit.R;

/**
 * Views of activity_welcome: only the root is used.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivityWelcomeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout's own root because attachToRoot is false; addView
        // attaches it afterwards when requested.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        return new ActivityWelcomeBinding((LinearLayout) rootView);
    }
}
