/*
 * Holds the views of one solution list row rooted at a ConstraintLayout: a divider, an ImageView
 * found by R.id.ivPrivate and four TextViews for date, title, type and view. bind searches for
 * these six children in that order and reports the first missing one by resource name through a
 * NullPointerException. Otherwise it casts the root and hands everything to the constructor. The
 * fields are final, so a binding always points at the views it was built with.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

/**
 * the type Solution list item binding.
 */
public final class SolutionListItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods on the divider.
   */
  @NonNull public final View divider;

  @NonNull public final ImageView privateIcon;

  /**
   * The four text fields come from tv-prefixed IDs: dateText from R.id.tvDate, titleText from
   * R.id.tvTitle, typeText from R.id.tvType and viewText from R.id.tvView.
   */
  @NonNull public final TextView dateText;

  @NonNull public final TextView titleText;

  @NonNull public final TextView typeText;

  @NonNull public final TextView viewText;

  public SolutionListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView privateIcon, @NonNull TextView dateText, @NonNull TextView titleText,
      @NonNull TextView typeText, @NonNull TextView viewText) {
    this.rootView = rootView;
    this.divider = divider;
    this.privateIcon = privateIcon;
    this.dateText = dateText;
    this.titleText = titleText;
    this.typeText = typeText;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Bind solution list item binding.
   *
   * @param rootView the root view
   * @return the solution list item binding
   */
  @NonNull
  public static SolutionListItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that its last value survives a break and tells the error
    // path which child was missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivPrivate;
      ImageView privateIcon = ViewBindings.findChildViewById(rootView, id);
      if (privateIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new SolutionListItemBinding((ConstraintLayout) rootView, divider, privateIcon, dateText,
          titleText, typeText, viewText);
    }
    // If tvDate and tvTitle are both absent, the message names only tvDate, because the lookups
    // stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
