/*
 * Binds the default settings layout: a root `ConstraintLayout` with an included options layout and
 * a toolbar. The static table assigns slots 1 and 2, and `mapBindings` fills a 3-entry array. The
 * constructor wraps the included view in its own binding and passes null for the second toolbar
 * and detail container, which this layout lacks. The dirty flag only tracks a pending pass, since
 * nothing is bound by expression.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the root view of the included options layout and slot 2 the toolbar; slot 0 is
        // left for the root.
        sViewsWithIds.put(R.id.includeSettings, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a plain view, so `LayoutSettingOptionsBinding.bind` builds a binding for
        // it. If the slot is empty, null is passed instead of calling `bind`. The two null casts
        // leave `secondToolbar` and `settingsDetailFragment` null with this layout.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.lenovo.serviceit.databinding.LayoutSettingOptionsBinding.bind((View) bindings[1]) : null
            , (androidx.appcompat.widget.Toolbar) null
            , (androidx.fragment.app.FragmentContainerView) null
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The root comes from slot 0, and its tag is cleared once mapping is done.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a pass, replacing the initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used, written under the same lock as the reads and clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until `executeBindings` resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing; the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so it never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only resets the flag, with no view updates to make.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
