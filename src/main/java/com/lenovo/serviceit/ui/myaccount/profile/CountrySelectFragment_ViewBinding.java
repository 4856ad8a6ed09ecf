/*
 * ButterKnife binding for CountrySelectFragment: the constructor finds the required ListView and
 * assigns it to the fragment's lvItems; unbind clears that field and drops the target.
 */
package com.lenovo.serviceit.ui.myaccount.profile;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class CountrySelectFragment_ViewBinding implements Unbinder {
  public CountrySelectFragment target;

  @UiThread
  public CountrySelectFragment_ViewBinding(CountrySelectFragment target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or is not a ListView.
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItems = null;
  }
}
