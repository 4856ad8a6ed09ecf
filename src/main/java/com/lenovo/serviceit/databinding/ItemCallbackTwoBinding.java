/*
 * Abstract data binding for item_callback_two that holds a TextView and two CallBackStepFourView
 * views as final fields, set once by a subclass.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lenovo.serviceit.support.callback.view.CallBackStepFourView;

/**
 * Views of item_callback_two: a blue heading over two call back detail cells side by side.
 */
public abstract class ItemCallbackTwoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBlue;
    @NonNull
    public final CallBackStepFourView viewLeft;
    @NonNull
    public final CallBackStepFourView viewRight;

    /**
     * Stores the views in the order the subclass passes slots 1, 2 and 3; viewLeft and viewRight
     * share a type, so swapping them compiles.
     */
    public ItemCallbackTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBlue, CallBackStepFourView viewLeft, CallBackStepFourView viewRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBlue = tvBlue;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }
}
