/*
 * Exposes a FrameLayout-rooted layout as FragmentProductListBinding; the layout has three views
 * with ids and no includes or variables. The two-argument constructor has mapBindings fill a
 * four-slot array, and the other constructor casts slots 1 to 3 into the base fields. Because
 * executeBindings has no expressions to apply, mDirtyFlags only records whether a pass is still
 * pending.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProductListBindingImpl extends FragmentProductListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, null is passed to mapBindings; the slot count of 4 is the root
        // at 0 plus the three mapped views at 1 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.sflRefresh, 1);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.recycler_view, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.emptyView, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    public FragmentProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange always returns false. Arguments
        // follow the base constructor, so emptyView at slot 3 comes first and sflRefresh at slot 1
        // comes last.
        super(bindingComponent, root, 0
            , (com.lenovo.serviceit.common.widget.EmptyView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, and replaces the all-ones starting value of mDirtyFlags
        // with 0x1 before scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind schedules executeBindings, whose only
                // effect is clearing it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id and value is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, because no expressions or included bindings need
        // updating.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: bit 0 set on a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
