/*
 * Exposes a RelativeLayout root through ViewBinding; getRoot returns the current value of the
 * public, non-final rootLayout field.
 */
package com.lenovo.serviceit.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DisplayBackgroundBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
