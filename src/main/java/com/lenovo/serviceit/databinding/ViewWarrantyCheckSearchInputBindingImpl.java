/*
 * Finds the search-input views once by id, casts them into the superclass fields, and tracks a
 * single dirty flag. invalidateAll sets the flag and asks for a rebind, and hasPendingBindings
 * reads it under the object's lock. executeBindings clears it without touching any view, because
 * nothing is bound from data.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewWarrantyCheckSearchInputBindingImpl extends ViewWarrantyCheckSearchInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(com.lenovo.serviceit.R.id.input_edit, 1);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.search_button, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.error_text, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.help_link, 4);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ViewWarrantyCheckSearchInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ViewWarrantyCheckSearchInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is errorText, helpLink, inputEdit, searchButton, so slots 3, 4, 1,
        // 2 are read.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, replacing the all-ones initial flag with 1.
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
        // Returns false for every id, reporting that no variable was taken.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Adds nothing to the inherited behavior.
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
     * Every bit is set at first (-1), which already counts as pending before invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
