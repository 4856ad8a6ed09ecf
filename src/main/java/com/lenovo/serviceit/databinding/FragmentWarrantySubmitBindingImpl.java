/*
 * mapBindings fills a 13-slot array, with the root ScrollView at slot 0 and the views listed in
 * sViewsWithIds at slots 1 to 12. The second constructor casts each slot into its base-class
 * parameter. With no variables or observed fields, the overrides only set, test and clear
 * mDirtyFlags and hand the lifecycle owner to ViewDataBinding.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWarrantySubmitBindingImpl extends FragmentWarrantySubmitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the casts below and with the size 13 in the first
        // constructor. Adding a view means a new slot, a larger size and a matching cast.
        sViewsWithIds.put(com.lenovo.serviceit.R.id.contentLayout, 1);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.noPromotionImage, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.noPromotionText, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.serialNumberView, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.findProductNameText, 5);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.purchaseDateView, 6);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.invoiceTitleText, 7);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.invoiceImage, 8);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.removeImageButton, 9);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.imageErrorText, 10);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.submitButton, 11);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.dropDownItemMeasure, 12);
    }

    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentWarrantySubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentWarrantySubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by number. For example, dropDownItemMeasure, the second view
        // parameter, comes from slot 12, and serialNumberView, the eleventh, comes from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.lenovo.serviceit.support.warrantypromotion.WarrantyPromotionItemView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.lenovo.serviceit.support.warrantypromotion.WarrantyPromotionItemView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // If the inflated root were not a ScrollView, this cast would throw ClassCastException
        // while the binding is being built.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty until the first executeBindings, so hasPendingBindings returns
        // true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false, since this binding has no variables to accept.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialized before the constructor body runs despite its position, so invalidateAll's 0x1
     * replaces this all-ones starting value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
