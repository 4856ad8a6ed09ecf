/*
 * Wraps a ScrollView root; getRoot returns whatever the public rootView field holds, which is null
 * until assigned.
 */
package com.lenovo.serviceit.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySolutionDialogBinding implements ViewBinding {
    @NonNull
    public ScrollView rootView;

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
