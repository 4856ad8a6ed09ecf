/*
 * Binds an inbox message row: a ConstraintLayout root containing a fakeShimmer view, an image
 * Barrier, a message picture ImageView, and content, time and title TextViews. bind looks up the
 * six children by ID in that order; every lookup must succeed before the constructor runs, and the
 * first failure is reported by resource name in a NullPointerException. Callers then read the
 * views as final fields and reach the root through getRoot.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

public final class ItemInboxMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View fakeShimmer;

  /**
   * A Barrier places itself at the outermost edge of the views it references, so anything
   * constrained to imgBarrier moves with those views; it is still a child view and must be found
   * for bind to succeed.
   */
  @NonNull
  public final Barrier imgBarrier;

  @NonNull
  public final ImageView ivMsgPic;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  public ItemInboxMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View fakeShimmer,
      @NonNull Barrier imgBarrier, @NonNull ImageView ivMsgPic, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.fakeShimmer = fakeShimmer;
    this.imgBarrier = imgBarrier;
    this.ivMsgPic = ivMsgPic;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fakeShimmer;
      View fakeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fakeShimmer == null) {
        break missingId;
      }

      id = R.id.imgBarrier;
      Barrier imgBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imgBarrier == null) {
        break missingId;
      }

      id = R.id.ivMsgPic;
      ImageView ivMsgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgPic == null) {
        break missingId;
      }

      id = R.id.tvMsgContent;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      return new ItemInboxMessageBinding((ConstraintLayout) rootView, fakeShimmer, imgBarrier,
          ivMsgPic, tvMsgContent, tvMsgTime, tvMsgTitle);
    }
    // Example: with tvMsgTime missing, lookups for fakeShimmer through tvMsgContent pass, id
    // becomes R.id.tvMsgTime, and tvMsgTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
