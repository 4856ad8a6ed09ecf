/*
 * Binds the user profile layout, which includes a separate title layout with its own binding.
 * mapBindings fills four slots: the root RelativeLayout at 0, the title's binding at 1, the list
 * at 2 and the empty view at 3. Unlike the other bindings, it observes one local field, the title
 * binding, and forwards invalidation, pending checks, lifecycle owner and execution to it.
 * dirtyFlags uses two bits: 0x2 for a full invalidate and 0x1 for a change reported by the title.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lenovo.serviceit.R;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The include table is sized to the four slots. It says the view in slot 0 contains one
        // include, the view_user_profile_title layout, and that mapBindings should place that
        // layout's binding in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0
                , new String[] {"view_user_profile_title"}
                , new int[] {1}
                , new int[] {R.layout.view_user_profile_title});
        viewIdMap = new SparseIntArray();
        // Slots 2 and 3 continue after the include's slot 1.
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.emptyView, 3);
    }
    /**
     * Starts at -1, so every bit reads dirty until invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public FragmentUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0, which onFieldChange treats as the
        // title binding.
        super(bindingComponent, root, 1
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[3]
            , (ViewUserProfileTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes this binding the title binding's container, so that the title's rebind requests go
        // through this binding.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate, and bit 0x1 is left for onTitleChange.
                dirtyFlags = 0x2L;
        }
        // The included title is invalidated as well, so a full rebind covers both bindings.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pass is also pending when only the title binding has work, even if this binding's own
        // flags are 0.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Nothing is stored, and any variable id yields true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((ViewUserProfileTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true. For example, fieldId 3 leaves the flags as
     * they were and returns false.
     */
    public final boolean onTitleChange(ViewUserProfileTitleBinding ViewUserProfileTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The lifecycle owner goes to both this binding and the title, so both observe under the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Flags are cleared first, then executeBindingsOn runs the title binding's own pending
        // pass as part of this one.
        synchronized(this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(titleBinding);
    }
}
