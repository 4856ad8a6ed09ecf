/*
 * Binds the views of the FragmentPopStepThree layout: mapBindings fills a 20-entry array from the
 * static id table, and the constructor casts the slots into the base class. The included title
 * binding, at local field 0, is the only observed child. Its change events set bits in mDirtyFlags
 * under synchronized(this), and executeBindings clears them and runs the child's pending bindings.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * There are no layout variables, so rebinding consists only of running the included title binding.
 */
public class FragmentPopStepThreeBindingImpl extends FragmentPopStepThreeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes view_pop_title, whose binding goes into slot 1. The size of
        // 20 is the same slot count later passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"view_pop_title"},
            new int[] {1},
            new int[] {com.lenovo.serviceit.R.layout.view_pop_title});
        // Maps ids to slots 2 through 19. ivThree is put before ivTwo but keeps slot 5, because
        // SparseIntArray is keyed by id and insertion order does not matter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clTop, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivOne, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivThree, 5);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivTwo, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.vOne, 6);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.vTwo, 7);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvOne, 8);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTwo, 9);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvThree, 10);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.llDes, 11);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvFeedBack, 12);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvSerialNum, 13);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvTop, 14);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvContact, 15);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvBottom, 16);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvFile, 17);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvUpload, 18);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.popEmptyView, 19);
    }
    /**
     * The root ConstraintLayout from slot 0 is held here because the base constructor does not
     * receive it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPopStepThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 reserves local observed field 0 for popTitle. Arguments follow the base parameter
     * order, not slot order: the ImageViews come from slots 3, 5 and 4, and the RecyclerViews from
     * 16, 14 and 18. The second argument is null because no id in this table supplies it.
     */
    public FragmentPopStepThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , null
            , (com.lenovo.serviceit.databinding.ViewPopTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Registers the title as a child so its events reach onFieldChange with id 0. This relies
        // on popTitle, which the base constructor set from slot 1.
        setContainedBinding(popTitle);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 0x2 drops any pending 0x1 bit, since a full rebind covers
                // it. requestRebind then queues executeBindings.
                mDirtyFlags = 0x2L;
        }
        popTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after the lock is released, so the two locks never nest.
        if (popTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for every variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        popTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePopTitle((com.lenovo.serviceit.databinding.ViewPopTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 ORs in 0x1 and returns true to request a rebind; for example, flags of 0
     * become 0x1. Other fieldIds return false and change nothing.
     */
    private boolean onChangePopTitle(com.lenovo.serviceit.databinding.ViewPopTitleBinding binding, int fieldId) {
        // field id 0 means the whole included binding changed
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
        // The flags are cleared before the child runs, so a title change that arrives during
        // executeBindingsOn keeps its bit for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(popTitle);
    }
    // bit 0 (0x1L): included title changed, bit 1 (0x2L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
