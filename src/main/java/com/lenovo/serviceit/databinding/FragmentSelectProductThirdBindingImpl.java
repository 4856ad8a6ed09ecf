/*
 * Binds the third product-selection sub-layout, whose root is a NestedScrollView holding three
 * views found by ID. With no variables or observed fields, invalidateAll marks one flag and
 * requests a rebind, and executeBindings only clears it.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentSelectProductThirdBindingImpl extends FragmentSelectProductThirdBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View IDs map to slots 1 to 3; slot 0 is the root scroll view, so the array has 4
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvProductTitle, 1);
        sViewsWithIds.put(R.id.rvProductList, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;

    public FragmentSelectProductThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 4-slot array from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentSelectProductThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the slots are passed in reverse slot order (3, 2, 1) to match the
        // superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (com.lenovo.serviceit.common.widget.EmptyView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout's binding tag on the root scroll view after taking it from slot 0.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks the whole binding dirty, since no variable exists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings, so only this flag can be pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; clearing the flag ends the pending bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
