/*
 * Gives ViewBinding callers a NestedScrollView root by returning whatever the public
 * changeHeadimageRoot field currently holds.
 */
package com.lenovo.serviceit.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class DialogChangeHeadimageBinding implements ViewBinding {
  @NonNull
  public NestedScrollView changeHeadimageRoot;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return changeHeadimageRoot;
  }

}
