/*
 * Binds the empty view and the two heading TextViews of the city list after the base binding has
 * bound its own fields, and clears them on unbind. Each lookup uses findRequiredViewAsType, which
 * throws if the id is absent or the view has another type; a second unbind throws because target
 * is nulled first.
 */
package com.lenovo.serviceit.ui.support.iws;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.BaseListFragment_ViewBinding;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

public class ThinkIwsServiceCityFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public ThinkIwsServiceCityFragment target;

  @UiThread
  public ThinkIwsServiceCityFragment_ViewBinding(ThinkIwsServiceCityFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvNoteBookService = Utils.findRequiredViewAsType(source, R.id.tvNoteBookService, "field 'tvNoteBookService'", TextView.class);
  }

  @Override
  public void unbind() {
    ThinkIwsServiceCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.tvCity = null;
    target.tvNoteBookService = null;

    super.unbind();
  }
}
