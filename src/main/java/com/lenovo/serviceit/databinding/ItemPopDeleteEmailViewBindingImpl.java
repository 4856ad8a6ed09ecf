package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lenovo.serviceit.R;

/**
 * Concrete binding for item_pop_delete_email_view that passes the delete container and email label
 * to the base class and keeps the ConstraintLayout root in its own field. With no variables,
 * rebinding only clears the dirty flag.
 */
public class ItemPopDeleteEmailViewBindingImpl extends ItemPopDeleteEmailViewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while bindings are pending. It is set to 1 by invalidateAll and cleared to 0 by
     * executeBindings under the instance lock.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvEmail takes slot 1 and llDelete slot 2. The constructor passes them in the reverse
        // order because it follows the base parameter order, not the slot order.
        sViewsWithIds.put(R.id.tvEmail, 1);
        sViewsWithIds.put(R.id.llDelete, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootView;

    public ItemPopDeleteEmailViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemPopDeleteEmailViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llDelete is first, from slot 2, then tvEmail from slot 1. Swapping the indexes would
        // throw ClassCastException, since a LinearLayout is not a TextView.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
        );
        // The root comes from slot 0 and is stored here because the base class keeps no root
        // field.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Runs after the root's tag is cleared, so the root's tag then points to this binding for
        // later lookups.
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
