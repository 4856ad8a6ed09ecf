/*
 * Exposes a ScrollView as a binding root; with no constructor or bind method here, getRoot returns
 * whatever caller code assigned to rootView.
 */
package com.lenovo.serviceit.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCallbackPromptBinding implements ViewBinding {
  @NonNull
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
