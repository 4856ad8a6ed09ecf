/*
 * Fills ViewPopTitleBinding from a layout whose root is the Toolbar itself, so slot 0 becomes the
 * toolbar field rather than a separate root view. mapBindings fills a three-slot array and the
 * array constructor casts the slots. With no expressions bound, the dirty-flag methods only mark
 * and clear one pending pass.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class ViewPopTitleBindingImpl extends ViewPopTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // R.id.save takes slot 1 and R.id.next slot 2; slot 0 is the Toolbar root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.save, 1);
        sViewsWithIds.put(R.id.next, 2);
    }


    public ViewPopTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ViewPopTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is nextButton, saveButton, toolbar, so slots go in as 2, 1, 0.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (Toolbar) bindings[0]
        );
        // The root's layout tag is cleared through the toolbar field, since no separate root field
        // exists.
        this.toolbar.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
