/*
 * Maps an inflated fragment_step_three tree into five slots: the root LinearLayout at 0, the
 * callback_step_top include's binding at 1, and item1 to item3 at 2 to 4. It then passes them to
 * the base class. The binding keeps only a dirty flag and forwards invalidation, pending checks,
 * the lifecycle owner and execution to callbackStepTop.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binds fragment_step_three. The layout has no variables, so only the views are handed to the base
 * class.
 */
public class FragmentStepThreeBindingImpl extends FragmentStepThreeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the slot count passed to mapBindings. Because the include's binding takes
        // slot 1, the id map starts at 2. For example, R.id.item2 lands in slot 3 and becomes the
        // item2 field.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"callback_step_top"},
            new int[] {1},
            new int[] {R.layout.callback_step_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item1, 2);
        sViewsWithIds.put(R.id.item2, 3);
        sViewsWithIds.put(R.id.item3, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentStepThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentStepThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lenovo.serviceit.databinding.CallbackStepTopBinding) bindings[1]
            , (com.lenovo.serviceit.support.callback.view.CallBackItemView) bindings[2]
            , (com.lenovo.serviceit.support.callback.view.CallBackItemView) bindings[3]
            , (com.lenovo.serviceit.support.callback.view.CallBackItemView) bindings[4]
            );
        // Must run after super, which sets callbackStepTop. Registering it routes the header's
        // rebind requests through this binding.
        setContainedBinding(this.callbackStepTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first pass also runs the header's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the lock, then invalidates the header and schedules a rebind outside
        // it. Skipping the header call would leave it stale on a full invalidation.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        callbackStepTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while the local flag is non-zero or the header still has work. The header is
        // queried after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (callbackStepTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the header the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        callbackStepTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag first, so a change during the pass is not lost, then runs the header's
        // pending bindings immediately. The class binds nothing of its own.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(callbackStepTop);
    }
}
