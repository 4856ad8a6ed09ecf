/*
 * Builds FragmentLoadOnceWebBinding from an inflated tree. Unlike the other slots, slot 4's
 * ViewStub is wrapped in a ViewStubProxy that is linked back to this binding. executeBindings
 * clears the dirty bit, then forwards pending work to the stub's binding once the stub has been
 * inflated into a data-bound layout.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lenovo.serviceit.R;

public class FragmentLoadOnceWebBindingImpl extends FragmentLoadOnceWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.flWebContainer, 2);
        sViewsWithIds.put(R.id.pb, 3);
        // Slot 4 must stay a ViewStub, because the constructor casts it to ViewStub before
        // wrapping it in the proxy.
        sViewsWithIds.put(R.id.defaultBackground, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLoadOnceWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is root slot 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentLoadOnceWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new ViewStubProxy((android.view.ViewStub) bindings[4])
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Links the proxy to this binding so that a binding created when the stub inflates is
        // attached as a child. This must come after super(), since the field is only assigned
        // there.
        this.defaultBackground.setContainingBinding(this);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates, and becomes non-null only when the
        // inflated layout is itself data-bound, so nothing is forwarded before that.
        if (defaultBackground.getBinding() != null) {
            executeBindingsOn(defaultBackground.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
