/*
 * Lists the best-selling products of the type given by the "type" argument. The list supports
 * pull-to-refresh, shows a shimmer placeholder, and uses an EmptyViewStub for empty, loading and
 * error states. initData asks a lazily created SolutionListPresenter for that type, and the
 * presenter answers through showProducts or showError. A pull or a tap on the empty view reruns
 * initData.
 */
package com.lenovo.serviceit.portal.shop.bestsale;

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

import java.util.List;

import unnamed.LabelledValue;
import unnamed.MessageCallback;
import unnamed.ServiceNavigator;
import unnamed.SolutionItem;
import unnamed.SolutionListPresenter;
import unnamed.SolutionListView;

public class BestSellingListFragment extends HelpMvpBaseFragment implements SwipeRefreshLayout.OnRefreshListener, SolutionListView {

    public Unbinder unbinder;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.sflRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.emptyView)
    EmptyViewStub emptyView;

    public String productType;
    public MessageCallback presenter;
    public BestSalesListAdapter adapter;

    @Override
    public void initListener() {
        emptyView.setEmptyClickListener(new EmptyViewStub.EmptyViewStubClickListener() {
            @Override
            public void onClick(View view) {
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
        // With no product type nothing is loaded: layout type 0 is shown and any running refresh
        // is ended, because no presenter callback will arrive to end it.
        if (TextUtils.isEmpty(productType)) {
            emptyView.setLayoutType(0);
            stopRefreshing();
        } else {
            // Layout type 3 is only forced when the list has nothing to show, so refreshing over
            // existing rows keeps them visible.
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
                emptyView.setLayoutType(3);
            }
            loadProducts(productType);
        }
    }

    @Override
    public void initViews(View v) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            productType = arguments.getString("type", "");
        }

        emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        emptyView.setEmptyContentVisible(false);
        emptyView.setLayoutType(3);

        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_gray_line));
        rvList.addItemDecoration(itemDecoration);
        adapter = new BestSalesListAdapter(getActivity());
        rvList.setAdapter(adapter);
        // Shimmer stays on until showProducts passes in a non-empty list. showError uses
        // isShimmering to tell a failed first load from a later failure.
        adapter.enableShimmer();
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter shadows the field, so the field is named
                // explicitly. openProduct accepts a null item and ignores items without a URL.
                SolutionItem item = BestSellingListFragment.this.adapter.getItem(position);
                openProduct(item);
            }
        });
    }

    @Override
    public void onViewClick(View view) {

    }

    public final void loadProducts(String type) {
        // The presenter is created and attached on first use, and again after onDestroyView has
        // cleared it, so a recreated view gets a freshly attached presenter.
        if (presenter == null) {
            presenter = new SolutionListPresenter();
            presenter.attachView(this);
        }
        presenter.onMessage(type);
    }

    public final void openProduct(SolutionItem item) {
        if (item != null) {
            String url = item.getUrl();
            if (!TextUtils.isEmpty(url)) {
                ServiceNavigator.openShopMenuPage(getActivity(),
                        item.getUrl(),
                        item.getName());
            }
        }
    }

    public void stopRefreshing() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(false);
            srlRefresh.setEnabled(true);
        }
    }

    public void startRefreshing() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(true);
            // Disabling the layout blocks another pull while a load runs; stopRefreshing enables
            // it again.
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
        // The presenter is detached before the views are released, and unbind may run only once
        // per bound view.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        startRefreshing();
        initData();
    }

    @Override
    public void showProducts(List<SolutionItem> items) {
        // A null or empty result shows layout type 0 and leaves the shimmer running; rows replace
        // the shimmer only when there is data.
        if (items != null && !items.isEmpty()) {
            emptyView.setLayoutType(3);
            adapter.setDataAndStopShimmer(items);
        } else {
            emptyView.setLayoutType(0);
        }
        stopRefreshing();
    }

    @Override
    public void showError(LabelledValue error) {
        if (adapter != null) {
            // While shimmering, no real rows exist, so error layout type 2 covers the page. Once
            // rows are shown they stay, and only a load-more failure and a network-error toast are
            // reported.
            if (adapter.isShimmering()) {
                emptyView.setLayoutType(2);
            } else {
                adapter.loadMoreFail();
                HelpApp.showToast(getActivity(), getString(R.string.network_error));
            }
        } else {
            emptyView.setLayoutType(2);
        }
        stopRefreshing();
    }
}
