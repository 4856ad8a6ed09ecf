/*
 * Binds the product search layout. The static id table tells mapBindings which slot of an 8-slot
 * array each inflated view goes into, and the second constructor casts those slots into the base
 * fields. The dirty-flag methods then report whether a rebind is pending. The layout has no
 * variables and no observed fields, so a rebind only clears the flag.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyView;

public class FragmentProductSearchBindingImpl extends FragmentProductSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root FrameLayout and the seven ids take slots 1 to 7, which is why
        // mapBindings is asked for 8 slots. For example, R.id.lvItems maps to 4, so bindings[4] is
        // cast to ListView below.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rvItems, 2);
        sViewsWithIds.put(R.id.lin_search, 3);
        sViewsWithIds.put(R.id.lvItems, 4);
        sViewsWithIds.put(R.id.tvKeyWordLast, 5);
        sViewsWithIds.put(R.id.tvSplicing, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentProductSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentProductSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The title is not a registered
        // include here (sIncludes is null), so SearchTitleLayoutBinding.bind wraps it only if the
        // view was found, and it is null otherwise. It is also never passed to
        // setContainedBinding, so invalidateAll and executeBindings do not reach it.
        super(bindingComponent, root, 0
            , (EmptyView) bindings[7]
            , (LinearLayout) bindings[3]
            , (ListView) bindings[4]
            , (RecyclerView) bindings[2]
            , bindings[1] != null ? SearchTitleLayoutBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, once every field is assigned. It narrows the all-ones initial flags to
        // the single 0x1 bit and schedules the first rebind.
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
            // With no expressions to evaluate, a rebind only resets the flags. After that,
            // hasPendingBindings returns false until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
