/*
 * Holds the eight views of the attachment dialog layout as non-null fields. They are assigned once
 * in the constructor, after ViewDataBinding receives the binding component, root and local field
 * count.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout;

public abstract class FragmentAttachmentDialogBinding extends ViewDataBinding {

  @NonNull public final CardView cardView;

  @NonNull public final EmptyViewStub emptyView;

  @NonNull public final ImageView ivFile;

  @NonNull public final ConstraintLayout llFile;

  /**
   * In the implementation this is also the root view.
   */
  @NonNull public final MaxHeightFrameLayout maxHeightFrameLayout;

  @NonNull public final TextView tvMessage;

  @NonNull public final TextView tvOk;

  @NonNull public final TextView tvTitle;

  /**
   * Views arrive in alphabetical order of field name, so a subclass must cast each slot into the
   * matching position.
   */
  public FragmentAttachmentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, EmptyViewStub emptyView, ImageView ivFile,
      ConstraintLayout llFile, MaxHeightFrameLayout maxHeightFrameLayout, TextView tvMessage,
      TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.emptyView = emptyView;
    this.ivFile = ivFile;
    this.llFile = llFile;
    this.maxHeightFrameLayout = maxHeightFrameLayout;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }
}
