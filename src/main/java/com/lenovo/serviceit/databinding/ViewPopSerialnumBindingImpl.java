/*
 * Binds a FrameLayout-rooted layout with twenty-one id-bearing views to the typed fields of
 * ViewPopSerialnumBinding. The views include text fields, an AutoCompleteTextView inside a
 * TextInputLayout, images, a ProgressBar and nested containers. The public constructor has
 * mapBindings fill a 22-slot array once, and the array constructor casts every slot to its widget
 * type. No expressions are bound, so the dirty-flag methods only track whether a first pass is
 * pending.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lenovo.serviceit.R;

public class ViewPopSerialnumBindingImpl extends ViewPopSerialnumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the order the ids are listed, from 1 for rlEdit to 21 for llDelete;
        // 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlEdit, 1);
        sViewsWithIds.put(R.id.lin, 2);
        sViewsWithIds.put(R.id.clKey, 3);
        sViewsWithIds.put(R.id.tvKey, 4);
        sViewsWithIds.put(R.id.tvMustHave, 5);
        sViewsWithIds.put(R.id.cl, 6);
        sViewsWithIds.put(R.id.tvIn, 7);
        sViewsWithIds.put(R.id.editText, 8);
        sViewsWithIds.put(R.id.ivSearch, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.ivDelete, 11);
        sViewsWithIds.put(R.id.inputLayoutDrop, 12);
        sViewsWithIds.put(R.id.autoCompleteTextView, 13);
        sViewsWithIds.put(R.id.tvHint, 14);
        sViewsWithIds.put(R.id.clShow, 15);
        sViewsWithIds.put(R.id.tvSerialNum, 16);
        sViewsWithIds.put(R.id.tvStatus, 17);
        sViewsWithIds.put(R.id.tvExtensibleMonth, 18);
        sViewsWithIds.put(R.id.tvWarranty, 19);
        sViewsWithIds.put(R.id.llChange, 20);
        sViewsWithIds.put(R.id.llDelete, 21);
    }


    @NonNull
    public final FrameLayout mboundView0;

    public ViewPopSerialnumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 plus slots 1 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public ViewPopSerialnumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's parameter order, not by slot. The
        // AutoCompleteTextView from slot 13 is first and the TextView from slot 19 is last, so a
        // new id needs its cast placed where the base class expects it.
        super(bindingComponent, root, 0
                , (AutoCompleteTextView) bindings[13]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[15]
                , (EditText) bindings[8]
                , (TextInputLayout) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[21]
                , (android.widget.ProgressBar) bindings[10]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
        );
        // Slot 0 is the root itself, typed as FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the root's layout tag once mapping is done; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending pass, so an upcoming frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the lone flag; any nonzero value reports a pending pass.
            mDirtyFlags = 0x1L;
        }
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
        // Reports every variableId as set while storing nothing.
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
            // Only resets the flags, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
