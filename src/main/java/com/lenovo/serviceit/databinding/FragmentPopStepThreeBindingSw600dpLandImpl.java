/*
 * Exposes the views of a layout with a ConstraintLayout root as typed fields of
 * FragmentPopStepThreeBinding: nineteen views found by id, plus one included title layout. The
 * two-argument constructor has mapBindings walk the view tree into a 21-slot array, guided by
 * sIncludes and sViewsWithIds. The three-argument constructor then casts each slot into a base
 * class field. The only observed state is the included title binding: its changes set bit 0 of
 * mDirtyFlags, invalidateAll sets bit 1, and executeBindings clears both and flushes the title's
 * pending bindings.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPopStepThreeBindingSw600dpLandImpl extends FragmentPopStepThreeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot count 21 covers index 0 for the root, index 1 for the included title and
        // indexes 2 to 20 for the views with ids; it must match the size passed to mapBindings in
        // the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside the view at slot 0, and its view_pop_title tag is bound into
        // slot 1 with the view_pop_title layout resource, so bindings[1] becomes a
        // ViewPopTitleBinding rather than a plain View.
        sIncludes.setIncludes(0,
            new String[] {"view_pop_title"},
            new int[] {1},
            new int[] {com.lenovo.serviceit.R.layout.view_pop_title});
        // Each entry maps a view id to its array slot. For example, clTop maps to 2, so
        // mapBindings stores that view at bindings[2], and the constructor casts it as the first
        // ConstraintLayout argument. A new view needs a new unique slot and a larger slot count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lenovo.serviceit.R.id.clTop, 2);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivOne, 3);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivTwo, 4);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.ivThree, 5);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.vOne, 6);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.vTwo, 7);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvOne, 8);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvTwo, 9);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvThree, 10);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.guideLine, 11);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.llDes, 12);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvFeedBack, 13);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvSerialNum, 14);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvTop, 15);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvContact, 16);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvBottom, 17);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.tvFile, 18);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.rvUpload, 19);
        sViewsWithIds.put(com.lenovo.serviceit.R.id.popEmptyView, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public FragmentPopStepThreeBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built inside the this() call, because no statement can run in a Java
        // constructor before this() or super().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public FragmentPopStepThreeBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the included title, which
        // matches the single case in onFieldChange. Arguments follow the base constructor's order,
        // not slot order, so ivThree at slot 5 comes before ivTwo at slot 4.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.lenovo.serviceit.databinding.ViewPopTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Registers the title as a child binding so that its changes reach onFieldChange and it is
        // rebound along with this one.
        setContainedBinding(this.popTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last so that every field is assigned before the first rebind is scheduled; it
        // replaces the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; the title is invalidated separately because its flags
                // live in its own binding.
                mDirtyFlags = 0x2L;
        }
        popTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true when either this binding or the title still has work; flags of 0 here
            // with a dirty title still give true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (popTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id and value are ignored and the result is always
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.lenovo.serviceit.databinding.ViewPopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.lenovo.serviceit.databinding.ViewPopTitleBinding Title, int fieldId) {
        // Only field id 0 dirties this binding, by setting bit 0; any other title field id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the title is flushed, so a change arriving
            // during the flush sets a new bit and is bound on the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(popTitle);
    }
    // dirty flag: bit 0 set when the included title changes, bit 1 on a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same owner, so both bindings observe under one lifecycle.
        popTitle.setLifecycleOwner(lifecycleOwner);
    }
}
