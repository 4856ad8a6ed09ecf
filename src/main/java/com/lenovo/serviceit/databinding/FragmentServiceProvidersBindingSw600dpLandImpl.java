/*
 * Binds the tablet-landscape variant of the service-providers layout. It has the same six views
 * found by ID under a RelativeLayout root as the default variant, but the ViewPager and provider
 * info swap slots. With no variables or observed fields, invalidateAll only marks one flag and
 * requests a rebind, and executeBindings clears that flag.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentServiceProvidersBindingSw600dpLandImpl extends FragmentServiceProvidersBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Differs from the default variant only in slots 4 and 5: here provider info is slot 4 and
        // the ViewPager is slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivSearch, 2);
        sViewsWithIds.put(R.id.distance_selector, 3);
        sViewsWithIds.put(R.id.provider_info, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.error_view, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentServiceProvidersBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array; slot 0 holds the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentServiceProvidersBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow this variant's slots, so provider info reads slot 4 and the ViewPager
        // reads slot 5; copying the default variant's indices would cause a ClassCastException.
        super(bindingComponent, root, 0
            , (com.lenovo.serviceit.support.provider.ProviderDistanceSelectorView) bindings[3]
            , (com.lenovo.serviceit.support.provider.ProviderErrorView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.lenovo.serviceit.support.provider.ProviderInfoView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout's binding tag on the root after taking it from slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks the whole binding dirty, since no variable exists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so only this flag can be pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; clearing the flag ends the pending bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
