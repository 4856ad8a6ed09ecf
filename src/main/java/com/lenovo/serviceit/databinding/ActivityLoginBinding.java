/*
 * Wraps a ConstraintLayout root; getRoot returns whatever the public, reassignable rootView field
 * holds, which is null until it is assigned.
 */
package com.lenovo.serviceit.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
