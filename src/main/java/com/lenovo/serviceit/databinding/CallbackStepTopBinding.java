package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of callback_step_top, the title and the hint shown above each call back step.
 */
public abstract class CallbackStepTopBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBottom;
    @NonNull
    public final TextView tvTitle;

    public CallbackStepTopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBottom, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBottom = tvBottom;
        this.tvTitle = tvTitle;
    }
}
