/*
 * Exposes a LinearLayout root through ViewBinding; getRoot returns the current value of the
 * public, reassignable rootLayout field.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWarrantyFlowSubmitFinishBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
