/*
 * Connects the ten SearchFragment view fields to views found by id under the given root, and later
 * clears them. The constructor looks up each id with Utils.findRequiredViewAsType, which fails
 * with a message naming the field if the view is missing or of another type. unbind nulls its own
 * target reference first, then sets every bound field on the fragment back to null. SearchFragment
 * reaches this class through ButterKnife.bind in onCreateView and calls unbind from onDestroyView.
 */
package com.lenovo.serviceit.ui.support.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

public class SearchFragment_ViewBinding implements Unbinder {
    public SearchFragment target;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tvSearchResult, "field 'tvSearchResult'", TextView.class);
        target.ivFilters = Utils.findRequiredViewAsType(source, R.id.ivFilters, "field 'ivFilters'", ImageView.class);
        target.llSearchFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'llSearchFilterLayout'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind finds the target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means that even an unbind that stops partway
        // counts as done.
        this.target = null;

        target.tvSearchResult = null;
        target.ivFilters = null;
        target.llSearchFilterLayout = null;
        target.rvList = null;
        target.srlRefresh = null;
        target.lvItems = null;
        target.emptyView = null;
        target.ivBack = null;
        target.etSearch = null;
        target.ivClose = null;
    }
}
