/*
 * Wraps a LinearLayout root for ViewBinding callers; getRoot returns whatever is currently stored
 * in the public, non-final rootLayout field.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FilterCategoryViewListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
