/*
 * Holds typed references to a root ConstraintLayout and four child views: a RecyclerView, two
 * CircleImageViews and a TextView. The static bind method looks up each child by resource ID under
 * a view the caller already has, then passes the results to the constructor. getRoot returns that
 * same view. bind either returns an instance with every child found or throws.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.CircleImageView;

public final class ItemProfileBasicInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView basicRv;

  @NonNull
  public final CircleImageView ivEditAvatar;

  @NonNull
  public final CircleImageView ivProfileAvatar;

  @NonNull
  public final TextView tvTitle;

  public ItemProfileBasicInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView basicRv, @NonNull CircleImageView ivEditAvatar,
      @NonNull CircleImageView ivProfileAvatar, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.basicRv = basicRv;
    this.ivEditAvatar = ivEditAvatar;
    this.ivProfileAvatar = ivProfileAvatar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Looks up the children in a fixed order. id is reassigned before each lookup, so when one
   * returns null and the labeled block is left, id still names the child that was not found.
   */
  @NonNull
  public static ItemProfileBasicInfoBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.basicRv;
      RecyclerView basicRv = ViewBindings.findChildViewById(view, id);
      if (basicRv == null) {
        break missingId;
      }

      id = R.id.ivEditAvatar;
      CircleImageView ivEditAvatar = ViewBindings.findChildViewById(view, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.ivProfileAvatar;
      CircleImageView ivProfileAvatar = ViewBindings.findChildViewById(view, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another class passes every lookup above
      // and then throws ClassCastException here.
      return new ItemProfileBasicInfoBinding((ConstraintLayout) view, basicRv, ivEditAvatar,
          ivProfileAvatar, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing tvTitle yields a message naming tvTitle's resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
