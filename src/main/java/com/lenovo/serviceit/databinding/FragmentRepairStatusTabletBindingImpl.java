/*
 * Binds the tablet repair status layout, whose first status section is an included layout with its
 * own binding and whose second section is a RepairStatusSecondView. mapBindings fills a 3-slot
 * array, and the constructor stores the slots and registers the first status binding as a child.
 * Invalidation, pending checks, the lifecycle owner and rebinds are forwarded to it. A change
 * reported by the child sets bit 0x1, while invalidateAll sets 0x2.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.rsc.RepairStatusSecondView;

public class FragmentRepairStatusTabletBindingImpl extends FragmentRepairStatusTabletBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 the included first status binding. Slot 2 is
        // the view with id statusView, which becomes secondStatus.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"view_repair_status_first"}
            , new int[] {1}
            , new int[] {R.layout.view_repair_status_first});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusView, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentRepairStatusTabletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentRepairStatusTabletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // guideline is passed as null because this layout maps no such view, and local field 0 is
        // reserved for the first status binding.
        super(bindingComponent, root, 1
            , null
            , (ViewRepairStatusFirstBinding) bindings[1]
            , (RepairStatusSecondView) bindings[2]
            );
        // Placed after the super call because that is where firstStatus gets its value.
        setContainedBinding(this.firstStatus);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the child exists when invalidateAll forwards to it; it replaces the
        // all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full invalidation also invalidates the child so its views are rebound too.
        firstStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts as pending while the child has unbound changes.
        if (firstStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the child so both observe under the same lifecycle.
        firstStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstStatusChanged((ViewRepairStatusFirstBinding) object, fieldId);
        }
        return false;
    }
    // Marks the included first status binding as dirty when it reports a change of all fields
    public final boolean onFirstStatusChanged(ViewRepairStatusFirstBinding FirstStatusBinding, int fieldId) {
        // Field id 0 means all of the child's fields changed. Bit 0x1 is OR-ed in, so the flags
        // read 0x3 if invalidateAll's 0x2 is still pending, and returning true asks the framework
        // for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears the flags, then flushes the child's pending rebind; nothing here has expressions
        // of its own.
        executeBindingsOn(firstStatus);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
