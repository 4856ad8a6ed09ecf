/*
 * Concrete binding for the country-mismatch dialog. Its constructor has mapBindings collect the
 * root MaxHeightFrameLayout and the four id'd text views, then passes the text views up in the
 * base class's field order. The layout has no variables, so the dirty flag is the only state.
 * Construction marks it and requests a rebind, and executeBindings just clears it.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogPopCountryNotMatchBindingImpl extends DialogPopCountryNotMatchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order listed here: tvTitle 1, tvDesc 2, tvYes 3, tvNo 4. Slot 0 is the
        // root.
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTitle, 1);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvDesc, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvYes, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvNo, 4);
    }

    @NonNull
    public final com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout mboundView0;

    public DialogPopCountryNotMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogPopCountryNotMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes tvDesc, tvNo, tvTitle, tvYes, so the slots are read as 2, 4,
        // 1, 3. Reading them as 1 to 4 would put the title view into the tvDesc field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout) bindings[0];
        // Clears the plain tag on the root frame layout that mapBindings relied on.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame.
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
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only forwards to the base class. With no observable data there is nothing else to hook
        // to the lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing ever needs a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Sets no view values, and only ends the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared after the constructors, but still set before their bodies run, so the 1 written by
     * invalidateAll is not overwritten.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
