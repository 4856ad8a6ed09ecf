/*
 * Binds and releases the views that SupportServiceHomeFragment declares with BindView. The
 * constructor looks up each view by id in the given root and assigns it to the fragment's matching
 * field. unbind later sets those same fields back to null, so the fragment holds no views after
 * its view is destroyed.
 */
package com.lenovo.serviceit.ui.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.support.product.widget.CurProductView;
import com.lenovo.serviceit.ui.widget.SearchHintView;

public class SupportServiceHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public SupportServiceHomeFragment target;

    @UiThread
    public SupportServiceHomeFragment_ViewBinding(SupportServiceHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted field name labels that error, so a layout change that drops
        // one of these ids fails when the view is bound.
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.ivChange, "field 'ivChange'", ImageView.class);
        target.cpvProduct = Utils.findRequiredViewAsType(source, R.id.cpvProduct, "field 'cpvProduct'", CurProductView.class);
        target.llErrorAlert = Utils.findRequiredViewAsType(source, R.id.ll_error_alert, "field 'llErrorAlert'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sflRefresh, "field 'sflRefresh'", SwipeRefreshLayout.class);
        target.tvErrorAlert = Utils.findRequiredViewAsType(source, R.id.tvErrorAlert, "field 'tvErrorAlert'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchHintView.class);
        target.ivErrorAlert = Utils.findRequiredViewAsType(source, R.id.ivErrorAlert, "field 'ivErrorAlert'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SupportServiceHomeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, so each binding may be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the binding no longer points
        // at the fragment once unbind returns.
        this.target = null;

        target.ivSearch = null;
        target.tvTitle = null;
        target.ivChange = null;
        target.cpvProduct = null;
        target.llErrorAlert = null;
        target.rvList = null;
        target.sflRefresh = null;
        target.tvErrorAlert = null;
        target.searchView = null;
        target.ivErrorAlert = null;
    }
}
