/*
 * A search screen that shows keyword tips while the input is empty and a paged, pull-to-refresh
 * result list once a query runs. Each query is built in the shared searchParams and passed to the
 * activity-scoped SearchViewModel. Its LiveData delivers responses to onSearchResult, which
 * replaces the list on page 1 and appends on later pages. The filter dialog is built from the last
 * response's facets. Confirming it writes the checked ids into searchParams and reruns page 1.
 * search() keeps searchParams only while the keyword is unchanged, which is what lets load-more
 * and filtering keep their page and filter state.
 */
package com.lenovo.serviceit.support.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.CatalogKeyWordsTipAdapter;
import com.lenovo.serviceit.databinding.FragmentHomeSearchBinding;
import com.lenovo.serviceit.support.search.adapter.SearchResultAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.CatalogProduct;
import unnamed.Content;
import unnamed.DeviceInfoProvider;
import unnamed.FilterValue;
import unnamed.HiltFragment;
import unnamed.KeyboardUtil;
import unnamed.LocaleStorage;
import unnamed.SimplePageType;
import unnamed.RequestHelper;
import unnamed.Resource;
import unnamed.SearchHistoryStore;
import unnamed.SearchParams;
import unnamed.SearchTask;
import unnamed.ServiceNavigator;
import unnamed.VideoPlayHelper;

public class SearchFragment extends HiltFragment implements SwipeRefreshLayout.OnRefreshListener, SearchFilterDialog.OnFilterListener, BaseQuickAdapter.RequestLoadMoreListener, AdapterView.OnItemClickListener {

    /**
     * The last successful response. Its Facets feed the filter dialog, so filtering does nothing
     * until a search has succeeded.
     */
    private SearchResponse searchResult;
    /**
     * 搜索类型，如 Video 或 KB,TS,PS
     */
    private String searchType;
    /**
     * Request state shared by all searches. Its page is raised for load-more and lowered again on
     * failure, and the whole object is rebuilt when the keyword changes.
     */
    private SearchParams searchParams;
    private VideoPlayHelper videoHelper;
    private SearchResultAdapter resultAdapter;
    private SearchHistoryStore historyManager;
    private CatalogKeyWordsTipAdapter keyWordsTipAdapter;
    /**
     * Comes from the activity scope, so the keyword and the loaded flag outlive this fragment's
     * view.
     */
    private SearchViewModel viewModel;

