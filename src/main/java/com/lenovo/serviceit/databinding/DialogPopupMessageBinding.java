/*
 * Exposes the popup message dialog's views as typed fields: the image container, the popup image,
 * the close icon and the root ConstraintLayout. Both inflate overloads end in the library's
 * inflateInternal, which creates the concrete binding for dialog_popup_message. The shorter
 * overload fills in the default component.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Views of dialog_popup_message: the image of the popup message in its frame, and a close icon.
 */
public abstract class DialogPopupMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPopup;

  /**
   * The layout's top-level view, kept as a field alongside the inner views.
   */
  @NonNull
  public final ConstraintLayout root;

  public DialogPopupMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImage, ImageView ivCancel, ImageView ivPopup, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImage = clImage;
    this.ivCancel = ivCancel;
    this.ivPopup = ivPopup;
    this.root = root;
  }

  @NonNull
  public static DialogPopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // params, or nothing at all when it is null.
    return ViewDataBinding.<DialogPopupMessageBinding>inflateInternal(inflater, R.layout.dialog_popup_message, root, attachToRoot, component);
  }
}
