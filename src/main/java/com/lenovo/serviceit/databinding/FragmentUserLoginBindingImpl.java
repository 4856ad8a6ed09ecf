/*
 * The short constructor has mapBindings fill an 11-slot array using sViewsWithIds. The long
 * constructor then casts each slot to its view type, passes ten of them to the base class and
 * keeps slot 0 as the root ScrollView. After that, invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear mDirtyFlags.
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
 * Binding of fragment_user_login.xml with no variables: it only finds the views and tracks pending rebinds.
 */
public class FragmentUserLoginBindingImpl extends FragmentUserLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id is mapped to its slot in the bindings array. Slot 0 is reserved for the root, so
        // indexes start at 1, and the size 11 passed to mapBindings is the highest index plus one.
        sViewsWithIds.put(R.id.btnAuto, 1);
        sViewsWithIds.put(R.id.btnLogin, 2);
        sViewsWithIds.put(R.id.cbAgreePrivacy, 3);
        sViewsWithIds.put(R.id.cbRmbUsername, 4);
        sViewsWithIds.put(R.id.etPassword, 5);
        sViewsWithIds.put(R.id.etUsername, 6);
        sViewsWithIds.put(R.id.togglePwd, 7);
        sViewsWithIds.put(R.id.tvCancel, 8);
        sViewsWithIds.put(R.id.tvForgotPwd, 9);
        sViewsWithIds.put(R.id.tvPrivacy, 10);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ScrollView rootLayout;

    public FragmentUserLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentUserLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers in sViewsWithIds, not the base parameter order;
        // for example, slot 5 becomes etPassword and slot 6 becomes etUsername.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[5]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the root, and setRootTag
        // then stores this binding on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules a rebind, replacing the -1 from the field initializer, so
        // hasPendingBindings reports true until the first executeBindings runs.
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
        // Returns false for every id because this binding holds no variables to set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no expression here updates any view.
            mDirtyFlags = 0;
        }
    }
}
