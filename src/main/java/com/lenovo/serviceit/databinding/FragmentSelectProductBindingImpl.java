/*
 * Binds the default product selection layout, in which a RelativeLayout root, a CoordinatorLayout
 * and a CollapsingToolbarLayout each contain one of three included layouts. The constructor maps
 * six slots, stores the three container views, registers each included binding as contained and
 * marks everything dirty. Each included binding is an observed local field: a change in one sets
 * its own bit in mDirtyFlags. executeBindings clears all bits and then runs the pending bindings
 * of first, second and third, in that order. Invalidation, pending checks and the lifecycle owner
 * are forwarded to all three included bindings.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lenovo.serviceit.R;

public class FragmentSelectProductBindingImpl extends FragmentSelectProductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: three container views at 0 to 2 and three included bindings at 3 to 5. The
        // first argument of setIncludes is the slot of the containing view, so first sits in the
        // root (slot 0) and lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_select_product_first"},
            new int[] {3},
            new int[] {R.layout.fragment_select_product_first});
        // third is included inside the CoordinatorLayout at slot 1, and its binding lands in slot
        // 5.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_select_product_third"},
            new int[] {5},
            new int[] {R.layout.fragment_select_product_third});
        // second is included inside the CollapsingToolbarLayout at slot 2, and its binding lands
        // in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"fragment_select_product_second"},
            new int[] {4},
            new int[] {R.layout.fragment_select_product_second});
        // No views are looked up by id; every slot is filled from the include table or by
        // mapBindings walking the tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    public FragmentSelectProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentSelectProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives ids 0 to 2 to the included bindings. onFieldChange maps 0
        // to second, 1 to third and 2 to first, so that mapping, not the parameter order, decides
        // which dirty bit each binding sets.
        super(bindingComponent, root, 3
            , (FragmentSelectProductFirstBinding) bindings[3]
            , (FragmentSelectProductSecondBinding) bindings[4]
            , (FragmentSelectProductThirdBinding) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each of the three container views has its tag cleared; setRootTag then attaches this
        // binding to root.
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);
        // Links each included binding to this one as its container before the first invalidation.
        setContainedBinding(this.first);
        setContainedBinding(this.second);
        setContainedBinding(this.third);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1, 0x2 and 0x4 belong to the three local fields, so 0x8 is the next free
                // bit and marks a full rebind.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so a full rebind refreshes them and not just
        // this binding.
        first.invalidateAll();
        second.invalidateAll();
        third.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first. The included bindings are then asked in
        // turn, and the first one with pending work ends the check.
        if (first.hasPendingBindings()) {
            return true;
        }
        if (second.hasPendingBindings()) {
            return true;
        }
        if (third.hasPendingBindings()) {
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
        // Forwarded so each included binding observes with the same owner.
        first.setLifecycleOwner(lifecycleOwner);
        second.setLifecycleOwner(lifecycleOwner);
        third.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change from third arrives as local field 1 and goes to onChangeThird, which
        // sets bit 0x2 if the field id is 0. Any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSecond((FragmentSelectProductSecondBinding) object, fieldId);
            case 1 :
                return onChangeThird((FragmentSelectProductThirdBinding) object, fieldId);
            case 2 :
                return onChangeFirst((FragmentSelectProductFirstBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSecond(FragmentSelectProductSecondBinding Second, int fieldId) {
        // Only field id 0 marks the bit and returns true; other ids leave mDirtyFlags untouched
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThird(FragmentSelectProductThirdBinding Third, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirst(FragmentSelectProductFirstBinding First, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the included bindings run, so a change reported while
            // they execute sets a fresh bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Each call runs that included binding's pending bindings; this layout sets no view values
        // itself.
        executeBindingsOn(first);
        executeBindingsOn(second);
        executeBindingsOn(third);
    }
    // dirty flags: 0x1L second changed, 0x2L third changed, 0x4L first changed, 0x8L full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
