/*
 * Binds the single-pane task layout. The toolbar, divider and fragment container get slots 1–3,
 * and mapBindings collects them with the root ConstraintLayout in slot 0. The constructor then
 * stores them through the superclass and schedules a first pass. With no variables and no observed
 * fields, a rebind only resets the dirty flags.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentSinglePaneTaskBindingImpl extends FragmentSinglePaneTaskBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers decide which array index each view lands in. The constructor reads
        // toolbar from 1, divider from 2 and fragmentContainer from 3, so the table and the casts
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public  long mDirtyFlags = -1L;
    /**
     * 4 is the highest slot (3) plus the root, which sets the length of the bindings array.
     */
    public FragmentSinglePaneTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentSinglePaneTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root needs its tag cleared before setRootTag stores this binding on it.
        // invalidateAll comes last, so the first pass is requested only after every field is set.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1 is enough because the layout has a single dirty bit that stands for
        // everything.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so the argument is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass. No view properties are bound here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always answers that nothing changed.
        return false;
    }

}
