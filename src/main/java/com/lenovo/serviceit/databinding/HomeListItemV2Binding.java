/*
 * View binding for home_list_item_v2 that looks up a single ImageView, id image, under a
 * LinearLayout root and keeps nothing else. inflate builds the row and passes it to bind, which
 * throws if the image is missing.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.serviceit.R;

/**
 * One promotion row of a home feature group: image, heading (tvHeadTxt) and text (title).
 */
public final class HomeListItemV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  public HomeListItemV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // root by hand; passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.home_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemV2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block leaves id holding the lookup that failed, so the
    // exception names that resource, for example a name ending in id/image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new HomeListItemV2Binding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
