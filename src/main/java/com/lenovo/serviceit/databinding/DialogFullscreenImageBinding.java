/*
 * Holds the close-button ImageView and the zoomable PhotoView of a full-screen image layout as
 * final fields, handing the remaining constructor arguments to ViewDataBinding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class DialogFullscreenImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final PhotoView photoView;

  /**
   * Both views arrive already looked up by the subclass and are stored as given.
   */
  public DialogFullscreenImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.photoView = photoView;
  }
}
