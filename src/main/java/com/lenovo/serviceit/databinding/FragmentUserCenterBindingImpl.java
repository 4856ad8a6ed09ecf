/*
 * Builds the user center binding: mapBindings walks the inflated layout and fills a thirteen-slot
 * array, with the ConstraintLayout root in slot 0 and the views listed in sViewsWithIds in slots 1
 * to 12, and the constructor casts each slot into its field. After tagging the root it calls
 * invalidateAll, which raises mDirtyFlags and requests a rebind. executeBindings then clears the
 * flag and updates no view.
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
 * Binding of fragment_user_center.xml with no variables: it only finds the views and tracks pending rebinds.
 */
public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids are numbered in alphabetical order, the same order as the parent's constructor
        // parameters. For example, guideline is 1 and feeds the first view parameter, and
        // tvInboxCount is 12 and feeds the last.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.inboxEntry, 3);
        sViewsWithIds.put(R.id.ivCountryLanguage, 4);
        sViewsWithIds.put(R.id.ivSettings, 5);
        sViewsWithIds.put(R.id.pageStateLayout, 6);
        sViewsWithIds.put(R.id.phoneGuideAnchor, 7);
        sViewsWithIds.put(R.id.rvFirstLevel, 8);
        sViewsWithIds.put(R.id.rvSecondLevel, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.tabletGuideAnchor, 11);
        sViewsWithIds.put(R.id.tvInboxCount, 12);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus twelve ids, so the count must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentUserCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.lenovo.serviceit.account.login.UserInfoView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root is not listed in sViewsWithIds and is read from slot 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Lowers the flag to 1 from the initial all-ones value; any nonzero value means a bind
            // is pending.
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
        // Returns true for every id and value, and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so nothing here ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