    /**
     * The filter selections last confirmed in the dialog. They are set to null when a new keyword
     * is searched, so the dialog is rebuilt from the new facets.
     */
    private List<SearchFilter> filters;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_search;
    }

    @Override
    public void initData() {
        keyWordsTipAdapter = new CatalogKeyWordsTipAdapter(getActivity());
        ((FragmentHomeSearchBinding) getBinding()).itemList.setAdapter(keyWordsTipAdapter);
        if (getArguments() != null) {
            searchType = getArguments().getString("PARAMS_SEARCH_TYPE", "");
        }
        resetSearchParams();
        // Restores the keyword held by the view model, for example after the view is recreated,
        // without starting a search.
        String key = viewModel.getKeyword();
        if (!TextUtils.isEmpty(key)) {
            ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.requestFocus();
            ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.setText(key);
        }
    }

    @Override
    public void initViews(View root) {
        viewModel = (SearchViewModel) getActivityViewModel(SearchViewModel.class);
        ((FragmentHomeSearchBinding) getBinding()).emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        ((FragmentHomeSearchBinding) getBinding()).emptyView.setEmptyTitle(R.string.search_no_result);
        ((FragmentHomeSearchBinding) getBinding()).emptyView.setEmptyContent(R.string.search_empty_content);

        ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.closeIcon.setVisibility(View.INVISIBLE);
        ((FragmentHomeSearchBinding) getBinding()).itemList.setOnItemClickListener(this);
        // The loaded flag chooses the panel: the tip list when no search is active, otherwise the
        // refresh layout holding the results.
        if (viewModel.isLoaded()) {
            ((FragmentHomeSearchBinding) getBinding()).itemList.setVisibility(View.GONE);
            ((FragmentHomeSearchBinding) getBinding()).refreshLayout.setVisibility(View.VISIBLE);
        } else {
            ((FragmentHomeSearchBinding) getBinding()).itemList.setVisibility(View.VISIBLE);
            ((FragmentHomeSearchBinding) getBinding()).refreshLayout.setVisibility(View.GONE);
        }

        ((FragmentHomeSearchBinding) getBinding()).resultList.setHasFixedSize(true);
        ((FragmentHomeSearchBinding) getBinding()).resultList.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultAdapter = new SearchResultAdapter(requireActivity());
        ((FragmentHomeSearchBinding) getBinding()).resultList.setAdapter(resultAdapter);

        ((FragmentHomeSearchBinding) getBinding()).refreshLayout.setOnRefreshListener(this);
        ((FragmentHomeSearchBinding) getBinding()).refreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.requestFocus();
        ((FragmentHomeSearchBinding) getBinding()).resultList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes every adapter item is a SearchResult.
                SearchResponse.SearchResult result = (SearchResponse.SearchResult) adapter.getItem(position);
                openResultDetail(result);
            }
        });

        // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
        resultAdapter.setOnLoadMoreListener(this, ((FragmentHomeSearchBinding) getBinding()).resultList);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, and
        // re-registers cleanly when the view is recreated.
        viewModel.getResponseLiveData().observe(getViewLifecycleOwner(), this::onSearchResult);
    }

    @Override
    public void initObservers() {
        ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.toolbar.setNavigationOnClickListener(this::onBackClicked);
        ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.closeIcon.setOnClickListener(this::onClearClicked);
        ((FragmentHomeSearchBinding) getBinding()).filtersImage.setOnClickListener(this::onFilterClicked);
        ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including the setText inside search(), stores the keyword and
                // switches panels. The edit itself never sends a request; only the search key, a
                // tip click, refresh and load-more do.
                final String keyWords = s.toString();
                viewModel.setKeyword(keyWords);
                if (TextUtils.isEmpty(keyWords)) {
                    // Empty input returns to tip mode: it hides the filter bar, sets the
                    // empty-view layout type to 3 and clears the loaded flag.
                    keyWordsTipAdapter.updateMode("", true);
                    ((FragmentHomeSearchBinding) getBinding()).itemList.setVisibility(View.VISIBLE);
                    ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.closeIcon.setVisibility(View.GONE);
                    ((FragmentHomeSearchBinding) getBinding()).refreshLayout.setVisibility(View.GONE);
                    ((FragmentHomeSearchBinding) getBinding()).filterLayout.setVisibility(View.GONE);
                    ((FragmentHomeSearchBinding) getBinding()).emptyView.setLayoutType(3);
                    viewModel.setLoaded(false);
                } else {
                    ((FragmentHomeSearchBinding) getBinding()).itemList.setVisibility(View.GONE);
                    ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.closeIcon.setVisibility(View.VISIBLE);
                    ((FragmentHomeSearchBinding) getBinding()).refreshLayout.setVisibility(View.VISIBLE);
                    viewModel.setLoaded(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.setOnEditorActionListener(this::onSearchAction);
    }


    private void onBackClicked(View view) {
        requireActivity().finish();
    }

    private void onClearClicked(View view) {
        ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.setText("");
        ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.closeIcon.setVisibility(View.GONE);
    }

    private void onFilterClicked(View view) {
        showFilterDialog();
    }


    private String getAnalyticsPage() {
        // The type must match exactly, so "KB,TS,PS" in any other order falls through to
        // "search_view".
        if (TextUtils.equals(searchType, "Video")) {
            return "video";
        } else if (TextUtils.equals(searchType, "KB,TS,PS")) {
            return "How_tos";
        }
        return "search_view";
    }

    private void openResultDetail(SearchResponse.SearchResult result) {
        // Decodes HTML in place, which also changes the item held by the adapter; for example "A
        // &amp; B" becomes "A & B".
        result.Title = Html.fromHtml(result.Title).toString();

        // Dispatches on Type, which must be non-null. KB opens a native solution page, Video plays
        // in the app, and Manual.File opens a document. Every other listed type opens a web page
        // whose path is the base URL plus a fixed segment plus the ID. Unknown types only show a
        // toast.
        if (result.Type.equals("KB")) {
            Content content = new Content();
            content.docId = result.ID;
            content.title = result.Title;
            Bundle args = new Bundle();
            args.putSerializable("EXTRA_SOLUTION", content);
            ServiceNavigator.startSimplePageWithTitleArgs(requireActivity(), content.title, SimplePageType.SOLUTION_DETAIL, args);
        } else if (result.Type.equals("Video")) {
            playVideo(result.ID);
        } else if (result.Type.equals("AccessoryInfo")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/accessories/" + result.ID, result.Title);
        } else if (result.Type.equals("Driver")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/downloads/" + result.ID, result.Title);
        } else if (result.Type.equals("Lithium.KB")) {
            // Pipes in forum IDs are turned into "!!" before the ID is put in the path, so "12|34"
            // becomes "12!!34". The pattern escapes the pipe because replaceAll takes a regex.
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/forumkb/" + result.ID.replaceAll("\\|", "!!"), result.Title);
        } else if (result.Type.equals("Lithium.Solution")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/forumsolution/" + result.ID.replaceAll("\\|", "!!"), result.Title);
        } else if (result.Type.equals("Manual.File")) {
            ServiceNavigator.openDocument(requireActivity(), result.ID, result.Title);
        } else if (result.Type.equals("Product")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/" + "products/" + result.ID, result.Title);
        } else if (result.Type.equals("SubscriptionInfo")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/" + "documents/" + result.ID, result.Title);
        } else if (result.Type.equals("PartInfo")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/" + "parts/" + result.ID, result.Title);
        } else if (result.Type.equals("TS")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/" + "solutions/" + result.ID, result.Title);
        } else if (result.Type.equals("PS")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/" + "product_security/" + result.ID, result.Title);
        } else if (result.Type.equals("MSH")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/" + "solutions/" + result.ID, result.Title);
        } else if (result.Type.equals("LPDT")) {
            ServiceNavigator.openUrlWithTitle(requireActivity(), AppConfig.getBaseUrl() + "web/support/us/en/" + "troubleshoot/" + result.ID, result.Title);
        } else {
            HelpApp.showToast(getActivity(), getString(R.string.dialog_not_support));
        }
    }

    /**
     * Returns true for the search action even when the trimmed text is blank, which consumes the
     * key without searching. Other actions return false, so default handling goes on.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            final String keyWords = ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.getText().toString().trim();
            if (!TextUtils.isEmpty(keyWords)) {
                ((FragmentHomeSearchBinding) getBinding()).emptyView.setLayoutType(1);
                // Page 1 makes onSearchResult replace the list instead of appending to it.
                searchParams.setPage(1);
                search(keyWords);
                ((FragmentHomeSearchBinding) getBinding()).itemList.setVisibility(View.GONE);
                ((FragmentHomeSearchBinding) getBinding()).refreshLayout.setVisibility(View.VISIBLE);
                viewModel.setLoaded(true);
            }
            return true;
        }
        return false;
    }

    /**
     * 设置搜索的参数
     */
    public void resetSearchParams() {
        // A fresh object drops any confirmed filters for type, products, categories and operating
        // systems. It restores the argument search type and the device's brand and product ids,
        // and starts at page 1.
        searchParams = new SearchParams();
        searchParams.setType(searchType);
        DeviceInfoProvider provider = new DeviceInfoProvider(getActivity());
        searchParams.setBrand(provider.getBrand());
        searchParams.setProductIds(provider.getProductIds());
        searchParams.setPage(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player that playVideo created lazily, and sets it to null so a later
        // playVideo builds a new one.
        if (videoHelper != null) {
            videoHelper.release();
            videoHelper = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final CatalogProduct key = keyWordsTipAdapter.getItem(position);
        KeyboardUtil.hideSoftInput(((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput);
        // Tips are shown only while the input is empty, so the tip's name is searched only in that
        // state.
        if (TextUtils.isEmpty(((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.getText().toString())) {
            ((FragmentHomeSearchBinding) getBinding()).emptyView.setLayoutType(1);
            searchParams.setPage(1);
            search(key.getName());
        }
    }

    @Override
    public void onRefresh() {
        ((FragmentHomeSearchBinding) getBinding()).refreshLayout.setRefreshing(true);
        searchParams.setPage(1);
        search(((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.getText().toString().trim());
    }

    /**
     * Order matters here. setText fires the text watcher, which switches to the result panel. The
     * params are then reset only if the keyword differs from the one they hold. A repeated keyword
     * therefore keeps the current page and filters: after load-more sets page 2 for "battery",
     * searching "battery" requests page 2, while "screen" starts again at page 1 with no filters.
     * History is saved and the analytics task runs on every call, including refresh and load-more.
     */
    public void search(String keyword) {
        KeyboardUtil.hideSoftInput(((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput);
        ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.setText(keyword);
        ((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.setSelection(((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.length());
        saveSearchHistory(keyword);
        String currentKey = searchParams.getKeyWords();
        if (TextUtils.isEmpty(currentKey) || !currentKey.equals(keyword)) {
            filters = null;
            resetSearchParams();
        }
        searchParams.setKeyWords(keyword);
        viewModel.search(searchParams);

        new SearchTask(new RequestHelper(getAnalyticsPage(), "support", keyword)).start();//上报日志
    }

    /**
     * 显示筛选对话框
     */
    private void showFilterDialog() {
        // Nothing opens until a response with facets has arrived.
        if (searchResult == null || searchResult.Facets == null) {
            return;
        }

        SearchFilterDialog dialog = new SearchFilterDialog(getActivity(), R.style.AwakenDialog);
        //设置筛选数据
        dialog.setFilters(filters == null || filters.isEmpty() ? buildFilterList() : filters);
        //设置监听
        dialog.setListener(this);

        dialog.show();
    }

    @NonNull
    private List<SearchFilter> buildFilterList() {
        if (searchResult == null) {
            return null;
        }

        // One SearchFilter per facet, in the order the response gives them.
        List<SearchFilter> filters = new ArrayList<>();
        for (SearchResponse.SearchFacet facet : searchResult.Facets) {
            filters.add(SearchFilter.parseFrom(facet));
        }

        return filters;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(List<SearchFilter> filters) {
        this.filters = filters;
        for (SearchFilter f : filters) {

            if ("Type".equals(f.getName())) {
                searchParams.setType(joinCheckedIds(f));
            } else if ("Products".equals(f.getName())) {
                searchParams.setProductIds(joinCheckedIds(f));
            } else if ("Categories".equals(f.getName())) {
                searchParams.setCategories(joinCheckedIds(f));
            } else if ("OperatingSystems".equals(f.getName())) {
                searchParams.setOperatingSystems(joinCheckedIds(f));
            }
        }

        onRefresh();
    }

    @NonNull
    private String joinCheckedIds(SearchFilter filter) {
        // Joins the ids of checked values with commas. Checked "A" and "C" give "A,C"; when
        // nothing is checked the result is "".
        String result = "";
        for (FilterValue value : filter.getValues()) {
            if (value.isCheck()) {
                result += value.getId() + ",";
            }
        }

        if (!TextUtils.isEmpty(result)) {
            // Drops the trailing comma left by the loop, as in "A,C," becoming "A,C".
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * Clears the refresh spinner whether the request succeeded or failed.
     */
    public void onSearchResult(Resource<SearchResponse> response) {
        ((FragmentHomeSearchBinding) getBinding()).refreshLayout.setRefreshing(false);
        if (response.isSuccess()) {
            // Keeps the response for the filter dialog. The count is formatted with the saved
            // language locale, so 1234 can appear as "1,234" or "1.234".
            SearchResponse res = searchResult = response.getRes();
            ((FragmentHomeSearchBinding) getBinding()).searchResultText.setText(String.format(getString(R.string.search_result_count), NumberFormat.getInstance(LocaleStorage.getLanguageLocale()).format(res.Count), searchParams.getKeyWords()));
            // 第1页时替换列表数据
            if ("1".equals(res.Request.Page) && searchParams.getPage() == 1) {
                // The list is replaced only when both the response and the params say page 1. Any
                // other page is appended. Here the empty view gets layout type 0 for no results
                // and 3 otherwise.
                if (res.Results.size() == 0) {
                    ((FragmentHomeSearchBinding) getBinding()).emptyView.setLayoutType(0);
                } else {
                    ((FragmentHomeSearchBinding) getBinding()).emptyView.setLayoutType(3);
                }
                resultAdapter.setNewData(res.Results);
                ((FragmentHomeSearchBinding) getBinding()).filterLayout.setVisibility(View.VISIBLE);
            } else {
                resultAdapter.addData(res.Results);
            }
            // A page shorter than PageSize is taken as the last page. With PageSize "20", 7
            // results end load-more, while 20 results allow another request.
            if (res.Results.size() < Integer.parseInt(res.Request.PageSize)) {
                resultAdapter.loadMoreEnd(true);
            } else {
                resultAdapter.loadMoreComplete();
            }
        } else {
            // A failed later page rolls the page back, so retrying requests the same page again: a
            // failure on page 3 resets the params to 2, and the next load-more asks for 3. A
            // failed first page sets the empty view to layout type 2.
            if (searchParams.getPage() > 1) {
                // 回退页面
                searchParams.setPage(searchParams.getPage() - 1);
                resultAdapter.loadMoreFail();
            } else {
                ((FragmentHomeSearchBinding) getBinding()).emptyView.setLayoutType(2);
            }
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Advances the page before searching. The keyword is unchanged, so search() keeps the
        // params and requests the next page.
        searchParams.setPage(searchParams.getPage() + 1);
        search(((FragmentHomeSearchBinding) getBinding()).searchTitleLayout.searchInput.getText().toString().trim());
    }

    public void playVideo(String id) {
        // Created on the first play, reused for later plays, and released in onDestroyView.
        if (videoHelper == null) {
            videoHelper = new VideoPlayHelper(getActivity());
        }

        videoHelper.play(id);
    }


    private void saveSearchHistory(String keyword) {
        // Empty keywords are not saved. The keyword is stored as both the ID and the name of the
        // history entry, and the store is created on first use.
        if (!TextUtils.isEmpty(keyword)) {
            final CatalogProduct key = new CatalogProduct();
            key.setID(keyword);
            key.setName(keyword);
            if (historyManager == null) {
                historyManager = new SearchHistoryStore(getActivity());
            }
            historyManager.addProduct(key);
        }
    }
}
