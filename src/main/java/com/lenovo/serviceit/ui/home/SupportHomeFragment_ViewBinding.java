/*
 * Looks up the four views of SupportHomeFragment by id, assigns them to its public fields, and
 * clears them again on unbind.
 */
package com.lenovo.serviceit.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class SupportHomeFragment_ViewBinding implements Unbinder {
	public SupportHomeFragment target;

	@UiThread
	public SupportHomeFragment_ViewBinding(SupportHomeFragment target, View source) {
		this.target = target;

		// Each lookup throws with the field name if the id is missing or has another view type, so
		// the layout must contain all four views.
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
		target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
		target.btnSelectProduct = Utils.findRequiredViewAsType(source, R.id.btnSelectProduct, "field 'btnSelectProduct'", Button.class);
		target.currentProduct = Utils.findRequiredViewAsType(source, R.id.current_Product, "field 'currentProduct'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SupportHomeFragment target = this.target;
		// target is cleared before the fields, so unbind works once and a second call throws
		// instead of running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvList = null;
		target.srlRefresh = null;
		target.btnSelectProduct = null;
		target.currentProduct = null;
	}
}
