/*
 * Binds the user manual fragment layout for the default configuration. The one-argument
 * constructor has mapBindings walk the root view into a seven-slot array, and the array
 * constructor casts each slot to its view type. Slot 0 is the root ConstraintLayout, and slots 1
 * to 6 are the ids listed in viewIdMap. No variables are held and no fields are observed, so
 * dirtyFlags only records whether a pass is pending: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reads it under the same lock.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentUserManualBindingImpl extends FragmentUserManualBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot numbers must stay below the size
     * given to mapBindings, here 7, and 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.divider, 2);
        viewIdMap.put(R.id.firstPane, 3);
        viewIdMap.put(R.id.swipeRefreshLayout, 4);
        viewIdMap.put(R.id.rvManual, 5);
        viewIdMap.put(R.id.emptyStub, 6);
    }

    /**
     * Starts at -1, so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout contentLayout;

    public FragmentUserManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    public FragmentUserManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both this class and the wide landscape variant extend the same base, so the views this
        // layout lacks are passed as null. Each slot follows viewIdMap; for example R.id.rvManual
        // is at 5, so the RecyclerView is cast from bindings[5].
        super(bindingComponent, root, 0
            , null
            , null
            , (android.view.View) bindings[2]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , null
            , null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag, which mapBindings used to find slot 0, is cleared before setRootTag
        // links the root view to this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x1 is the only flag this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored, and any variable id yields true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed, so no change can mark the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags;
            // hasPendingBindings then reports false until the next invalidateAll.
            dirtyFlags = 0L;
        }
    }

}
