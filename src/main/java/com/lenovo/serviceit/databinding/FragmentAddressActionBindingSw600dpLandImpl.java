/*
 * Binds the wide-landscape address action layout: a root ConstraintLayout, the included address
 * title layout and seven views found by ID, all placed in a nine-slot array that the second
 * constructor hands to the superclass. The only tracked input is the included title binding,
 * watched as local field 0. A whole-object change from it sets bit 0x1 in mDirtyFlags, and
 * invalidateAll sets bit 0x2. hasPendingBindings checks these bits and the title's own pending
 * state, and executeBindings clears the bits and runs the title's bindings, because this layout
 * binds no expressions of its own.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAddressActionBindingSw600dpLandImpl extends FragmentAddressActionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to the nine binding slots; the entry at slot 0 says the root view holds the
        // view_address_title include, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"view_address_title"},
                new int[]{1}, new int[]{com.lenovo.serviceit.R.layout.view_address_title});
        // Maps view IDs to slots 2 through 8. mapBindings stores each found view at its slot, and
        // the constructor's casts must use the same indices; for example, rvLeft sits at slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.sc2, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.line1, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.line2, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvLeft, 5);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.cb, 6);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvRight, 7);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.addressEmptyView, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 marks a title change and 0x2 a full invalidation. It starts at -1 (all bits
     * set), and the constructor's invalidateAll replaces that with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentAddressActionBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentAddressActionBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Local field count 1 reserves field 0 for the included title; the three nulls leave those
        // superclass fields empty in this layout.
        super(bindingComponent, root, 1
                , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[8]
                , (com.lenovo.serviceit.account.myaddresses.view.CheckBoxAndTextView) bindings[6]
                , (com.lenovo.serviceit.databinding.ViewAddressTitleBinding) bindings[1]
                , null
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , null
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , null
                , (androidx.core.widget.NestedScrollView) bindings[2]
        );
        // Registers the title as a child of this binding, so the title asks this binding to rebind
        // rather than scheduling its own pass.
        setContainedBinding(this.title);


        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced; the value stays nonzero,
            // so a rebind is still pending.
            mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewAddressTitle((com.lenovo.serviceit.databinding.ViewAddressTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewAddressTitle(com.lenovo.serviceit.databinding.ViewAddressTitleBinding ViewAddressTitle, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // Example: after invalidateAll the flags are 0x2, a title change makes them 0x3,
                // and executeBindings later resets them to 0.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
