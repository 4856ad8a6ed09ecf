/*
 * Concrete binding for the privacy content layout. mapBindings finds the root frame layout and the
 * two id'd views, and the constructor passes them up in the base order. A dirty flag is set at
 * construction and cleared by executeBindings, which changes no views.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binding of dialog_privacy_content.xml with no variables: it only finds the views and tracks pending rebinds.
 */
public class DialogPrivacyContentBindingImpl extends DialogPrivacyContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created by its initializer before the static block below runs, because static initializers
     * run in textual order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // webContainer takes slot 1 and lottieAnimView slot 2, with slot 0 left for the root.
        sViewsWithIds.put(R.id.webContainer, 1);
        sViewsWithIds.put(R.id.lottieAnimView, 2);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    public DialogPrivacyContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DialogPrivacyContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the animation view first, so slot 2 is read before slot 1. The untagged
        // line below then clears the root frame layout's plain tag.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one bind pass follows creation.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, though nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so this only marks the binding up to date.
            mDirtyFlags = 0;
        }
    }
}
