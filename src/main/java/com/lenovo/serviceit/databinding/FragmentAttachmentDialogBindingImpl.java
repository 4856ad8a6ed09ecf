/*
 * Binds the attachment dialog layout, which has no includes, variables or observed fields.
 * mapBindings places the root MaxHeightFrameLayout in slot 0 and seven views found by ID in slots
 * 1 to 7, and the constructor casts each slot into the superclass fields. Its dirty state is a
 * single bit that invalidateAll sets and executeBindings clears, with nothing else to bind.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAttachmentDialogBindingImpl extends FragmentAttachmentDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.cardView, 1);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTitle, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.llFile, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvMessage, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivFile, 5);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvOk, 6);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.empty_view, 7);
    }

    public long mDirtyFlags = -1L;

    public FragmentAttachmentDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentAttachmentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Local field count is 0 because nothing is observed. Slot 0 doubles as the
        // maxHeightFrameLayout field, so the root needs no field of its own.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );


        this.maxHeightFrameLayout.setTag(null);
        setRootTag(root);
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
        // No local fields exist, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the bit is the whole pass; hasPendingBindings then returns false until the
        // next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
