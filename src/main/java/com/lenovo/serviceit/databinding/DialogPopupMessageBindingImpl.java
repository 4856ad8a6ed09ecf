/*
 * Concrete popup message binding. It lets mapBindings gather four views and passes them to the
 * base class, with the root ConstraintLayout going into the base's root field. There are no
 * variables, so executeBindings only resets the dirty flag that the constructor's invalidateAll
 * set.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

/**
 * Binding for dialog_popup_message. It has no variables, so its only state is whether a rebind is pending.
 */
public class DialogPopupMessageBindingImpl extends DialogPopupMessageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root, so these ids take slots 1 to 3.
        sViewsWithIds.put(R.id.clImage, 1);
        sViewsWithIds.put(R.id.ivPopup, 2);
        sViewsWithIds.put(R.id.ivCancel, 3);
    }
    // views

    public DialogPopupMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogPopupMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is clImage, ivCancel, ivPopup, root, so the slots are read as 1, 3, 2, 0.
        // bindings[0] is the root layout itself.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // this.root is the base class's field. The constructor parameter named root shadows it, so
        // the prefix is required here.
        this.root.setTag(null);
        setRootTag(root);
        // Queues one bind pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value counts as pending.
            mDirtyFlags = 1;
        }
        // The pass runs on a later frame, not here.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set while storing nothing, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are applied, so this only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
