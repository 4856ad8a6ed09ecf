/*
 * Finds the views of fragment_callback_main once, hands them to the abstract binding, and forwards
 * binding work to the included title layout. The constructor maps the view tree into a
 * fifteen-slot array, links the include as a child binding, then marks everything dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on both this
 * binding and toolbarLayout.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binds fragment_callback_main. The layout has no variables, so only the views are handed to the
 * base class.
 */
public class FragmentCallbackMainBindingImpl extends FragmentCallbackMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 for the root, 1 for the include and 2 to 14 for the id-tagged views.
        // The include view_callback_title is registered under parent slot 0 and stored at slot 1,
        // which becomes toolbarLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"view_callback_title"},
            new int[] {1},
            new int[] {R.layout.view_callback_title});
        // Each id maps to its array slot. For example, R.id.stepView maps to 14, so the
        // constructor casts bindings[14] to StepView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.backLayout, 3);
        sViewsWithIds.put(R.id.callbackCount, 4);
        sViewsWithIds.put(R.id.callbackInfoLayout, 5);
        sViewsWithIds.put(R.id.callbackLayout, 6);
        sViewsWithIds.put(R.id.callbackRecycler, 7);
        sViewsWithIds.put(R.id.callbackTime, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.expandButton, 11);
        sViewsWithIds.put(R.id.scrollContent, 12);
        sViewsWithIds.put(R.id.statusLayout, 13);
        sViewsWithIds.put(R.id.stepView, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentCallbackMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentCallbackMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[13]
            , (com.lenovo.serviceit.support.callback.view.StepView) bindings[14]
            , (com.lenovo.serviceit.databinding.ViewCallbackTitleBinding) bindings[1]
            );
        // Makes this binding the container of the included one, so rebind requests raised by
        // toolbarLayout are routed through this binding.
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's layout tag is cleared above, this stores the binding on the root view
        // so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings only tests for non-zero, so the exact bit set here does not
            // change what it reports.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so a caller waiting on this binding also waits
        // for the title bar.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted but stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware observation inside it follows
        // the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the include runs, so an invalidateAll that arrives during
            // the include's pass leaves the flag set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
}
