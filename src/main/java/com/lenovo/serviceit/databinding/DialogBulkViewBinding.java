/*
 * Returns the LinearLayout stored in the public bulkViewRoot field as the root view that
 * ViewBinding requires.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogBulkViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout bulkViewRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return bulkViewRoot;
  }

}
