/*
 * Second concrete binding for item_me_first_level that uses the same three id slots as
 * ItemMeFirstLevelBindingImpl and keeps its RelativeLayout root in rlRoot3. Views are collected
 * once at construction, and with no variables or observed fields a rebind only resets the dirty
 * flag.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lenovo.serviceit.R;

public class ItemMeFirstLevelBindingSw600dpImpl extends ItemMeFirstLevelBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending. It is set to 1 by invalidateAll, cleared by
     * executeBindings and read under the instance lock.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // rlRoot maps to slot 1, ivCategoryIcon to 2 and tvCategoryName to 3. The constructor
        // casts each slot to its view class, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlRoot, 1);
        sViewsWithIds.put(R.id.ivCategoryIcon, 2);
        sViewsWithIds.put(R.id.tvCategoryName, 3);
    }

    // views
    @NonNull
    public final RelativeLayout rlRoot3;

    public ItemMeFirstLevelBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: one for the root and three for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemMeFirstLevelBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
        );
        rlRoot3 = (RelativeLayout) bindings[0];
        // The root's lookup tag is dropped first. setRootTag then records this binding on the
        // root, and invalidateAll marks it dirty and schedules the first rebind.
        rlRoot3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
