/*
 * Binds the five views of the searchable country list layout to the fragment's fields and clears
 * them again on unbind, which may run only once.
 */
package com.lenovo.serviceit.ui.support.iws;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class IwsFilterCountriesFragment_ViewBinding implements Unbinder {
  private IwsFilterCountriesFragment target;

  @UiThread
  public IwsFilterCountriesFragment_ViewBinding(IwsFilterCountriesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the inflated layout or its view has another
    // type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IwsFilterCountriesFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivClose = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.lvItems = null;
  }
}
