/*
 * Fills ViewProfileItemTextBinding from a ConstraintLayout-rooted layout with nine id-bearing
 * views. The public constructor has mapBindings walk the tree into a ten-slot array keyed by
 * sViewsWithIds. The array constructor casts each slot into the base fields in parameter order.
 * With no expressions bound, invalidateAll, hasPendingBindings and executeBindings only set, read
 * and clear mDirtyFlags under the object's lock.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lenovo.serviceit.R;

public class ViewProfileItemTextBindingImpl extends ViewProfileItemTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 follow this list, from clKey to bottom; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clKey, 1);
        sViewsWithIds.put(R.id.tvKey, 2);
        sViewsWithIds.put(R.id.tvMustHave, 3);
        sViewsWithIds.put(R.id.clContent, 4);
        sViewsWithIds.put(R.id.inputLayoutNormal, 5);
        sViewsWithIds.put(R.id.inputLayoutDrop, 6);
        sViewsWithIds.put(R.id.autoCompleteTextView, 7);
        sViewsWithIds.put(R.id.barrierContent, 8);
        sViewsWithIds.put(R.id.bottom, 9);
    }


    @NonNull
    public final ConstraintLayout mboundView0;

    public ViewProfileItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ViewProfileItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order: autoCompleteTextView from slot 7 first,
        // tvMustHave from slot 3 last.
        super(bindingComponent, root, 0
                , (AutoCompleteTextView) bindings[7]
                , (Barrier) bindings[8]
                , (View) bindings[9]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // The root, slot 0, is kept in mboundView0 as a ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one pass pending so executeBindings runs on an upcoming frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
