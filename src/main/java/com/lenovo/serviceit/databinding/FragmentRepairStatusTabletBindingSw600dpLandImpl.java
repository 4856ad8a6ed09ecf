/*
 * Binds the landscape wide-screen repair status layout: a ConstraintLayout root holding one
 * included first-status layout, a Guideline and a RepairStatusSecondView. The constructor maps the
 * view tree into a four-slot array, hands the typed slots to the superclass and marks everything
 * dirty. A change reported by the included binding sets a bit in mDirtyFlags. executeBindings then
 * clears the flags and runs the included binding's pending work, and does nothing else.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the included binding so
 * both stay in step.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.rsc.RepairStatusSecondView;

public class FragmentRepairStatusTabletBindingSw600dpLandImpl extends FragmentRepairStatusTabletBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots match the count passed to mapBindings. The single include sits inside slot 0,
        // the root, and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_repair_status_first"},
            new int[] {1},
            new int[] {R.layout.view_repair_status_first});
        // These views are located by resource id: divider goes to slot 2 and statusView to slot 3,
        // the slots the constructor casts them from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.statusView, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentRepairStatusTabletBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentRepairStatusTabletBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included binding, so its changes
        // arrive in onFieldChange as case 0.
        super(bindingComponent, root, 1
            , (Guideline) bindings[2]
            , (ViewRepairStatusFirstBinding) bindings[1]
            , (RepairStatusSecondView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.firstStatus);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 belongs to the one local field, so the next bit, 0x2, marks a full
                // rebind. Assigning rather than OR-ing drops any pending field bit, which the full
                // rebind covers.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well; without this its own bindings would not be
        // refreshed by a full rebind.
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
        // Pending work in the included binding also counts, so this binding is not reported
        // settled while its child still has work.
        if (firstStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        firstStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstView((ViewRepairStatusFirstBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstView(ViewRepairStatusFirstBinding FirstView, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any work starts, so a change arriving
            // during execution sets a fresh bit and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings; no views of this layout are set here.
        executeBindingsOn(firstStatus);
    }
    // dirty flags: 0x1L the included first status view changed, 0x2L full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
