/*
 * Binds the version update layout. mapBindings fills nine slots with the root ConstraintLayout at
 * 0 and the eight ids in viewIdMap at 1 to 8, and the array constructor casts them into the base's
 * fields. No variables or observed fields exist, so dirtyFlags only records whether a pass is
 * pending: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it under
 * the same lock.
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

public class FragmentVersionUpdateBindingImpl extends FragmentVersionUpdateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eight ids take slots 1 to 8, and with the root at 0 the array size is 9.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.guideLine1, 2);
        viewIdMap.put(R.id.guideLine2, 3);
        viewIdMap.put(R.id.ivLogo, 4);
        viewIdMap.put(R.id.tvAppName, 5);
        viewIdMap.put(R.id.tvAppVersion, 6);
        viewIdMap.put(R.id.tvDesc, 7);
        viewIdMap.put(R.id.btnUpdate, 8);
    }

    /**
     * Starts at -1, so all bits read dirty until the constructor's invalidateAll sets 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentVersionUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    public FragmentVersionUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's argument order, not slot order. For example
        // btnUpdate is in slot 8 but goes first, and toolbar in slot 1 goes fifth. A type that
        // does not match the view in a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag, read by mapBindings to find slot 0, is cleared before setRootTag links
        // the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, so plain assignment is enough.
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
        // A pass only clears the flags, so hasPendingBindings reports false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

}
