/*
 * Shows the support search page: a keyword history list until a search runs, then a paged,
 * pull-to-refresh result list with facet filters. Queries arrive through the shared
 * SearchViewModel's query LiveData, posted by the parent SearchOverFragment. searchKeyword keeps
 * paging and filter choices in one SearchParams object and asks the view model to search; the
 * repository publishes results that onSearchResult renders. Load-more, refresh and confirmed
 * filters all return through searchKeyword with an adjusted page, and a failed later page rolls
 * the page counter back.
 */
package com.lenovo.serviceit.support.search;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.CatalogKeyWordsTipAdapter;
import com.lenovo.serviceit.databinding.FragmentSupportSearchBinding;
import com.lenovo.serviceit.support.search.adapter.SearchResultAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.CatalogProduct;
import unnamed.Content;
import unnamed.DeviceInfoProvider;
import unnamed.FilterValue;
import unnamed.LocaleStorage;
import unnamed.SimplePageType;
import unnamed.Resource;
import unnamed.SearchBaseFragment;
import unnamed.SearchHistoryStore;
import unnamed.SearchParams;
import unnamed.ServiceNavigator;
import unnamed.VideoPlayer;

public class SearchSupportFragment extends SearchBaseFragment<FragmentSupportSearchBinding> implements SwipeRefreshLayout.OnRefreshListener, SearchFilterDialog.OnFilterListener,
        BaseQuickAdapter.RequestLoadMoreListener, AdapterView.OnItemClickListener {
    /**
     * Suggestion list of saved keywords; tapping one searches it through the parent fragment.
     */
    public CatalogKeyWordsTipAdapter tipAdapter;
    public SearchViewModel viewModel;
    public SearchHistoryStore keywordHistory;
    /**
     * Current request state: keyword, page, type, brand, product ids and filter selections.
     * resetParams replaces the whole object.
     */
    public SearchParams params;
    /**
     * Last successful response, kept so the filter dialog can build filters from its facets.
     */
    public SearchResponse response;
    public SearchResultAdapter resultAdapter;
    public VideoPlayer previewDialog;
    /**
     * Filters last confirmed in the dialog, reused when it reopens and cleared when the keyword
     * changes.
     */
    public List<SearchFilter> filters;
    public String searchType;

    private void openResult(SearchResponse.SearchResult result) {
        // The HTML title is converted to plain text and written back into the result object before
        // it is used.
        result.Title = Html.fromHtml(result.Title).toString();
        // Each known type maps to its own screen, video preview, document or URL path, and unknown
        // types only show a toast. The two forum types replace each "|" in the ID with "!!" before
        // it goes into the URL, so "a|b" becomes "a!!b".
        if (result.Type.equals("KB")) {
            Content content = new Content();
            content.docId = result.ID;
            content.title = result.Title;
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_SOLUTION", content);
            ServiceNavigator.startSimplePageWithTitleArgs(requireActivity(), content.title, SimplePageType.SOLUTION_DETAIL, bundle);
        } else if (result.Type.equals("Video")) {
            showPreview(result.ID);
        } else if (result.Type.equals("AccessoryInfo")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/accessories/" + result.ID, result.Title);
        } else if (result.Type.equals("Driver")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/downloads/" + result.ID, result.Title);
        } else if (result.Type.equals("Lithium.KB")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/forumkb/" + result.ID.replaceAll("\\|", "!!"), result.Title);
        } else if (result.Type.equals("Lithium.Solution")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/forumsolution/" + result.ID.replaceAll("\\|", "!!"), result.Title);
        } else if (result.Type.equals("Manual.File")) {
            ServiceNavigator.openDocument(requireActivity(), result.ID, result.Title);
        } else if (result.Type.equals("Product")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/products/" + result.ID, result.Title);
        } else if (result.Type.equals("SubscriptionInfo")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/documents/" + result.ID, result.Title);
        } else if (result.Type.equals("PartInfo")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/parts/" + result.ID, result.Title);
        } else if (result.Type.equals("TS")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/solutions/" + result.ID, result.Title);
        } else if (result.Type.equals("PS")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/product_security/" + result.ID, result.Title);
        } else if (result.Type.equals("MSH")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/solutions/" + result.ID, result.Title);
        } else if (result.Type.equals("LPDT")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/troubleshoot/" + result.ID, result.Title);
        } else {
            HelpApp.showToast(getActivity(), getString(R.string.dialog_not_support));
        }
    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }

    @NonNull
    private String joinSelectedIds(SearchFilter filter) {
        // Appends each checked value's id plus a comma, then strips the final comma: checked ids 3
        // and 7 give "3,7", and no checked values give an empty string.
        String selected = "";
        for (FilterValue value : filter.getValues()) {
            if (value.isCheck()) {
                selected = selected + value.getId() + ",";
            }
        }
        if (!TextUtils.isEmpty(selected)) {
            selected = selected.substring(0, selected.length() - 1);
        }
        return selected;
    }

    @NonNull
    private List<SearchFilter> buildFacets() {
        if (response == null) {
            return null;
        }
        List<SearchFilter> filters = new ArrayList<>();
        for (SearchResponse.SearchFacet facet : response.Facets) {
            filters.add(SearchFilter.parseFrom(facet));
        }
        return filters;
    }

    private void saveKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            CatalogProduct product = new CatalogProduct();
            product.setID(keyword);
            product.setName(keyword);
            // The history store is created on first use and then reused.
            if (keywordHistory == null) {
                keywordHistory = new SearchHistoryStore(getActivity());
            }
            keywordHistory.addProduct(product);
        }
    }

    private void showFilterDialog() {
        // The dialog opens only after a response with facets has arrived. Filters confirmed
        // earlier, with their checked state, take precedence over fresh ones built from the
        // facets.
        if (response != null && response.Facets != null) {
            SearchFilterDialog dialog = new SearchFilterDialog(requireActivity(), R.style.AwakenDialog);
            dialog.setFilters(filters != null && !filters.isEmpty() ? filters : buildFacets());
            dialog.setListener(this);
            dialog.show();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm(List<SearchFilter> filters) {
        // Only filters named Type, Products, Categories or OperatingSystems are written into
        // params; others are kept but not sent. The refresh repeats the same keyword from page 1,
        // so these params survive, unless the keyword is empty, in which case searchKeyword resets
        // them.
        this.filters = filters;
        for (SearchFilter filter : filters) {
            if ("Type".equals(filter.getName())) {
                params.setType(joinSelectedIds(filter));
            } else if ("Products".equals(filter.getName())) {
                params.setProductIds(joinSelectedIds(filter));
            } else if ("Categories".equals(filter.getName())) {
                params.setCategories(joinSelectedIds(filter));
            } else if ("OperatingSystems".equals(filter.getName())) {
                params.setOperatingSystems(joinSelectedIds(filter));
            }
        }
        onRefresh();
    }

    @Override
    public void initObservers() {
        // Load-more is bound to the result list, so reaching its end calls onLoadMoreRequested.
        resultAdapter.setOnLoadMoreListener(this, getBinding().rvList);
        getBinding().ivFilters.setOnClickListener(this::onFilterClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support_search;
    }

    @Override
    public void initData() {
        tipAdapter = new CatalogKeyWordsTipAdapter(getActivity());
        getBinding().lvItems.setAdapter(tipAdapter);
        // A posted query is a new search, so it starts at page 1 even for the same keyword.
        viewModel.query.observe(getViewLifecycleOwner(), keyword -> {
            params.setPage(1);
            searchKeyword(keyword);
        });
        Bundle args = getArguments();
        if (args != null) {
            searchType = args.getString("PARAMS_SEARCH_TYPE", "");
        }
        // resetParams reads searchType, so it runs only after the arguments have been read.
        resetParams();
        // Repository results reach onSearchResult through the view model's response LiveData.
        viewModel.getResponseLiveData().observe(getViewLifecycleOwner(), this::onSearchResult);
    }

    @Override
    public void initViews(View view) {
        viewModel = getActivityViewModel(SearchViewModel.class);
        getBinding().emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        getBinding().emptyView.setRootBackgroundRes(R.color.bg_card);
        getBinding().emptyView.setEmptyTitle(R.string.search_no_result);
        getBinding().emptyView.setEmptyContent(R.string.search_empty_content);
        getBinding().lvItems.setOnItemClickListener(this);
        getBinding().rvList.setHasFixedSize(true);
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultAdapter = new SearchResultAdapter(requireActivity());
        getBinding().rvList.setAdapter(resultAdapter);
        getBinding().srlRefresh.setOnRefreshListener(this);
        getBinding().srlRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        getBinding().rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResponse.SearchResult item = (SearchResponse.SearchResult) adapter.getItem(position);
                openResult(item);
            }
        });
        // The status kept in the view model decides which view returns after the view is
        // recreated.
        if ("search_result_status".equals(viewModel.getStatus())) {
            showResults();
        } else {
            showHistory();
        }
    }

    public void searchKeyword(String keyword) {
        // Every call saves the keyword to history, including load-more and refresh calls.
        saveKeyword(keyword);
        String currentInputting = params.getKeyWords();
        // Repeating the cached keyword keeps the current page and filter params, which is how
        // load-more and refresh arrive here with their adjusted page. The empty view is set to
        // layout type 1 only for a new keyword.
        if (TextUtils.isEmpty(currentInputting) || !currentInputting.equals(keyword)) {
            // A new keyword drops the filters and paging of the previous search
            filters = null;
            resetParams();
            getBinding().emptyView.setLayoutType(1);
        }
        // Cache keyword in params
        params.setKeyWords(keyword);
        viewModel.search(params);
        showResults();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released along with the view, and showPreview creates a new one on next
        // use.
        if (previewDialog != null) {
            previewDialog.release();
            previewDialog = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CatalogProduct item = tipAdapter.getItem(position);
        // The search is delegated to the parent so the text box, history and query posting stay in
        // one place; under any other parent the tap does nothing.
        if (getParentFragment() instanceof SearchOverFragment) {
            ((SearchOverFragment) getParentFragment()).searchFor(item.getName());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and onSearchResult lowers it again if the request
        // fails.
        params.setPage(params.getPage() + 1);
        String key = params.getKeyWords();
        searchKeyword(key);
    }

    @Override
    public void onRefresh() {
        String currentInputting = params.getKeyWords();
        // Refresh reloads page 1 of the same keyword, so the filters stay in params.
        params.setPage(1);
        searchKeyword(currentInputting);
    }

    public void resetParams() {
        params = new SearchParams();
        params.setType(searchType);
        // Brand and product ids are read from DeviceInfoProvider on each reset; a confirmed
        // Products filter later overwrites the product ids.
        DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(getActivity());
        params.setBrand(deviceInfoProvider.getBrand());
        params.setProductIds(deviceInfoProvider.getProductIds());
        params.setPage(1);
    }

    public void showPreview(String id) {
        // One player is created on first use and reused for every video.
        if (previewDialog == null) {
            previewDialog = new VideoPlayer(getActivity());
        }
        previewDialog.play(id);
    }

    public void showHistory() {
        viewModel.setStatus("history_view_status");
        getBinding().lvItems.setVisibility(View.VISIBLE);
        getBinding().srlRefresh.setVisibility(View.GONE);
        getBinding().filterGroup.setVisibility(View.GONE);
        getBinding().emptyView.setLayoutType(3);
    }

    public void showResults() {
        viewModel.setStatus("search_result_status");
        getBinding().lvItems.setVisibility(View.GONE);
        getBinding().srlRefresh.setVisibility(View.VISIBLE);
    }

    public void onSearchResult(Resource<SearchResponse> result) {
        // The refresh spinner stops on every reply, success or failure.
        getBinding().srlRefresh.setRefreshing(false);
        if (result.isSuccess()) {
            SearchResponse res = result.getRes();
            response = res;
            getBinding().tvSearchResult.setText(String.format(
                    getString(R.string.search_result_count),
                    NumberFormat.getInstance(LocaleStorage.getLanguageLocale()).format(res.Count),
                    params.getKeyWords()
            ));
            // The list is replaced only when both the server and the local params report page 1,
            // and the empty view is then chosen by whether results came back; any other page
            // appends to the list.
            if ("1".equals(res.Request.Page) && params.getPage() == 1) {
                if (res.Results.size() == 0) {
                    getBinding().emptyView.setLayoutType(0);
                } else {
                    getBinding().emptyView.setLayoutType(3);
                }
                resultAdapter.setNewData(res.Results);
                getBinding().filterGroup.setVisibility(View.VISIBLE);
            } else {
                resultAdapter.addData(res.Results);
            }
            // A page shorter than PageSize ends paging: with PageSize "20", 20 results leave
            // load-more open and 19 end it.
            if (res.Results.size() < Integer.parseInt(res.Request.PageSize)) {
                resultAdapter.loadMoreEnd(true);
            } else {
                resultAdapter.loadMoreComplete();
            }
        } else {
            // A failed later page undoes the increment from onLoadMoreRequested, so a retry
            // requests the same page; a failed first page switches the empty view instead.
            if (params.getPage() > 1) {
                params.setPage(params.getPage() - 1);
                resultAdapter.loadMoreFail();
            } else {
                getBinding().emptyView.setLayoutType(2);
            }
        }
    }
}
