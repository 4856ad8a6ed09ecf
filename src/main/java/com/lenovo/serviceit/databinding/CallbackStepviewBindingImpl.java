/*
 * Builds the step-view binding for the default layout. The data binding library walks the inflated
 * tree once and gathers its views into an array, and the constructor hands those views to the base
 * class. The layout has no variables or expressions, so the only state is the dirty flag.
 * Construction marks it and requests a rebind, and executeBindings later clears it without
 * touching any view.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binds callback_stepview. The layout has no variables, so only the views are handed to the base
 * class.
 */
public class CallbackStepviewBindingImpl extends CallbackStepviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // eleven ids take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineOne, 1);
        sViewsWithIds.put(R.id.lineThree, 2);
        sViewsWithIds.put(R.id.lineTwo, 3);
        sViewsWithIds.put(R.id.stepFourNumber, 4);
        sViewsWithIds.put(R.id.stepFourText, 5);
        sViewsWithIds.put(R.id.stepOneNumber, 6);
        sViewsWithIds.put(R.id.stepOneText, 7);
        sViewsWithIds.put(R.id.stepThreeNumber, 8);
        sViewsWithIds.put(R.id.stepThreeText, 9);
        sViewsWithIds.put(R.id.stepTwoNumber, 10);
        sViewsWithIds.put(R.id.stepTwoText, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public CallbackStepviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the eleven id'd views. mapBindings puts in slot i
        // the view whose id maps to i, so R.id.stepTwoText lands in bindings[11].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public CallbackStepviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then slots 1 to 11 in the base constructor's order. If these
        // indices drift from sViewsWithIds, a view goes into the wrong field or the cast fails.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the plain tag the root carried for mapBindings to find it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Starts out dirty, so a first executeBindings pass is scheduled even though it only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means a rebind is pending, and 1 is the only bit this binding
            // uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 is passed to the base class), so no change is
        // ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views. Clearing the flag is what makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
