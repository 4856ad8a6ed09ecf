/*
 * Binds a selectable row with a ConstraintLayout root, a picture ImageView, a placeholder view, a
 * RadioButton and a name TextView. bind resolves ivPic, placeHolder, rbCheck and tvName in that
 * order, throws on the first one missing, and passes the found views to the constructor.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

public final class ItemLocalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton check;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final TextView name;

  /**
   * Parameters follow bind's lookup order (pic, placeHolder, check, name) rather than the field
   * declaration order, which lists check first.
   */
  public ItemLocalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pic,
      @NonNull View placeHolder, @NonNull RadioButton check, @NonNull TextView name) {
    this.rootView = rootView;
    this.check = check;
    this.pic = pic;
    this.placeHolder = placeHolder;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rbCheck;
      RadioButton check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Locals ivPic and tvName land in the fields pic and name, and the view found under rbCheck
      // is stored as check.
      return new ItemLocalBinding((ConstraintLayout) rootView, ivPic, placeHolder, check, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
