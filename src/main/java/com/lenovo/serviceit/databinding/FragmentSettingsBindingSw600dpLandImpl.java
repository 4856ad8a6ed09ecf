/*
 * Binds the wide landscape settings layout: a `SlidingPaneLayout` root holding a content
 * `ConstraintLayout`, the included options layout, two toolbars and a detail fragment container.
 * `mapBindings` fills a 6-entry array from the id table. The constructor passes every base view it
 * can, including the `secondToolbar` and `settingsDetailFragment` that the default variant leaves
 * null. A dirty flag guarded by the object's lock marks a pending pass, which only clears it.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

public class FragmentSettingsBindingSw600dpLandImpl extends FragmentSettingsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slot 1 has no id entry; the constructor reads slot 1 as
        // `contentLayout`, and slot 0 is the root.
        sViewsWithIds.put(R.id.includeSettings, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.secondToolbar, 4);
        sViewsWithIds.put(R.id.settingsDetailFragment, 5);
    }
    // views
    @NonNull
    public final androidx.slidingpanelayout.widget.SlidingPaneLayout slidingPaneRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public FragmentSettingsBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slots 0 to 5: the root, the content layout and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentSettingsBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included view in slot 2 is wrapped by `LayoutSettingOptionsBinding.bind`, or null is
        // passed if the slot is empty. Slot 4 becomes `secondToolbar`, slot 5
        // `settingsDetailFragment` and slot 3 `toolbar`, so the base order differs from the slot
        // order.
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.lenovo.serviceit.databinding.LayoutSettingOptionsBinding.bind((View) bindings[2]) : null
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Both the root (slot 0) and the content layout (slot 1) have their tags cleared after
        // mapping.
        this.slidingPaneRoot = (androidx.slidingpanelayout.widget.SlidingPaneLayout) bindings[0];
        this.slidingPaneRoot.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Turns the initial -1 into 1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag; the lock pairs this write with the read and the reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until a pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, as no variables exist.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so it never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass consists only of clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
