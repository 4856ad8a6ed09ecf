/*
 * Concrete binding for the submit-issue dialog layout. mapBindings fills 15 slots: the root
 * FrameLayout in slot 0 and 14 views with ids in slots 1 to 14, with no included layouts. The
 * second constructor casts each slot into the base class's parameters. After that only one dirty
 * flag remains, raised by invalidateAll and cleared by executeBindings, because the layout has
 * neither variables nor observed fields.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSubmitIssueDialogBindingImpl extends FragmentSubmitIssueDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // null because the layout includes no other layout, so mapBindings works from the id table
        // alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.keyDropdown, 1);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.valueDropdown, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.emailInput, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.descriptionInput, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.descriptionCounter, 5);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.uploadArea, 6);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.uploadHintLayout, 7);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.uploadButton, 8);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.fileInfoLayout, 9);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.fileNameText, 10);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.attachmentNameText, 11);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.submitButton, 12);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.cancelButton, 13);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.loadingView, 14);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentSubmitIssueDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot in sViewsWithIds (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentSubmitIssueDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. Arguments follow base order, not slot order: attachmentNameText reads
        // bindings[11], cancelButton bindings[13], and keyDropdown bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag from the root FrameLayout; setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the full-invalidate bit, since no local field bits come before it.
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
        // Returns false for every id: this binding takes no variables. The step bindings return
        // true here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the base is told; there is no included binding to forward to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views; clearing the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared last, but as a field initializer it is set to -1L (every bit) right after the base
     * constructor returns. That is before the constructor body calls invalidateAll, which then
     * leaves it at 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
