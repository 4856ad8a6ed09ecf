/*
 * Binds the empty-view stub on top of the base list bindings set up by the parent binding, and
 * clears it again on unbind.
 */
package com.lenovo.serviceit.ui.support.iws;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.BaseListFragment_ViewBinding;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

public class HelpfulResourceFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private HelpfulResourceFragment target;

  @UiThread
  public HelpfulResourceFragment_ViewBinding(HelpfulResourceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
  }

  @Override
  public void unbind() {
    HelpfulResourceFragment target = this.target;
    // This class's field is cleared before super.unbind clears the base ones; a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;

    super.unbind();
  }
}
