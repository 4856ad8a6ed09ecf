/*
 * Binds the user manual list layout. mapBindings walks the root into four slots: slot 0 is the
 * root ConstraintLayout, and slots 1 to 3 are the refresh layout, the list and the empty stub. The
 * array constructor casts those slots into the base's fields. No variables or observed fields
 * exist, so dirtyFlags only tracks whether a pass is pending, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentUserManualListBindingImpl extends FragmentUserManualListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Three ids take slots 1 to 3 after the root at 0, which gives the slot count of 4 used in the
     * constructor.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.swipeRefreshLayout, 1);
        viewIdMap.put(R.id.rvManual, 2);
        viewIdMap.put(R.id.emptyStub, 3);
    }
    /**
     * Starts at -1, so everything reads dirty until invalidateAll sets 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentUserManualListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public FragmentUserManualListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes stub, list, then refresh layout, so the slots go in as 3, 2, 1. The base
        // field names manualRecyclerView and swipeRefresh differ from the ids rvManual and
        // swipeRefreshLayout they come from.
        super(bindingComponent, root, 0
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag mapBindings read from the root is cleared before setRootTag links the root view
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored, and any variable id yields true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass has nothing to evaluate, so it only clears the flags.
            dirtyFlags = 0L;
        }
    }
}
