package com.lenovo.serviceit.portal.shop.dlp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.databinding.FragmentDlpSearchBinding;
import com.lenovo.serviceit.portal.shop.dlp.adapter.ShopSearchItemAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.DataListener;
import unnamed.DlpSearchView;
import unnamed.ProductItem;
import unnamed.ShopSearchResult;
import unnamed.LabelledValue;
import unnamed.Logger;
import unnamed.PromoUrlUtils;
import unnamed.SimplePageType;
import unnamed.SearchFacets;
import unnamed.ServiceNavigator;
import unnamed.SupportItemsPresenter;

public class DlpSearchFragment extends HelpMvpBaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DlpSearchView {
    /**
     * Each key ends with the class's simple name, so the same literal prefix in another fragment
     * cannot collide.
     */
    public static final String categoryIdKey = "PARAMS_DLP_CID" + DlpSearchFragment.class.getSimpleName();
    public static final String urlPathKey = "PARAMS_DLP_URL_PATH" + DlpSearchFragment.class.getSimpleName();
    public static final String categoryNameKey = "PARAMS_CATEGORIES_NAME" + DlpSearchFragment.class.getSimpleName();
    public static final String categoryFacetsKey = "PARAMS_CATEGORIES_FACETS" + DlpSearchFragment.class.getSimpleName();
    public final int startOffset = 0;
    public FragmentDlpSearchBinding binding;
    public ShopSearchItemAdapter searchAdapter;
    public DataListener presenter;
    public ShopSearchResult searchResult;
    public String urlPath;
    public List<String> checkedFacets;
    public String categoryId;
    /**
     * Index of the next page to request. It rises only after a non-empty page, so an empty or
     * failed page is asked for again with the same index.
     */
    public int pageIndex = 0;
    public boolean sortAscending = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDlpSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            // Nulled so requestSearch builds and attaches a new presenter for the next view.
            presenter = null;
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dlp_search;
    }

    @Override
    public void initData() {
        // The keys read here are the same ones written through viewModel in this class. This is
        // how an empty, error or loaded state is shown again without a new request.
        Bundle data = getArguments();
        if (data != null) {
            urlPath = data.getString(urlPathKey, "");
            checkedFacets = data.getStringArrayList(categoryFacetsKey);
            categoryId = data.getString(categoryIdKey);
            sortAscending = data.getBoolean("PARAMS_IS_ASC", true);
        }

        // With no urlPath there is nothing to search, so the empty layout is shown and no request
        // is made.
        if (TextUtils.isEmpty(urlPath) || (data != null && data.getBoolean(
                "PARAMS_EMPTY", false))) {
            binding.emptyView.setLayoutType(0);
        } else if (data != null && data.getBoolean("PARAMS_ERROR", false)
                && data.getBoolean("PARAMS_SHIMMER", false)) {
            // The error layout is set only if the failure happened while the shimmer was showing.
            // After a load-more failure the stored result below is shown instead.
            if (data.getBoolean("PARAMS_SHIMMER", false)) {
                binding.emptyView.setLayoutType(2);
            }
        } else {
            // A stored result is shown directly instead of being fetched again.
            if (data != null && data.getSerializable(
                    "PARAMS_SEARCH_RESULT") != null) {
                searchResult = (ShopSearchResult) data.getSerializable("PARAMS_SEARCH_RESULT");
                // Shown as the first page so the list is replaced and the shimmer stops. The stored
                // result holds every page shown, so the next page to request follows them (20 to a
                // page), also in a fragment that a screen change created anew.
                int nextPage = Math.max(pageIndex, (searchResult.getResults().size() + 19) / 20);
                pageIndex = 0;
                showSearchResult(searchResult);
                pageIndex = Math.max(pageIndex, nextPage);
            } else {
                requestSearch();
            }
        }
    }

    @Override
    public void initViews(View rootView) {
        binding.emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        binding.emptyView.setEmptyContentVisible(false);
        binding.emptyView.setLayoutType(3);
        binding.emptyView.setEmptyClickListener(this::onEmptyRetryClick);

        // Hidden until the first non-empty result arrives.
        binding.llFilterLayout.setVisibility(View.INVISIBLE);
        binding.tvRefine.setOnClickListener(this::onFilterClick);
        binding.tvSortBy.setOnClickListener(this::onSortClick);
        binding.sflRefresh.setOnRefreshListener(this);
        binding.sflRefresh.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(getActivity(), R.drawable.bg_gray_line));
        binding.rvList.addItemDecoration(dividerItemDecoration);
        searchAdapter = new ShopSearchItemAdapter(getActivity());
        binding.rvList.setAdapter(searchAdapter);
        // The shimmer lasts until the first page is shown. showError checks it to tell a
        // first-page failure from a load-more failure.
        searchAdapter.enableShimmer();
        binding.rvList.addOnItemTouchListener(
                new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ProductItem item = searchAdapter.getItem(position);
                        openShopItem(item);
                    }
                });
        searchAdapter.setOnLoadMoreListener(this, binding.rvList);
    }

    @Override
    public void onViewClick(View view) {
    }

    private void onEmptyRetryClick(View view) {
        // Clearing both flags lets initData take the request path instead of the error branch
        // again.
        viewModel.putBooleanArg("PARAMS_ERROR", false);
        viewModel.putBooleanArg("PARAMS_SHIMMER", false);
        initData();
    }

    private void onFilterClick(View view) {
        openFilter();
    }

    private void onSortClick(View view) {
        showSortDialog();
    }

    public final void requestSearch() {
        binding.emptyView.setLayoutType(3);
        if (presenter == null) {
            presenter = new SupportItemsPresenter();
            presenter.attachView(this);
        }
        // sort order: 0 ascending, 1 descending; page size 20
        presenter.onDataReady(urlPath, checkedFacets, sortAscending ? 0 : 1, pageIndex, 20);
    }

    @Override
    public void showSearchResult(ShopSearchResult data) {
        viewModel.putBooleanArg("PARAMS_ERROR", false);
        // An empty first page shows the empty layout. An empty later page only ends load-more.
        if (data == null || data.getResults() == null || data.getResults().size() == 0) {
            if (pageIndex == 0) {
                viewModel.putBooleanArg("PARAMS_EMPTY", true);
                binding.emptyView.setLayoutType(0);
            } else {
                searchAdapter.loadMoreEnd(true);
            }
        } else {
            viewModel.putBooleanArg("PARAMS_EMPTY", false);
            viewModel.putSerializableArg("PARAMS_SEARCH_RESULT", data);
            searchResult = data;
            SearchFacets mFacet = data.getFacets();
            if (mFacet != null) {
                // Facets reported back by the result replace the local selection, so later pages
                // are requested with the same filter.
                checkedFacets = mFacet.getAllCheckFacets();
            }
            binding.emptyView.setLayoutType(3);
            binding.llFilterLayout.setVisibility(View.VISIBLE);
            // Page 0 replaces the list, and later pages append to it.
            if (pageIndex == 0) {
                searchAdapter.setDataAndStopShimmer(data.getResults());
                viewModel.putBooleanArg("PARAMS_SHIMMER", false);
            } else {
                searchAdapter.addData(data.getResults());
                // Stored with the items of every page shown, so a restore shows them all again.
                data.setResults(new ArrayList<>(searchAdapter.getData()));
                viewModel.putSerializableArg("PARAMS_SEARCH_RESULT", data);
            }
            if (data.getTotalResults() <= 20) {
                searchAdapter.loadMoreEnd(true);
            } else {
                searchAdapter.loadMoreComplete();
            }
            searchAdapter.loadMoreComplete();
            pageIndex++;
        }
        binding.sflRefresh.setRefreshing(false);
    }

    public final void openFilter() {
        if (searchResult != null && searchResult.getResults() != null && searchResult.getFacets() != null) {
            Bundle data = new Bundle();
            data.putSerializable(DlpSearchFilterFragment.facetsParamKey, searchResult.getFacets());
            // Request code 0 must match the check in onActivityResult.
            ServiceNavigator.startSimplePageForResult(getActivity(), 0,
                    SimplePageType.E_SHOP_SEARCH_FACETS_FILTER, data);
        }
    }

    public final void openShopItem(ProductItem shopItem) {
        if (shopItem == null) {
            return;
        }
        String url =
                AppConfig.buildProductUrl(shopItem.getUrl(), shopItem.getItemType(), shopItem.getCode());
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String title;
        if (TextUtils.isEmpty(shopItem.getMktName())) {
            title = getString(R.string.lenovo_shop);
        } else {
            title = shopItem.getMktName();
        }
        // categoryId is added to the product URL as the promo id.
        url = PromoUrlUtils.appendPromoId(url, categoryId);
        ServiceNavigator.openShopMenuPage(getActivity(), url, title);
    }

    @Override
    public void onRefresh() {
        // A pending request goes with its presenter, so its late result cannot land as page 0.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // Resetting to 0 makes the next result replace the list instead of appending to it.
        pageIndex = 0;
        binding.sflRefresh.setRefreshing(true);
        binding.rvList.smoothScrollToPosition(0);
        requestSearch();
    }

    @Override
    public void onLoadMoreRequested() {
        requestSearch();
    }

    @Override
    public void showError(LabelledValue value) {
        binding.sflRefresh.setRefreshing(false);
        viewModel.putBooleanArg("PARAMS_ERROR", true);
        if (searchAdapter != null) {
            // If the shimmer is still on, no page was ever shown, so the error layout is used
            // instead of a load-more failure.
            if (searchAdapter.isShimmering()) {
                viewModel.putBooleanArg("PARAMS_SHIMMER", true);
                binding.emptyView.setLayoutType(2);
            } else {
                searchAdapter.loadMoreFail();
                HelpApp.showToast(getActivity(), getString(R.string.network_error));
            }
        } else {
            binding.emptyView.setLayoutType(2);
        }
    }

    public final void showSortDialog() {
        List<String> items = new ArrayList<>();
        items.add(context.getString(R.string.str_shop_sortby_low));
        items.add(context.getString(R.string.str_shop_sortby_high));
        new SingleSelectDialog(context, items, sortAscending ? 0 : 1,
                new SingleSelectDialog.SelectListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onItemSelected(int position) {
                        boolean isAsc = position == 0;
                        // Choosing the current order only scrolls to the top, with no new request.
                        if (isAsc == sortAscending) {
                            binding.rvList.smoothScrollToPosition(0);
                            return;
                        }

                        sortAscending = isAsc;
                        // Stored so initData restores the chosen order.
                        viewModel.putBooleanArg("PARAMS_IS_ASC", sortAscending);
                        onRefresh();
                    }
                }, R.string.str_shop_sortby).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter page leaves checkedFacets unchanged. On OK, the filter fragment
        // always supplies an intent carrying "PARAM_FACET".
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            checkedFacets =
                    data.getStringArrayListExtra("PARAM_FACET");
            Logger.log(checkedFacets);
            onRefresh();
        }
    }
}
