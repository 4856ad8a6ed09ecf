/*
 * Holds the step three header binding and three item views, each set once from the constructor
 * argument of the same name by a concrete subclass.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lenovo.serviceit.support.callback.view.CallBackItemView;

/**
 * Views of fragment_step_three: the step header and the first name, last name and e-mail inputs.
 */
public abstract class FragmentStepThreeBinding extends ViewDataBinding {
    @NonNull
    public final CallbackStepTopBinding callbackStepTop;
    @NonNull
    public final CallBackItemView item1;
    @NonNull
    public final CallBackItemView item2;
    @NonNull
    public final CallBackItemView item3;

    /**
     * callbackStepTop is a binding object, not a view. item1 to item3 share one type, so argument
     * order alone decides which view lands in which field.
     */
    public FragmentStepThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, CallbackStepTopBinding callbackStepTop, CallBackItemView item1, CallBackItemView item2, CallBackItemView item3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callbackStepTop = callbackStepTop;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
    }
}
