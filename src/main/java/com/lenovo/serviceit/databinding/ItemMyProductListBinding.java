/*
 * Abstract data binding that holds eighteen views as public final fields. The constructor assigns
 * all of them once, from arguments in declaration order. The class finds no views itself: whatever
 * subclass calls this constructor must supply them, and the base class receives the real root.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one my-products row: c more options, d image, f add serial, h/m machine type, i repair status, j/p serial, k subscriptions, n name, o nickname, q warranty check, r warranty status.
 */
public abstract class ItemMyProductListBinding extends ViewDataBinding {
    @NonNull
    public final View a;
    @NonNull
    public final android.widget.RelativeLayout b;
    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final android.widget.ImageView d;
    /**
     * Filled from the fifth constructor argument, a LinearLayout; the root that ViewDataBinding
     * tracks is the separate _root argument.
     */
    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.LinearLayout f;
    @NonNull
    public final android.widget.LinearLayout g;
    @NonNull
    public final android.widget.LinearLayout h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.LinearLayout j;
    @NonNull
    public final com.lenovo.serviceit.account.myproducts.ProductSubscribeView k;
    @NonNull
    public final android.widget.RelativeLayout l;
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView p;
    @NonNull
    public final android.widget.TextView q;
    @NonNull
    public final com.lenovo.serviceit.support.warranty.WarrantyStatusView r;

    /**
     * Arguments map to fields only by position, and several share a type, such as six
     * LinearLayouts and five TextViews, so swapping two of them compiles but stores each under the
     * other's name.
     */
    public ItemMyProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View a
        , android.widget.RelativeLayout b
        , android.widget.ImageView c
        , android.widget.ImageView d
        , android.widget.LinearLayout rootView
        , android.widget.LinearLayout f
        , android.widget.LinearLayout g
        , android.widget.LinearLayout h
        , android.widget.TextView i
        , android.widget.LinearLayout j
        , com.lenovo.serviceit.account.myproducts.ProductSubscribeView k
        , android.widget.RelativeLayout l
        , android.widget.TextView m
        , android.widget.TextView n
        , android.widget.TextView o
        , android.widget.TextView p
        , android.widget.TextView q
        , com.lenovo.serviceit.support.warranty.WarrantyStatusView r) {
        // The base class gets the root and the observed-field count; none of the eighteen views is
        // checked for null here despite the annotations.
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.rootView = rootView;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
