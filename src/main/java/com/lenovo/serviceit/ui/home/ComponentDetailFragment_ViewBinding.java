/*
 * Binds ComponentDetailFragment's list, refresh layout and empty view from the root view by id,
 * and clears the fields again on unbind.
 */
package com.lenovo.serviceit.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class ComponentDetailFragment_ViewBinding implements Unbinder {
	private ComponentDetailFragment target;

	@UiThread
	public ComponentDetailFragment_ViewBinding(ComponentDetailFragment target, View source) {
		this.target = target;

		// Each lookup goes through ButterKnife's required-view helper, which fails when the id is
		// missing or the view has another type.
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
		target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ComponentDetailFragment target = this.target;
		// The target is nulled on the first unbind, so a second call throws instead of clearing
		// the fields twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.rvList = null;
		target.srlRefresh = null;
		target.emptyView = null;
	}
}
