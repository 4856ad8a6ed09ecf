/*
 * Turns an inflated web page fragment root into a binding. The two-argument constructor has
 * mapBindings gather the root and the four views with ids into a five-slot array using viewIdMap,
 * and the array constructor casts each slot to its field type. The layout has no variables or
 * observed fields, so the dirty flag only says whether a rebind is pending, and executeBindings
 * just clears it.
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
 * Binds layout/fragment_x_web_html. Slot 0 is the root; the views with ids take slots 1 to 4.
 */
public class FragmentXWebHtmlBindingImpl extends FragmentXWebHtmlBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These slot numbers must match the bindings[] indexes cast in the array constructor;
        // mapBindings is sized 5 for these four views plus the root.
        viewIdMap.put(R.id.progressBar, 1);
        viewIdMap.put(R.id.flWebView, 2);
        viewIdMap.put(R.id.vsEmptyViewStub, 3);
        viewIdMap.put(R.id.emptyStub, 4);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is already true; invalidateAll narrows it to
     * 0x1L and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentXWebHtmlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    public FragmentXWebHtmlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so slot 4 goes first,
        // then 2, 1 and 3; the 0 means there are no observed fields.
        super(bindingComponent, root, 0
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.vsEmptyViewStub.setContainingBinding(this);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read on the root; setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
            dirtyFlags = 0L;
        }
    }

}
