/*
 * Holds fourteen final view references named a through n, which a subclass passes to the
 * constructor in that order. The class adds no behavior beyond ViewDataBinding. The types are an
 * EmptyViewStub, four ImageViews, two RelativeLayouts, a RecyclerView, a SwipeRefreshLayout, a
 * ProductSortView, a Toolbar and three TextViews.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_user_product: a empty view, b add, c/l date sort, d/m search, e/n warranty filter, f/g their tabs, h list, i refresh, j sort panel, k toolbar.
 */
public abstract class FragmentUserProductBinding extends ViewDataBinding {
    @NonNull
    public final com.lenovo.serviceit.common.widget.EmptyViewStub a;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final android.widget.ImageView d;
    @NonNull
    public final android.widget.ImageView e;
    @NonNull
    public final android.widget.RelativeLayout f;
    @NonNull
    public final android.widget.RelativeLayout g;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView h;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout i;
    @NonNull
    public final com.lenovo.serviceit.account.myproducts.widget.ProductSortView j;
    @NonNull
    public final androidx.appcompat.widget.Toolbar k;
    @NonNull
    public final android.widget.TextView l;
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.TextView n;

    /**
     * Each argument is assigned to the field with the same letter. b to e are all ImageView and l
     * to n are all TextView, so only the argument order decides which view each letter gets, and a
     * misordered call still compiles.
     */
    public FragmentUserProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lenovo.serviceit.common.widget.EmptyViewStub a
        , android.widget.ImageView b
        , android.widget.ImageView c
        , android.widget.ImageView d
        , android.widget.ImageView e
        , android.widget.RelativeLayout f
        , android.widget.RelativeLayout g
        , androidx.recyclerview.widget.RecyclerView h
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout i
        , com.lenovo.serviceit.account.myproducts.widget.ProductSortView j
        , androidx.appcompat.widget.Toolbar k
        , android.widget.TextView l
        , android.widget.TextView m
        , android.widget.TextView n) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
