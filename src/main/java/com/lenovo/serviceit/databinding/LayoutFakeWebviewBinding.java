/*
 * Wraps a ConstraintLayout root and twelve child views found under it: four Guidelines and eight
 * plain Views. Callers pass an already inflated view to the static bind method. bind looks up each
 * required id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. After construction every reference is final, and getRoot hands back the same
 * root that bind received.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

public final class LayoutFakeWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline hPercent10Guide;

  @NonNull
  public final Guideline hPercent90Guide;

  @NonNull
  public final Guideline vPercent10Guide;

  @NonNull
  public final Guideline vPercent90Guide;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Stores the references without checking them; bind is the path that ensures none is null, so
   * direct callers must supply non-null views themselves.
   */
  public LayoutFakeWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline hPercent10Guide, @NonNull Guideline hPercent90Guide,
      @NonNull Guideline vPercent10Guide, @NonNull Guideline vPercent90Guide, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.hPercent10Guide = hPercent10Guide;
    this.hPercent90Guide = hPercent90Guide;
    this.vPercent10Guide = vPercent10Guide;
    this.vPercent90Guide = vPercent90Guide;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFakeWebviewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump by break straight to the throw below,
    // skipping the return; only the success path leaves through the return inside it.
    missingId: {
      // Lookups run in this order, so when several ids are absent the exception names hPercent_10
      // first, then hPercent_90, and so on down to view8.
      id = R.id.hPercent_10;
      Guideline hPercent_10 = ViewBindings.findChildViewById(rootView, id);
      if (hPercent_10 == null) {
        break missingId;
      }

      id = R.id.hPercent_90;
      Guideline hPercent_90 = ViewBindings.findChildViewById(rootView, id);
      if (hPercent_90 == null) {
        break missingId;
      }

      id = R.id.vPercent_10;
      Guideline vPercent_10 = ViewBindings.findChildViewById(rootView, id);
      if (vPercent_10 == null) {
        break missingId;
      }

      id = R.id.vPercent_90;
      Guideline vPercent_90 = ViewBindings.findChildViewById(rootView, id);
      if (vPercent_90 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The cast assumes the passed root is itself a ConstraintLayout; any other root type fails
      // here with ClassCastException even after all twelve children were found.
      return new LayoutFakeWebviewBinding((ConstraintLayout) rootView, hPercent_10, hPercent_90,
          vPercent_10, vPercent_90, view1, view2, view3, view4, view5, view6, view7, view8);
    }
    // Reached only via break, with id still holding the last id tried. For example, if view1 and
    // view2 were found but view3 was not, id is R.id.view3, and getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block, but an absent view ends the
    // caller's work unless it is caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
