/*
 * Wraps a ConstraintLayout root; getRoot returns the current value of the public, reassignable
 * rootView field, which is null until set.
 */
package com.lenovo.serviceit.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityTokenBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
