/*
 * Holds typed references to a root ConstraintLayout and nine child views: a CheckBox, a nested
 * ConstraintLayout, three ProfileItemText views, two Guidelines and two TextViews. The static bind
 * method resolves each child by resource ID beneath the given root and hands all of them to the
 * constructor. getRoot then returns that root. bind either returns an instance with every child
 * set or throws with the first ID it could not find.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.profile.widget.ProfileItemText;

public final class ItemProfileContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ProfileItemText lenovoIDView;

  /**
   * Guidelines draw nothing, but they are still views with IDs, so bind requires them like any
   * other child.
   */
  @NonNull
  public final Guideline middleDivider;

  @NonNull
  public final ProfileItemText pnView;

  @NonNull
  public final Guideline privacyDivider;

  @NonNull
  public final ProfileItemText secondEmail;

  @NonNull
  public final TextView tvContactDesc;

  @NonNull
  public final TextView tvContactTitle;

  public ItemProfileContactBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox cbPrivacy, @NonNull ConstraintLayout clPrivacy,
      @NonNull ProfileItemText lenovoIDView, @NonNull Guideline middleDivider,
      @NonNull ProfileItemText pnView, @NonNull Guideline privacyDivider,
      @NonNull ProfileItemText secondEmail, @NonNull TextView tvContactDesc,
      @NonNull TextView tvContactTitle) {
    this.rootLayout = rootLayout;
    this.cbPrivacy = cbPrivacy;
    this.clPrivacy = clPrivacy;
    this.lenovoIDView = lenovoIDView;
    this.middleDivider = middleDivider;
    this.pnView = pnView;
    this.privacyDivider = privacyDivider;
    this.secondEmail = secondEmail;
    this.tvContactDesc = tvContactDesc;
    this.tvContactTitle = tvContactTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Tries the nine IDs in the order the fields are declared. The first one not found ends the
   * search, so later children are never looked up and only that first missing ID is reported.
   */
  @NonNull
  public static ItemProfileContactBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.cbPrivacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(view, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(view, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.lenovoIDView;
      ProfileItemText lenovoIDView = ViewBindings.findChildViewById(view, id);
      if (lenovoIDView == null) {
        break missingId;
      }

      id = R.id.middleDivider;
      Guideline middleDivider = ViewBindings.findChildViewById(view, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.pnView;
      ProfileItemText pnView = ViewBindings.findChildViewById(view, id);
      if (pnView == null) {
        break missingId;
      }

      id = R.id.privacyDivider;
      Guideline privacyDivider = ViewBindings.findChildViewById(view, id);
      if (privacyDivider == null) {
        break missingId;
      }

      id = R.id.secondEmail;
      ProfileItemText secondEmail = ViewBindings.findChildViewById(view, id);
      if (secondEmail == null) {
        break missingId;
      }

      id = R.id.tvContactDesc;
      TextView tvContactDesc = ViewBindings.findChildViewById(view, id);
      if (tvContactDesc == null) {
        break missingId;
      }

      id = R.id.tvContactTitle;
      TextView tvContactTitle = ViewBindings.findChildViewById(view, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root is cast rather than looked up, so it must itself be a
      // ConstraintLayout or a ClassCastException follows.
      return new ItemProfileContactBinding((ConstraintLayout) view, cbPrivacy, clPrivacy,
          lenovoIDView, middleDivider, pnView, privacyDivider, secondEmail, tvContactDesc,
          tvContactTitle);
    }
    // id still holds the ID whose lookup failed. For example, if pnView is absent after cbPrivacy
    // through middleDivider were found, the message names pnView's resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
