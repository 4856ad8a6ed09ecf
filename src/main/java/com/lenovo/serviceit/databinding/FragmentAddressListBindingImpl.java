/*
 * Binds the default address list layout: a root ConstraintLayout, the included address title
 * layout, a RecyclerView and an empty view, held in a four-slot array. The title binding is the
 * only tracked input, as local field 0. A whole-object change from it sets dirty bit 0x1, and
 * invalidateAll sets 0x2 and also invalidates the title. executeBindings clears the bits and then
 * runs the title's bindings, since this layout binds no expressions itself.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAddressListBindingImpl extends FragmentAddressListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 is the view_address_title include, and 2 and 3 are the
        // views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_address_title"},
                new int[]{1}, new int[]{com.lenovo.serviceit.R.layout.view_address_title});
        // Slot indices here must match the casts in the constructor: rvAddressList is slot 2 and
        // addressEmptyView is slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvAddressList, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.addressEmptyView, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FragmentAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The final null is rvAddressListLand, which this layout does not contain.
        super(bindingComponent, root, 1
                , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[3]
                , (com.lenovo.serviceit.databinding.ViewAddressTitleBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , null
        );
        setContainedBinding(this.viewAddressTitle);


        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        viewAddressTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding's own bits are nonzero, even if the title has nothing pending,
        // or when the title itself is pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewAddressTitle.hasPendingBindings()) {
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
                // and executeBindings resets them to 0.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewAddressTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewAddressTitle);
    }
    /* flag mapping
        flag 0 (0x1L): viewAddressTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
