/*
 * Builds the empty-state binding from an inflated layout and keeps one dirty flag for it.
 * mapBindings collects seven slots, and the constructor casts slots 1 to 6 into the superclass
 * fields. Slot 0 becomes the FrameLayout root, and the binding then marks itself dirty.
 * executeBindings only resets the flag, because no view here receives a bound value.
 */
package com.lenovo.serviceit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.serviceit.R;

public class ViewStubEmptyBindingImpl extends ViewStubEmptyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // This mapping drives the casts below: slot 1 must be the ConstraintLayout, 2 the image, 3 and
    // 4 texts, 5 the tips text and 6 the animation view. A mismatch throws ClassCastException at
    // construction.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llEmptyStub, 1);
    sViewsWithIds.put(R.id.ivEmptyShot, 2);
    sViewsWithIds.put(R.id.tvEmptyTitle, 3);
    sViewsWithIds.put(R.id.tvEmptyDesc, 4);
    sViewsWithIds.put(R.id.btnTips, 5);
    sViewsWithIds.put(R.id.lottieAnimView, 6);
  }

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * All bits set (-1) until invalidateAll narrows the mask to 1 at the end of the constructor.
   */
  public long mDirtyFlags = -1L;

  public ViewStubEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ViewStubEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, bindings[5]
    // comes first because buttonTips is the first view parameter, and bindings[1] comes third as
    // the layout.
    super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (LottieAnimationView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // The flag is set inside the lock before the rebind is requested, so a rebind that runs at
    // once already sees pending work.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing under the same lock as invalidateAll keeps a concurrent invalidate from being
      // lost between check and reset.
      mDirtyFlags = 0L;
    }
  }
}
