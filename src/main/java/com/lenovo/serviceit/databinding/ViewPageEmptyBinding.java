/*
 * Wraps a ConstraintLayout root for view binding; getRoot returns the rootView field, which must
 * be set before use.
 */
package com.lenovo.serviceit.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewPageEmptyBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
