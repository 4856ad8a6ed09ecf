/*
 * Binds the tablet-landscape variant of the product selection screen, which holds three included
 * sub-layouts (first, second and third) inside two linear layouts. The constructor takes the view
 * slots found by mapBindings, passes the three included bindings to the superclass and keeps the
 * two layouts itself. All later work passes down to the three children: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each visit the children after handling
 * this binding's own mDirtyFlags. onFieldChange turns a whole-binding change in a child into one
 * bit of mDirtyFlags, and executeBindings clears every bit.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentSelectProductBindingSw600dpLandImpl extends FragmentSelectProductBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the five slots that mapBindings fills below: two layouts (0 and 1) and
        // three included bindings (2 to 4).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 0 holds the third include, whose binding lands in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_select_product_third"},
            new int[] {4},
            new int[] {R.layout.fragment_select_product_third});
        // The view in slot 1 holds the first and second includes, whose bindings land in slots 2
        // and 3 in that order.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_select_product_first", "fragment_select_product_second"},
            new int[] {2, 3},
            new int[] {R.layout.fragment_select_product_first, R.layout.fragment_select_product_second});
        // No view is found by ID here; every slot comes from a layout tag or from an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;

    public FragmentSelectProductBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and returns a 5-element array laid out as
        // sIncludes describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSelectProductBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included binding; their indices 0 to 2 are the ones
        // onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.lenovo.serviceit.databinding.FragmentSelectProductFirstBinding) bindings[2]
            , (com.lenovo.serviceit.databinding.FragmentSelectProductSecondBinding) bindings[3]
            , (com.lenovo.serviceit.databinding.FragmentSelectProductThirdBinding) bindings[4]
            );
        // Ties the included binding to this one, so that its rebinds run as part of this binding's
        // rebind.
        setContainedBinding(this.first);
        this.firstLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on this view to mark it for binding; the view itself is
        // kept in the field.
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        setContainedBinding(this.second);
        setContainedBinding(this.third);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Starts the first bind; it replaces the all-ones start value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the child bits 0x1 to 0x4 need not stay set, because
                // each child is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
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
        // Checked in order and stops at the first child that still has work; for example, if only
        // third is dirty, all three checks run.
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
        // The layout declares no variables, so nothing is stored and any variableId is reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each child, so the children observe with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        first.setLifecycleOwner(lifecycleOwner);
        second.setLifecycleOwner(lifecycleOwner);
        third.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field index to the child binding: 0 is second, 1 is third and 2 is first,
        // which does not follow the include order.
        switch (localFieldId) {
            case 0 :
                return onSecondChanged((com.lenovo.serviceit.databinding.FragmentSelectProductSecondBinding) object, fieldId);
            case 1 :
                return onThirdChanged((com.lenovo.serviceit.databinding.FragmentSelectProductThirdBinding) object, fieldId);
            case 2 :
                return onFirstChanged((com.lenovo.serviceit.databinding.FragmentSelectProductFirstBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-binding change and returns true so a rebind follows; any other
     * field id is ignored.
     */
    private boolean onSecondChanged(com.lenovo.serviceit.databinding.FragmentSelectProductSecondBinding SecondBinding, int fieldId) {
        // field id 0 marks a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdChanged(com.lenovo.serviceit.databinding.FragmentSelectProductThirdBinding ThirdBinding, int fieldId) {
        // Same rule for third, using bit 0x2; for example, flags 0x8 become 0xA.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstChanged(com.lenovo.serviceit.databinding.FragmentSelectProductFirstBinding FirstBinding, int fieldId) {
        // Same rule for first, using bit 0x4.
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
            // Clearing before the children run means a change that arrives while they execute sets
            // a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Executes any pending bindings of each child in turn.
        executeBindingsOn(first);
        executeBindingsOn(second);
        executeBindingsOn(third);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): second
        flag 1 (0x2L): third
        flag 2 (0x4L): first
        flag 3 (0x8L): null
    flag mapping end*/
}
