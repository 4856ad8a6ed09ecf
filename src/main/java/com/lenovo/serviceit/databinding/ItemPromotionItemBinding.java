/*
 * Holds typed references to a root ConstraintLayout and six children: a Barrier, a plain View, a
 * Guideline, an ImageView and two TextViews. The static bind method resolves them by resource ID
 * in declaration order. It either returns a fully populated instance or throws with the first
 * missing ID. getRoot returns the bound root.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

public final class ItemPromotionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Barrier and Guideline only position other views, but they carry IDs, so bind demands them just
   * as it demands the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHeadTxt;

  public ItemPromotionItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull Guideline guideline2, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView tvHeadTxt) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.divider = divider;
    this.guideline2 = guideline2;
    this.image = image;
    this.title = title;
    this.tvHeadTxt = tvHeadTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * id is set before every lookup so that, after a break, it names the child that was not found
   * rather than a later one.
   */
  @NonNull
  public static ItemPromotionItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(view, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(view, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvHeadTxt;
      TextView tvHeadTxt = ViewBindings.findChildViewById(view, id);
      if (tvHeadTxt == null) {
        break missingId;
      }

      // Reached only once all six lookups return non-null. The root is cast, so it must be a
      // ConstraintLayout.
      return new ItemPromotionItemBinding((ConstraintLayout) view, barrier, divider, guideline2,
          image, title, tvHeadTxt);
    }
    // For example, if image is missing, barrier, divider and guideline2 were found, title and
    // tvHeadTxt are never searched, and the message names image's resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
