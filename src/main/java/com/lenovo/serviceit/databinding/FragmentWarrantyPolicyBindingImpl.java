/*
 * mapBindings fills an 8-slot array, with the root at slot 0 and the seven id-mapped views at
 * slots 1 to 7. The second constructor then casts those slots into the base class fields. With no
 * variables or observed fields, the overrides only manage mDirtyFlags and forward the lifecycle
 * owner.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWarrantyPolicyBindingImpl extends FragmentWarrantyPolicyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the base constructor's parameter order. That is why
        // emptyStub (slot 7) is passed first, and ivSearch (slot 2) is passed after ivRefresh
        // (slot 3).
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivBack, 1);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivSearch, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivRefresh, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.llWebView, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.progressBar, 5);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.webContainer, 6);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.emptyStub, 7);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentWarrantyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentWarrantyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; the first executeBindings clears the
        // flags, so hasPendingBindings is true only until that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Nothing here observes LiveData, so this override only defers to ViewDataBinding.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run right after the super constructor returns and before the rest of the
     * constructor body. So even though it is declared last, this all-ones value is in place before
     * invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
