/*
 * Butter Knife binding that looks up the six annotated views of BaseProductFragment in the source
 * view and assigns them, then nulls them on unbind before handing the remaining work to the base
 * list binding.
 */
package com.lenovo.serviceit.support.selectproduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.BaseListFragment_ViewBinding;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class BaseProductFragment_ViewBinding extends BaseListFragment_ViewBinding {

    /**
     * Holds the fragment until unbind. A null value means the bindings were already cleared.
     */
    public BaseProductFragment target2;

    @UiThread
    public BaseProductFragment_ViewBinding(BaseProductFragment target, View source) {
        super(target, source);
        this.target2 = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the quoted field name appears in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'toolbar'", Toolbar.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        BaseProductFragment target = this.target2;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target.toolbar = null;
        target.tvEdit = null;
        target.ivAdd = null;
        target.lvItems = null;
        target.emptyView = null;
        target.ivDelete = null;

        // Subclass fields are cleared first, then the base binding clears its own.
        super.unbind();
    }
}
