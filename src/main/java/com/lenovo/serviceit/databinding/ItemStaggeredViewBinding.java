/*
 * Finds the four child views of item_staggered_view by id and wraps them, together with the root
 * LinearLayout, in one holder with final fields. inflate creates the view tree and hands it to
 * bind. bind checks each id in turn and fails with a NullPointerException naming the first id it
 * cannot find.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.serviceit.R;

/**
 * One tile of a staggered grid: picture sized by the item, with an optional heading and text.
 */
public final class ItemStaggeredViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopPic;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  public ItemStaggeredViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopPic, @NonNull LinearLayout llText, @NonNull TextView tvTitle, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivTopPic = ivTopPic;
    this.llText = llText;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaggeredViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; the view is then
    // added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.item_staggered_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaggeredViewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.ivTopPic;
      ImageView ivTopPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPic == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type makes this cast fail.
      return new ItemStaggeredViewBinding((LinearLayout) rootView, ivTopPic, llText, tvTitle, tvDesc);
    }
    // getResourceName returns the name in package:type/entry form, so a missing llText is reported
    // with id/llText in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
