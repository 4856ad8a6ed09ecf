/*
 * Lists the items of one sub-series, identified by a code in the fragment arguments, with
 * pull-to-refresh, retry from the empty view and a shimmer placeholder for the first load.
 * initData either shows layout type 0 when there is no code or asks the presenter to load items.
 * The presenter reports back through showItems or showError, which set the empty view and stop the
 * refresh indicator. The presenter is created and attached on the first load, then detached and
 * dropped in onDestroyView. Tapping an item opens its URL in a shop menu page.
 */
package com.lenovo.serviceit.portal.shop.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.portal.shop.category.adapter.CategoryItemListAdapter;

import java.util.List;

import unnamed.ItemListPresenter;
import unnamed.ItemListView;
import unnamed.LabelledValue;
import unnamed.ProductCategory;
import unnamed.ServiceNavigator;
import unnamed.TextCallback;

public class CategoryItemListFragment extends HelpMvpBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ItemListView {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.sflRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.emptyView)
    EmptyViewStub emptyView;

    public Unbinder unbinder;

    public String subSeriesCode;
    public CategoryItemListAdapter adapter;
    /**
     * Created on the first load and reset to null when the view is destroyed, so a recreated view
     * gets a new presenter attached to it.
     */
    public TextCallback presenter;

    public final void openItemUrl(ProductCategory item) {
        // Items without a URL do nothing when tapped.
        if (item != null && !TextUtils.isEmpty(item.getUrl())) {

            ServiceNavigator.openShopMenuPage(getActivity(),item.getUrl(), item.getName());
        }
    }

    private void loadItems(final String code) {
        if (presenter == null) {
            presenter = new ItemListPresenter();
            presenter.attachView(this);
        }
        presenter.onTextSelected(code);
    }

    @Override
    public void initListener() {
        emptyView.setEmptyClickListener(new EmptyViewStub.EmptyViewStubClickListener() {
            @Override
            public void onClick(View view) {
                // Retry runs the same load path as the first load and as pull-to-refresh.
                initData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rv_in_empty_stub;
    }

    @Override
    public void initData() {
        // An empty or missing code means nothing can be requested, so layout type 0 is shown and
        // any running refresh indicator is stopped.
        if(TextUtils.isEmpty(subSeriesCode)){
            emptyView.setLayoutType(0);
            hideRefreshing();
        } else {
            // Layout type 3 is forced only while there is no data yet; a refresh over existing
            // rows keeps the current layout.
            if(null == adapter || null == adapter.getData() || adapter.getData().isEmpty()){
                emptyView.setLayoutType(3);
            }
            loadItems(subSeriesCode);
        }
        
    }

    @Override
    public void initViews(View views) {
        Bundle args = getArguments();
        if (null != args) {
            // A missing key defaults to an empty code, which initData treats as nothing to load.
            this.subSeriesCode = args.getString("PARAMS_CATALOG_SUB_SERIES_CODE", "");
        }
        emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        emptyView.setEmptyContentVisible(false);
        emptyView.setLayoutType(3);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.bg_gray_line));
        rvList.addItemDecoration(dividerItemDecoration);
        adapter = new CategoryItemListAdapter(getActivity());
        rvList.setAdapter(adapter);
        // Shimmer stays on until the first non-empty result reaches setDataAndStopShimmer;
        // showError checks it to tell a first-load failure from a later one.
        adapter.enableShimmer();
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductCategory item = CategoryItemListFragment.this.adapter.getItem(position);
                openItemUrl(item);
            }
        });
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public void showItems(List<ProductCategory> items) {
        if (items == null || items.isEmpty()) {
            emptyView.setLayoutType(0);
        } else {
            emptyView.setLayoutType(3);
            adapter.setDataAndStopShimmer(items);
        }
        hideRefreshing();
    }

    @Override
    public void showError(LabelledValue labelledValue) {
        if (null != adapter) {
            // While still shimmering no data has been shown, so the error switches to layout type
            // 2. Once rows are shown, the error is reported as a failed load-more plus a
            // network-error toast, and the existing rows stay visible.
            if (adapter.isShimmering()) {
                emptyView.setLayoutType(2);
            } else {
                adapter.loadMoreFail();
                HelpApp.showToast(getActivity(), getString(R.string.network_error));
            }
        } else {
            emptyView.setLayoutType(2);
        }
        hideRefreshing();
    }


    public void hideRefreshing() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(false);
            // Swipe is re-enabled here because showRefreshing turns it off for the length of a
            // load, so a second pull cannot start while one is running.
            srlRefresh.setEnabled(true);
        }
    }

    public void showRefreshing() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(true);
            srlRefresh.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and dropped here, so the next view creates and attaches a new
        // one on its first load.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        showRefreshing();
        initData();
    }
}
