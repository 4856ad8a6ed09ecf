/*
 * Concrete binding for item_warranty_promotion that has no variables: it finds the layout's views
 * once and otherwise only tracks whether a rebind is pending. The first constructor runs
 * mapBindings over the root to fill an array of views. The second constructor casts the array
 * slots into the base class fields and then calls invalidateAll, which sets the dirty flag and
 * requests a rebind. executeBindings answers that request by clearing the flag, so
 * hasPendingBindings becomes false.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWarrantyPromotionBindingImpl extends ItemWarrantyPromotionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its index in the bindings array; index 0 is the root, so the five ids use 1
        // to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTitle, 1);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.modelNameText, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.inputLayout, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.inputView, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.errorText, 5);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemWarrantyPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemWarrantyPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow sViewsWithIds, for example errorText was put at 5, so bindings[5]
        // becomes errorText; the 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later DataBindingUtil.getBinding on that
        // view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding sets; any non-zero value reads as a pending
            // rebind.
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
        // Returns false for every id, so a caller learns that no variable was taken.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notice never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending until invalidateAll in the
     * constructor narrows it to 0x1 and executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
