/*
 * Binds a filter-option row: a RelativeLayout root containing the imported material CheckBox and a
 * description TextView. bind looks up the check box first, then the description, and throws as
 * soon as one is absent, so getRoot and both fields are non-null on any instance it returns.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.rey.material.widget.CheckBox;

public final class ItemFilterOptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView desc;

  public ItemFilterOptionBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.desc = desc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbCheck;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here; a root of another class passes both lookups
      // and then fails this cast.
      return new ItemFilterOptionBinding((RelativeLayout) rootView, checkBox, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
