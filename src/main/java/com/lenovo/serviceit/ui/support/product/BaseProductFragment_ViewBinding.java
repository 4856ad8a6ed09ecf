/*
 * ButterKnife view binding for BaseProductFragment. The constructor lets
 * BaseListFragment_ViewBinding bind the inherited fields first, then finds each of the eight
 * title-bar and list views in source by id and assigns them to the fragment's public fields.
 * findRequiredViewAsType fails when an id is missing or the view has another type, so the inflated
 * layout must hold all eight. unbind reverses this: it drops the stored target, nulls the eight
 * fields, and then lets the superclass unbind its own.
 */
package com.lenovo.serviceit.ui.support.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.BaseListFragment_ViewBinding;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

public class BaseProductFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public BaseProductFragment target;

  @UiThread
  public BaseProductFragment_ViewBinding(BaseProductFragment target, View source) {
    // The parent binding runs first, so the inherited fields are set before this class's fields.
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseProductFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.ivAdd = null;
    target.rlTitle = null;
    target.lvItems = null;
    target.emptyView = null;
    target.ivDelete = null;

    // The superclass unbinds last, the reverse of the constructor order.
    super.unbind();
  }
}
