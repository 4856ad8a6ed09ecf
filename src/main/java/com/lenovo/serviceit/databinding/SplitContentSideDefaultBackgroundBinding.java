/*
 * Binds a side-panel background layout rooted at a ConstraintLayout, exposing two Guidelines and
 * five TextViews. bind looks up iconEndGuide, iconStartGuide, knowledgeBase, products, title,
 * userGuides and video in that order. As soon as one is missing, it throws a NullPointerException
 * carrying that ID's resource name. When all are present, it casts the root and passes everything
 * to the constructor. The fields are final and never change after construction.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

/**
 * the type Split content side default background binding.
 */
public final class SplitContentSideDefaultBackgroundBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Guideline references for positioning icons; the IDs here match the field names, unlike the
   * text fields below.
   */
  @NonNull public final Guideline iconEndGuide;

  @NonNull public final Guideline iconStartGuide;

  /**
   * The TextView fields add a Text suffix that their IDs lack: knowledgeBaseText comes from
   * R.id.knowledgeBase, productsText from R.id.products, titleText from R.id.title, userGuidesText
   * from R.id.userGuides and videoText from R.id.video.
   */
  @NonNull public final TextView knowledgeBaseText;

  @NonNull public final TextView productsText;

  @NonNull public final TextView titleText;

  @NonNull public final TextView userGuidesText;

  @NonNull public final TextView videoText;

  /**
   * Stores the references as given without checking them, so only bind guarantees that they are
   * non-null.
   */
  public SplitContentSideDefaultBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline iconEndGuide, @NonNull Guideline iconStartGuide,
      @NonNull TextView knowledgeBaseText, @NonNull TextView productsText,
      @NonNull TextView titleText, @NonNull TextView userGuidesText, @NonNull TextView videoText) {
    this.rootView = rootView;
    this.iconEndGuide = iconEndGuide;
    this.iconStartGuide = iconStartGuide;
    this.knowledgeBaseText = knowledgeBaseText;
    this.productsText = productsText;
    this.titleText = titleText;
    this.userGuidesText = userGuidesText;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Bind split content side default background binding.
   *
   * @param rootView the root view
   * @return the split content side default background binding
   */
  @NonNull
  public static SplitContentSideDefaultBackgroundBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it still holds the ID that failed,
    // which the error path turns into a name.
    int id;
    missingId: {
      id = R.id.iconEndGuide;
      Guideline iconEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (iconEndGuide == null) {
        break missingId;
      }

      id = R.id.iconStartGuide;
      Guideline iconStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (iconStartGuide == null) {
        break missingId;
      }

      id = R.id.knowledgeBase;
      TextView knowledgeBaseText = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeBaseText == null) {
        break missingId;
      }

      id = R.id.products;
      TextView productsText = ViewBindings.findChildViewById(rootView, id);
      if (productsText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userGuides;
      TextView userGuidesText = ViewBindings.findChildViewById(rootView, id);
      if (userGuidesText == null) {
        break missingId;
      }

      id = R.id.video;
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child lookup succeeded.
      return new SplitContentSideDefaultBackgroundBinding((ConstraintLayout) rootView, iconEndGuide,
          iconStartGuide, knowledgeBaseText, productsText, titleText, userGuidesText, videoText);
    }
    // For example, if both guidelines are present but R.id.knowledgeBase is missing, id holds that
    // ID when the block breaks, and the message names knowledgeBase; the remaining IDs are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
