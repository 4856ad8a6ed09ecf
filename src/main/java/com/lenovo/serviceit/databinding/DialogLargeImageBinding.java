/*
 * Uses a PhotoView itself as the root, returning whatever the public largeImageRoot field
 * currently holds when getRoot is called.
 */
package com.lenovo.serviceit.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class DialogLargeImageBinding implements ViewBinding {
  @NonNull
  public PhotoView largeImageRoot;

  @Override
  @NonNull
  public PhotoView getRoot() {
    return largeImageRoot;
  }

}
