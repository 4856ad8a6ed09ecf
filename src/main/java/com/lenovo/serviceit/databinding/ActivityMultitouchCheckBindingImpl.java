/*
 * Binds the multitouch-check layout to its views, with no variables or expressions. sViewsWithIds
 * assigns the four views with ids to slots 1 to 4 of the array that mapBindings fills, and slot 0
 * holds the root layout. The second constructor passes those slots to the base class in its
 * parameter order. One dirty-flag word, read and written under the instance lock, records whether
 * a rebind is pending.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class ActivityMultitouchCheckBindingImpl extends ActivityMultitouchCheckBinding {

    /**
     * No included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hardware_multi_touch_surfaceview, 1);
        sViewsWithIds.put(R.id.hardware_multi_touch_textview, 2);
        sViewsWithIds.put(R.id.flconfig, 3);
        sViewsWithIds.put(R.id.count, 4);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityMultitouchCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 is the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }
    public ActivityMultitouchCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order rather than the slot order: bindings[4] is
        // count, bindings[3] is flconfig, bindings[1] is the surface view and bindings[2] is the
        // touch text view.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (FrameLayout) bindings[3]
            , (SurfaceView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flag value with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag; there is nothing else to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
