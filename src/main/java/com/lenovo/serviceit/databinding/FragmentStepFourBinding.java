/*
 * Abstract base for the fourth callback step layout. It holds a nested binding for the included
 * step header and the RecyclerView, which a subclass supplies through the constructor.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class FragmentStepFourBinding extends ViewDataBinding {

    /**
     * A child binding object for the included header layout, not a plain View.
     */
    @NonNull
    public final CallbackStepTopBinding callbackStepTop;
    @NonNull
    public final RecyclerView rv;
    /**
     * _localFieldCount tells the superclass how many fields the subclass observes.
     */
    public FragmentStepFourBinding(Object _bindingComponent, View _root, int _localFieldCount, CallbackStepTopBinding callbackStepTop, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callbackStepTop = callbackStepTop;
        this.rv = rv;
    }

}
