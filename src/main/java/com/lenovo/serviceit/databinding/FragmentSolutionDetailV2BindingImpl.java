/*
 * Binds the solution-detail layout. Six ids get slots 1–6, and mapBindings collects them with the
 * root ConstraintLayout in slot 0. The constructor casts the views into
 * FragmentSolutionDetailV2Binding fields and wraps slot 1 as a nested background binding. With no
 * variables or observed fields, executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentSolutionDetailV2BindingImpl extends FragmentSolutionDetailV2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the root of an included layout. Unlike the other slots, the constructor
        // converts it into a binding object.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.defaultBackground, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
        sViewsWithIds.put(R.id.webContainer, 4);
        sViewsWithIds.put(R.id.feedback, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public  long mDirtyFlags = -1L;
    public FragmentSolutionDetailV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot (6) plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentSolutionDetailV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nested background binding is created only when slot 1 holds a view. Otherwise null
        // is passed for it, and the other slots are cast directly.
        super(bindingComponent, root, 0
            , (com.lenovo.serviceit.databinding.SplitContentSideDefaultBackgroundBinding) (bindings[1] != null ? com.lenovo.serviceit.databinding.SplitContentSideDefaultBackgroundBinding.bind((android.view.View) bindings[1]) : null)
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[6]
            , (com.lenovo.serviceit.support.feedback.FeedbackView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        // The root ConstraintLayout is kept in this class's own field. Its tag is cleared before
        // setRootTag links root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout.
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
        // The layout has no variables, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags finishes the pass. The nested background binding is not executed
            // from here.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the superclass is 0, so this always returns false.
        return false;
    }

}
