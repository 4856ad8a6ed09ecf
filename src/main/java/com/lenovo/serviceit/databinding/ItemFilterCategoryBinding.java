/*
 * Holds typed references to a filter-category row: a LinearLayout root with a menu-title TextView
 * and a selected-options TextView. The static bind method resolves both children by resource ID
 * and constructs the binding only when both exist, otherwise throwing.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

public final class ItemFilterCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView selectedOptions;

  public ItemFilterCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView menuTitle,
      @NonNull TextView selectedOptions) {
    this.rootView = rootView;
    this.menuTitle = menuTitle;
    this.selectedOptions = selectedOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error path
    // below.
    missingId: {
      id = R.id.tvMenuTitle;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedOptions;
      TextView selectedOptions = ViewBindings.findChildViewById(rootView, id);
      if (selectedOptions == null) {
        break missingId;
      }

      return new ItemFilterCategoryBinding((LinearLayout) rootView, menuTitle, selectedOptions);
    }
    // id still holds the ID whose lookup returned null; if tvMenuTitle is missing,
    // tvSelectedOptions is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
