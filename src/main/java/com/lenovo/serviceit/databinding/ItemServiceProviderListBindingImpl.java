/*
 * Builds the provider row binding. mapBindings fills a seven-slot array: the root LinearLayout at
 * slot 0 and the six child views at slots 1 to 6 as listed in sViewsWithIds, which match the base
 * class parameters in order. Nothing is bound to data, so executeBindings only clears mDirtyFlags,
 * which invalidateAll sets and hasPendingBindings tests under the object's lock.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binds item_service_provider_list. The layout has no variables, so only the views are handed to
 * the base class.
 */
public class ItemServiceProviderListBindingImpl extends ItemServiceProviderListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.call_ll, 1);
        sViewsWithIds.put(R.id.center_name, 2);
        sViewsWithIds.put(R.id.center_street, 3);
        sViewsWithIds.put(R.id.direction_ll, 4);
        sViewsWithIds.put(R.id.distance, 5);
        // The resource ids use underscores while the fields use camel case. Only the slot numbers
        // tie each id to its field, so call_ll in slot 1 becomes callLl.
        sViewsWithIds.put(R.id.work_hour, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemServiceProviderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemServiceProviderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is set before a rebind is requested; it sets the flag to 0x1,
        // replacing the initial -1.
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
        return true;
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
}
