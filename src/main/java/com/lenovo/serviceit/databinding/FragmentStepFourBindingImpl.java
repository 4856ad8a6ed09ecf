/*
 * Binds the fourth callback step layout, which includes the step header as a child binding. The
 * static tables place the include in slot 1, under the root view in slot 0, and the RecyclerView
 * in slot 2. The parent registers the child as observed field 0 and forwards invalidation, pending
 * checks, lifecycle owner and execution to it, so the two bindings refresh together. A change the
 * child reports for all its fields sets dirty bit 0x1 here.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.R;

public class FragmentStepFourBindingImpl extends FragmentStepFourBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The argument 3 sizes the include table to the total slot count, matching the 3 given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the view that contains the include, the root here. It places the
        // callback_step_top layout in slot 1, so mapBindings stores a CallbackStepTopBinding in
        // that slot rather than a plain View.
        sIncludes.setIncludes(0, 
            new String[] {"callback_step_top"},
            new int[] {1},
            new int[] {R.layout.callback_step_top});
        // Only the RecyclerView needs an id entry. Slot 2 follows the include's slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public  long mDirtyFlags = -1L;
    public FragmentStepFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the included header binding and rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentStepFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed field 0 for the included binding. That is
        // the only localFieldId that onFieldChange accepts.
        super(bindingComponent, root, 1
            , (com.lenovo.serviceit.databinding.CallbackStepTopBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registering the child as a contained binding ties it to this binding. Changes it reports
        // then arrive through onFieldChange with localFieldId 0.
        setContainedBinding(this.callbackStepTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the general invalidate flag, separate from bit 0x1, which records a
                // change in the child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both bindings run a full pass on the next rebind.
        callbackStepTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (callbackStepTop.hasPendingBindings()) {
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
        // Passing the owner on lets the included header follow the same lifecycle as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        callbackStepTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included header. Any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCallbackStepTop((CallbackStepTopBinding) object, fieldId);
    }

    /**
     * Only a change to all fields (fieldId 0) counts. For example, flags of 0x2 become 0x3 and the
     * method returns true. Any other fieldId returns false and leaves the flags unchanged.
     */
    public final boolean onChangeCallbackStepTop(CallbackStepTopBinding callbackStepTop, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // The lock keeps this update from racing with the reset in executeBindings.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change that the child reports
            // during its pass marks this binding dirty again.
            mDirtyFlags = 0;
        }
        // The child's bindings run as part of this pass. This binding has no expressions of its
        // own.
        executeBindingsOn(callbackStepTop);
    }
    /* flag mapping
        flag 0 (0x1L): callbackStepTop
        flag 1 (0x2L): null
    flag mapping end*/
}
