/*
 * Connects a root ConstraintLayout and five id-bearing children to the typed fields of
 * ViewNavHeaderMeBinding, with no expressions to evaluate. The public constructor lets mapBindings
 * fill a six-slot array from sViewsWithIds. The array constructor then casts each slot into place,
 * clears the root tag and schedules a first pass. mDirtyFlags, read and written under the object's
 * lock, is the only state shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.CircleImageView;

public class ViewNavHeaderMeBindingImpl extends ViewNavHeaderMeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHeadshot, 1);
        sViewsWithIds.put(R.id.tvSigninStatus, 2);
        sViewsWithIds.put(R.id.tvEmail, 3);
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.ima_userGuide, 5);
    }


    @NonNull
    public final ConstraintLayout mboundView0;

    public ViewNavHeaderMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root and 1 to 5 for the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ViewNavHeaderMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, so the Barrier from slot 4 leads and ivHeadshot
        // comes from slot 1.
        super(bindingComponent, root, 0
                , (Barrier) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag the root carried for mapping; the binding itself is then stored on
        // the root by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
