/*
 * Holds the detected-product dialog's ten views as final fields, each set once by the constructor
 * and never reassigned.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the detected-product dialog: c choices in d, e single-product panel (i brand, k id, l name, n type), g cancel, o confirm, p title.
 */
public abstract class FragmentDetectProductDialogBinding extends ViewDataBinding {
    /**
     * c is typed RadioGroup and d is typed ScrollView. The implementation fills c from the view
     * with id rgProducts and d from svProducts.
     */
    @NonNull
    public final android.widget.RadioGroup c;
    @NonNull
    public final android.widget.ScrollView d;
    @NonNull
    public final android.widget.LinearLayout e;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView k;
    @NonNull
    public final android.widget.TextView l;
    /**
     * Of the seven TextView fields, the implementation fills g from tvDetectCancel, o from
     * tvDetectConfirm and p from tvDetectTitle.
     */
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView p;

    /**
     * Seven parameters share the TextView type, so the compiler cannot catch a wrong order. The
     * implementation passes array slots 3, 2, 4, 9, 7, 6, 5, 8, 10, 1 in this order.
     */
    public FragmentDetectProductDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioGroup c
        , android.widget.ScrollView d
        , android.widget.LinearLayout e
        , android.widget.TextView g
        , android.widget.TextView i
        , android.widget.TextView k
        , android.widget.TextView l
        , android.widget.TextView n
        , android.widget.TextView o
        , android.widget.TextView p) {
        super(_bindingComponent, _root, _localFieldCount);
        this.c = c;
        this.d = d;
        this.e = e;
        this.g = g;
        this.i = i;
        this.k = k;
        this.l = l;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
