/*
 * Binds the wide-screen product selection layout, in which all three included layouts sit directly
 * inside a RelativeLayout root. The included bindings are observed local fields: a change in one
 * sets its bit in mDirtyFlags. executeBindings clears the flags and then runs first, second and
 * third, in that order. Invalidation, pending checks and the lifecycle owner are forwarded to all
 * three, so a caller only deals with this outer binding.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.R;

public class FragmentSelectProductBindingSw600dpImpl extends FragmentSelectProductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0 and the three included bindings. A single setIncludes call on
        // slot 0 lists all three, placing first, second and third in slots 1, 2 and 3 in that
        // order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_select_product_first", "fragment_select_product_second", "fragment_select_product_third"},
            new int[] {1, 2, 3},
            new int[] {R.layout.fragment_select_product_first,
                R.layout.fragment_select_product_second,
                R.layout.fragment_select_product_third});
        // There are no id lookups; the root and the three includes fill all four slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentSelectProductBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentSelectProductBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, ids 0 to 2, belong to the included bindings; onFieldChange routes 0
        // to second, 1 to third and 2 to first.
        super(bindingComponent, root, 3
            , (FragmentSelectProductFirstBinding) bindings[1]
            , (FragmentSelectProductSecondBinding) bindings[2]
            , (FragmentSelectProductThirdBinding) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers each included binding as contained by this one.
        setContainedBinding(this.first);
        setContainedBinding(this.second);
        setContainedBinding(this.third);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit after the three field bits 0x1, 0x2 and 0x4, and it marks a full
                // rebind. Assigning it clears any field bits already set.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too; otherwise their own bindings would not be refreshed by
        // a full rebind.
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
        // Any included binding with pending work makes this one report pending too, checked in
        // first, second, third order.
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
        // Forwarded so each included binding observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        first.setLifecycleOwner(lifecycleOwner);
        second.setLifecycleOwner(lifecycleOwner);
        third.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: when second reports local field 0 with field id 0, onChangeSecond sets bit 0x1
        // and returns true. Unlisted local field ids fall through to false.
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
    private boolean onChangeSecond(FragmentSelectProductSecondBinding Second, int fieldId) {
        // Other field ids return false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThird(FragmentSelectProductThirdBinding Third, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirst(FragmentSelectProductFirstBinding First, int fieldId) {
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
            // Cleared first so that changes raised during the included passes are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Included bindings execute in first, second, third order; this layout sets nothing on its
        // own views.
        executeBindingsOn(first);
        executeBindingsOn(second);
        executeBindingsOn(third);
    }
    // dirty flags: 0x1L second changed, 0x2L third changed, 0x4L first changed, 0x8L full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
