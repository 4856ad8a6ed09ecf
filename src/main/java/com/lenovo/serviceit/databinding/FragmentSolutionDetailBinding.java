/*
 * Minimal ViewBinding whose getRoot returns the FrameLayout currently stored in the public
 * rootFrame field.
 */
package com.lenovo.serviceit.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSolutionDetailBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootFrame;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootFrame;
    }
}
