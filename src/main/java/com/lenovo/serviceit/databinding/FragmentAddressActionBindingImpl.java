/*
 * Binds the address action layout, which includes the title layout as a nested binding.
 * mapBindings fills a seven-slot array: slot 0 holds the ConstraintLayout root, slot 1 the title
 * include and slots 2 to 6 the id-tagged views. The constructor casts those slots and passes null
 * for the views this layout lacks. The title binding is contained and observed as local field 0,
 * so invalidation, pending checks, lifecycle owner and execution all propagate to it.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAddressActionBindingImpl extends FragmentAddressActionBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 7 to match the bindings array; only index 0, the root, hosts an include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The title layout included under the root is placed in slot 1 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"view_address_title"},
            new int[] {1},
            new int[] {com.lenovo.serviceit.R.layout.view_address_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.sc, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.lin, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rv, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.cb, 5);
        // The addressEmptyView id lands in slot 6, which the constructor passes as emptyView.
        sViewsWithIds.put(com.lenovo.serviceit.R.id.addressEmptyView, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddressActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentAddressActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included title binding.
        super(bindingComponent, root, 1
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[6]
            , (com.lenovo.serviceit.account.myaddresses.view.CheckBoxAndTextView) bindings[5]
            , (com.lenovo.serviceit.databinding.ViewAddressTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , null
            , null
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , null
            );
        // Registers title as a child, so a rebind requested by title is routed through this
        // binding.
        setContainedBinding(this.title);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidation and bit 0x1 is kept for changes reported by title,
            // so after invalidateAll and a title change the flags read 3.
            mDirtyFlags = 2;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if the title still has unexecuted bindings, even when this binding's own flags
        // are clear.
        if (title.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAddressTitleChanged((com.lenovo.serviceit.databinding.ViewAddressTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onAddressTitleChanged(com.lenovo.serviceit.databinding.ViewAddressTitleBinding AddressTitle, int fieldId) {
        switch (fieldId) {
            // any change of the included title binding
            case 0: {
                synchronized(this) {
                        // Returning true after setting bit 0x1 makes ViewDataBinding request a
                        // rebind of this binding.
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
        // Runs after the flags are cleared, so title's bindings execute on every pass no matter
        // which bit was set.
        executeBindingsOn(title);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
