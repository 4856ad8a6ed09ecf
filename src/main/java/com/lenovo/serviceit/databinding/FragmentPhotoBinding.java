/*
 * Wraps a layout whose ConstraintLayout root is the only view referenced, exposing that root
 * through ViewBinding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentPhotoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given view is not a ConstraintLayout.
        return new FragmentPhotoBinding((ConstraintLayout) rootView);
    }

}
