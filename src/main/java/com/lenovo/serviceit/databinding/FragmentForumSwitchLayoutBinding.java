/*
 * Plain view binding for the forum switch layout: a ConstraintLayout root holding three
 * ForumEntryPointView choices and a title TextView. bind builds an instance from an existing view
 * by looking up each child by id. It returns a filled instance when all the children are present
 * and throws otherwise. rootView and constraintLayout refer to the same object.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.forum.ForumEntryPointView;

public final class FragmentForumSwitchLayoutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ForumEntryPointView eduEntryPoint;

  @NonNull
  public final ForumEntryPointView gamingEntryPoint;

  @NonNull
  public final ForumEntryPointView lenovoEntryPoint;

  @NonNull
  public final TextView titleText;

  /**
   * Takes views that have already been found; it does no lookup or check of its own.
   */
  public FragmentForumSwitchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ForumEntryPointView eduEntryPoint,
      @NonNull ForumEntryPointView gamingEntryPoint, @NonNull ForumEntryPointView lenovoEntryPoint,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.eduEntryPoint = eduEntryPoint;
    this.gamingEntryPoint = gamingEntryPoint;
    this.lenovoEntryPoint = lenovoEntryPoint;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumSwitchLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup so the failure path can name it.
    int id;
    // Any missing child leaves this block early with id still set to that child's id, so the
    // return is skipped.
    missingId: {
      // The root must itself be a ConstraintLayout; any other view type throws ClassCastException
      // before any lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.fvEdu;
      // Searches the children of rootView for this id; null means the layout lacks the view.
      ForumEntryPointView eduEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (eduEntryPoint == null) {
        break missingId;
      }

      id = R.id.fvGaming;
      ForumEntryPointView gamingEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (gamingEntryPoint == null) {
        break missingId;
      }

      id = R.id.fvLenovo;
      ForumEntryPointView lenovoEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (lenovoEntryPoint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new FragmentForumSwitchLayoutBinding((ConstraintLayout) rootView, constraintLayout,
          eduEntryPoint, gamingEntryPoint, lenovoEntryPoint, titleText);
    }
    // For example, if fvGaming is absent, id holds R.id.fvGaming and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
