/*
 * Keeps references to the product row's ivProduct picture, name text, tvWarrayDays text and ivAdd
 * icon, each set once in the constructor and final. The class has no inflate or bind factories of
 * its own.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one row of the select-product list.
 */
public abstract class ItemProductListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAdd;
    @NonNull
    public final android.widget.ImageView ivProduct;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvWarrayDays;

    /**
     * Parameter order is ivAdd, ivProduct, tvProductName, tvWarrayDays, and the subclass must
     * follow that order when it casts its slots.
     */
    public ItemProductListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAdd
        , android.widget.ImageView ivProduct
        , android.widget.TextView tvProductName
        , android.widget.TextView tvWarrayDays) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivProduct = ivProduct;
        this.tvProductName = tvProductName;
        this.tvWarrayDays = tvWarrayDays;
    }
}
