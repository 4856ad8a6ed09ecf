/*
 * Binds a ConstraintLayout root to one ImageView, two TextViews and three Guidelines. The image
 * and text views are required, while the guidelines may be absent. bind looks each id up under the
 * passed root, keeps absent guidelines as null, and throws naming the first required id that is
 * missing.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

public final class LayoutForumEntrypointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final Guideline divider;

  @Nullable
  public final Guideline endGuide;

  @NonNull
  public final ImageView logoImage;

  @Nullable
  public final Guideline startGuide;

  @NonNull
  public final TextView entryDescription;

  @NonNull
  public final TextView entryName;

  public LayoutForumEntrypointBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline divider, @Nullable Guideline endGuide, @NonNull ImageView logoImage,
      @Nullable Guideline startGuide, @NonNull TextView entryDescription,
      @NonNull TextView entryName) {
    this.rootView = rootView;
    this.divider = divider;
    this.endGuide = endGuide;
    this.logoImage = logoImage;
    this.startGuide = startGuide;
    this.entryDescription = entryDescription;
    this.entryName = entryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForumEntrypointBinding bind(@NonNull View rootView) {
    // id holds the required view currently looked up, so a missing one can be named in the
    // exception; the guidelines are optional and may be null.
    int id;
    missingId: {
      // Optional lookups pass the id directly and never touch id, so a missing guideline can
      // neither break out nor appear in the error message.
      Guideline divider = ViewBindings.findChildViewById(rootView, R.id.divider);

      Guideline endGuide = ViewBindings.findChildViewById(rootView, R.id.endGuide);

      // Field names differ from ids: logoImage comes from ivEntryLogo, just as entryDescription
      // and entryName come from tvEntryDesc and tvEntryName.
      id = R.id.ivEntryLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      Guideline startGuide = ViewBindings.findChildViewById(rootView, R.id.startGuide);

      id = R.id.tvEntryDesc;
      TextView entryDescription = ViewBindings.findChildViewById(rootView, id);
      if (entryDescription == null) {
        break missingId;
      }

      id = R.id.tvEntryName;
      TextView entryName = ViewBindings.findChildViewById(rootView, id);
      if (entryName == null) {
        break missingId;
      }

      return new LayoutForumEntrypointBinding((ConstraintLayout) rootView, divider, endGuide,
          logoImage, startGuide, entryDescription, entryName);
    }
    // Only a missing logo, description or name view gets here; for example, if the description is
    // absent, id is still R.id.tvEntryDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
