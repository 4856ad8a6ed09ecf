/*
 * Holds final references to two buttons, a CardView, a LinearLayout and two TextViews.
 * FragmentPopBackDialogBindingImpl supplies them, and the CardView doubles as the layout root.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPopBackDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSubmit;
    /**
     * This is the same view instance as the binding's root, since the subclass passes slot 0 here.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout llAction;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    public FragmentPopBackDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnCancel, Button btnSubmit, CardView cardView,
        LinearLayout llAction, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.cardView = cardView;
        this.llAction = llAction;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
