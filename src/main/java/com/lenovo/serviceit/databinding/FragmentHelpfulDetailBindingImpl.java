/*
 * Holds typed references to the views of a detail layout and tracks whether its data-binding pass
 * is still pending. The two-argument constructor has mapBindings walk the inflated tree into a
 * seven-slot array, using sViewsWithIds to place each view that has an id. The three-argument
 * constructor casts those slots into the base-class fields. The layout declares no variables, so
 * the dirty flag only marks the first bind, and executeBindings just clears it.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

public class FragmentHelpfulDetailBindingImpl extends FragmentHelpfulDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root, so the ids start at 1. Each index here must match the cast
        // in the three-argument constructor; for example, the FeedbackView is read from slot 5.
        sViewsWithIds.put(R.id.defaultBackground, 1);
        sViewsWithIds.put(R.id.svContent, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
        sViewsWithIds.put(R.id.webContainer, 4);
        sViewsWithIds.put(R.id.feedback, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentHelpfulDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the root slot plus the six ids above. An id missing from the
        // inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentHelpfulDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped in its own include binding only when that view exists; otherwise null
        // is passed. Every other slot is cast directly, so a view of a different type under one of
        // those ids throws ClassCastException.
        super(bindingComponent, root, 0
            , bindings[1] != null ? SplitContentSideDefaultBackgroundBinding.bind((View) bindings[1]) : null
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[6]
            , (com.lenovo.serviceit.support.feedback.FeedbackView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links this binding to root so it can be found from the view later.
        // invalidateAll comes last, after every field is assigned, so the scheduled bind never
        // sees an unset field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
