/*
 * Holds the step one views under one-letter field names, each set once from the matching
 * constructor argument. FragmentStepOneBindingImpl and FragmentStepOneBindingSw600dpLandImpl fill
 * these fields from identical id maps. Field g holds a nested binding rather than a view, and both
 * subclasses forward invalidation, pending checks, the lifecycle owner and execution to it.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.lenovo.serviceit.support.callback.view.CallBackItemView;

/**
 * Views of fragment_step_one (problem type, country, serial number and its service status). The
 * field names are the ones the step one code uses; the layout ids are readable.
 */
public abstract class FragmentStepOneBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods are available on A without a cast.
     */
    @NonNull
    public final View A;
    @NonNull
    public final TextView B;
    @NonNull
    public final TextView C;
    @NonNull
    public final AutoCompleteTextView a;
    @NonNull
    public final LinearLayout d;
    @NonNull
    public final LinearLayout e;
    @NonNull
    public final ImageView f;
    /**
     * Typed as a binding class, not a View. Its views are reached through its own fields, and the
     * subclasses register it with setContainedBinding.
     */
    @NonNull
    public final CallbackStepTopBinding g;
    @NonNull
    public final TextInputLayout h;
    @NonNull
    public final CallBackItemView i;
    @NonNull
    public final CallBackItemView j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final RecyclerView o;
    @NonNull
    public final TextView p;
    @NonNull
    public final ImageView q;
    @NonNull
    public final TextView r;
    @NonNull
    public final TextView s;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView w;
    @NonNull
    public final TextView z;

    /**
     * Arguments are matched by position only. The subclasses pass slot 2 to A, slot 1 to g, and
     * slots 3 to 21 in order to the remaining fields. Swapping two same-typed arguments, such as k
     * and l, would compile and bind the wrong view.
     */
    public FragmentStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount, View A, TextView B, TextView C, AutoCompleteTextView a, LinearLayout d, LinearLayout e, ImageView f, CallbackStepTopBinding g, TextInputLayout h, CallBackItemView i, CallBackItemView j, TextView k, TextView l, RecyclerView o, TextView p, ImageView q, TextView r, TextView s, TextView t, TextView w, TextView z) {
        super(_bindingComponent, _root, _localFieldCount);
        this.A = A;
        this.B = B;
        this.C = C;
        this.a = a;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.w = w;
        this.z = z;
    }
}
