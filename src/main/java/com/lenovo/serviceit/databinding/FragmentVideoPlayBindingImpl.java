/*
 * Binds the video play layout. mapBindings fills eight slots with the root ConstraintLayout at 0.
 * The view in slot 1 is wrapped in its own SplitContentSideDefaultBackgroundBinding through bind,
 * and the other slots are cast directly. No variables or observed fields exist here, so dirtyFlags
 * only records a pending pass, set by invalidateAll and cleared by executeBindings.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public class FragmentVideoPlayBindingImpl extends FragmentVideoPlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The background view is listed here as a plain id, not in includes, which is why the
     * constructor binds slot 1 itself.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.defaultBackground, 1);
        viewIdMap.put(R.id.scrollView, 2);
        viewIdMap.put(R.id.videoPlayer, 3);
        viewIdMap.put(R.id.tvVideoTitle, 4);
        viewIdMap.put(R.id.tvVideoContent, 5);
        viewIdMap.put(R.id.feedback, 6);
        viewIdMap.put(R.id.emptyView, 7);
    }

    /**
     * Starts at -1, so every bit reads dirty until invalidateAll sets 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    public FragmentVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a plain View, so SplitContentSideDefaultBackgroundBinding.bind wraps it,
        // and null is passed when that slot is empty. The other arguments are cast in the base's
        // order; for example the player comes from slot 3 but goes last.
        super(bindingComponent, root, 0
            , bindings[1] != null ? SplitContentSideDefaultBackgroundBinding.bind((android.view.View) bindings[1]) : null
            , (com.lenovo.serviceit.common.widget.EmptyViewStub) bindings[7]
            , (com.lenovo.serviceit.support.feedback.FeedbackView) bindings[6]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag used to locate the root is cleared before setRootTag links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, so plain assignment resets the state.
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

    /**
     * Nothing is stored, and any variable id yields true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate, so a pass only clears the flags.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

}
