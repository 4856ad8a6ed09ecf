/*
 * Binds the repair status layout, whose search input is an included layout with its own binding.
 * mapBindings fills a 3-slot array, and the constructor casts the slots into the base fields and
 * registers the search input as a child. Invalidation, pending checks, the lifecycle owner and
 * rebinds are each forwarded to that child. A change reported by the child sets bit 0x1, while
 * invalidateAll sets bit 0x2.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.supportweb.iframe.WebViewDetailView;

public class FragmentRepairStatusBindingImpl extends FragmentRepairStatusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root, 1 is the included search input (setIncludes(0,
        // ...) places it inside the root), and 2 is the view with id detail.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"view_repair_status_search_input"}
            , new int[] {1}
            , new int[] {R.layout.view_repair_status_search_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail, 2);
    }

    public FragmentRepairStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentRepairStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the search input binding. The root
        // in slot 0 is stored as rootLayout, so no extra root field is kept.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (WebViewDetailView) bindings[2]
            , (ViewRepairStatusSearchInputBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Must follow the super call, which is where searchInput gets its value.
        setContainedBinding(this.searchInput);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full rebind refresh the search input's views too.
        searchInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the child still has any, even when this binding's own flags
        // are clear.
        if (searchInput.hasPendingBindings()) {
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
        searchInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the search input; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onSearchInputChanged((ViewRepairStatusSearchInputBinding) object, fieldId);
        }
        return false;
    }
    // Marks the included search input binding as dirty when it reports a change of all fields
    public final boolean onSearchInputChanged(ViewRepairStatusSearchInputBinding SearchInputBinding, int fieldId) {
        // Field id 0 means all of the child's fields changed. Bit 0x1 is set, giving 0x1, or 0x3
        // if invalidateAll's 0x2 is still pending, and returning true asks for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // After the flags are cleared, this runs the child's pending rebind; the layout has no
        // expressions of its own.
        executeBindingsOn(searchInput);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
