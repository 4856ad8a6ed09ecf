/*
 * Binds the user manual layout used on wide landscape screens, where a start panel holds the list
 * and a detail panel holds a second pane. mapBindings fills nine slots, with slot 0 as the root
 * ConstraintLayout. The constructor hands the root and the panels to the same base that the
 * default layout uses, and passes null for the views that only the default layout has. Pending
 * state lives in dirtyFlags: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentUserManualBindingSw600dpLandImpl extends FragmentUserManualBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eight ids take slots 1 to 8, and slot 0 is the root, so mapBindings is asked for 9 slots.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.panelDivider, 2);
        viewIdMap.put(R.id.startPanel, 3);
        viewIdMap.put(R.id.swipeRefreshLayout, 4);
        viewIdMap.put(R.id.rvManual, 5);
        viewIdMap.put(R.id.detailPanel, 6);
        viewIdMap.put(R.id.secondPane, 7);
        viewIdMap.put(R.id.emptyStub, 8);
    }

    /**
     * Starts at -1, so every bit reads dirty until the constructor resets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public FragmentUserManualBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    public FragmentUserManualBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The two nulls match the
        // positions where the default layout passes its divider and first pane. A cast that does
        // not match the view found in a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , null
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[8]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // rootLayout is not declared here and is inherited from the base. Its tag is cleared
        // before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, so plain assignment is enough.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variable id yields true.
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
            // Evaluating nothing, a pass only clears the flags so that hasPendingBindings turns
            // false.
            dirtyFlags = 0L;
        }
    }

}
