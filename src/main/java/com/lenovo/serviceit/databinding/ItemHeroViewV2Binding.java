/*
 * Binds a hero header on a ConstraintLayout root: a background view, an imported Banner, a Group
 * over the text views, a Guideline, and description and title TextViews. bind fetches the six
 * children in declaration order and constructs the binding only after all are found, so each
 * public field is non-null on a returned instance; the first absent ID instead goes into a
 * NullPointerException.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.youth.banner.Banner;

public final class ItemHeroViewV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final Banner banner;

  /**
   * Resolved from R.id.groupText, so the ID and field name differ in word order.
   */
  @NonNull
  public final Group textGroup;

  /**
   * A Guideline is an invisible ConstraintLayout anchor, yet bind still requires it to be present
   * just like the visible children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public ItemHeroViewV2Binding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull Banner banner, @NonNull Group textGroup, @NonNull Guideline guideline,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.background = background;
    this.banner = banner;
    this.textGroup = textGroup;
    this.guideline = guideline;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHeroViewV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.groupText;
      Group textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHeroViewV2Binding((ConstraintLayout) rootView, background, banner, textGroup,
          guideline, tvDesc, tvTitle);
    }
    // id holds whichever of the six IDs failed first; for a layout missing both banner and
    // tvTitle, only banner is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
