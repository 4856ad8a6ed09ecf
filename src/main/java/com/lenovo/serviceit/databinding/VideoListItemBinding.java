/*
 * Holds typed references to the views of a video list row: two images, title, date and popularity
 * text, a divider, a barrier and a guideline inside a ConstraintLayout. bind finds each child
 * under the given root in a fixed order and stops at the first one missing, naming it in a
 * NullPointerException. When all are present, it builds the binding through the constructor. The
 * fields are final, so one instance stays tied to one inflated row.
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

public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLeftImage;

  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Typed as plain View, so a view of any class that carries the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline ivEndGuideline;

  @NonNull
  public final TextView listItemDate;

  @NonNull
  public final TextView listItemPopularity;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final ImageView titleItemLeftImage;

  public VideoListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgLeftImage,
      @NonNull Barrier bottomBarrier, @NonNull View divider, @NonNull Guideline ivEndGuideline,
      @NonNull TextView listItemDate, @NonNull TextView listItemPopularity,
      @NonNull TextView listItemTitle, @NonNull ImageView titleItemLeftImage) {
    this.rootView = rootView;
    this.bgLeftImage = bgLeftImage;
    this.bottomBarrier = bottomBarrier;
    this.divider = divider;
    this.ivEndGuideline = ivEndGuideline;
    this.listItemDate = listItemDate;
    this.listItemPopularity = listItemPopularity;
    this.listItemTitle = listItemTitle;
    this.titleItemLeftImage = titleItemLeftImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that after a break it names the missing view.
    int id;
    // Code after this block runs only through a break, so the error path below is reached only
    // when a lookup returns null.
    missingId: {
      id = R.id.bgLeftImage;
      ImageView bgLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (bgLeftImage == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivEndGuideline;
      Guideline ivEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ivEndGuideline == null) {
        break missingId;
      }

      // The three text views use underscore IDs such as R.id.list_item_date while their fields are
      // camelCase; renaming either side must keep this pairing intact.
      id = R.id.list_item_date;
      TextView listItemDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemDate == null) {
        break missingId;
      }

      id = R.id.list_item_popularity;
      TextView listItemPopularity = ViewBindings.findChildViewById(rootView, id);
      if (listItemPopularity == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      id = R.id.title_item_left_image;
      ImageView titleItemLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (titleItemLeftImage == null) {
        break missingId;
      }

      // Casting rootView assumes the row's root is a ConstraintLayout; a different root type
      // throws ClassCastException rather than the missing-ID error.
      return new VideoListItemBinding((ConstraintLayout) rootView, bgLeftImage, bottomBarrier,
          divider, ivEndGuideline, listItemDate, listItemPopularity, listItemTitle,
          titleItemLeftImage);
    }
    // Example: a row layout without R.id.bottomBarrier stops at the second lookup, and only that
    // ID's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
