/*
 * Runs support searches for the second tab of SearchOverFragment and shows the results in a paged,
 * pull-to-refresh list with facet filters; while idle, a suggestion list offers keywords. The
 * parent calls search, and doSearch builds or reuses the SearchParams in searchRequest and passes
 * it to a SearchPresenter, which answers through showSearchResult or showError. Load more, refresh
 * and applied filters change the page or filter fields of that same request and call doSearch
 * again. A changed keyword starts a fresh request without filters, and initData must run before
 * any search because it creates the first request.
 */
package com.lenovo.serviceit.ui.support.search;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.support.product.adapter.CatalogKeyWordsTipAdapter;
import com.lenovo.serviceit.ui.support.search.adapter.SearchResultAdapter;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiError;
import unnamed.CurrentProductReader;
import unnamed.FacetValue;
import unnamed.FilterDialog;
import unnamed.KeywordItem;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.SearchContract;
import unnamed.SearchFilter;
import unnamed.SearchHistoryManager;
import unnamed.SearchParams;
import unnamed.SearchPresenter;
import unnamed.SearchResponse;
import unnamed.SearchView;
import unnamed.SolutionInfo;
import unnamed.VideoHelper;

public class SearchSupportFragment extends HelpMvpBaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        SearchView,
        FilterDialog.FilterDialogListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        AdapterView.OnItemClickListener {

    @BindView(R.id.tvSearchResult)
    public TextView tvSearchResult;
    @BindView(R.id.ivFilters)
    public ImageView ivFilters;
    @BindView(R.id.ll_filter_layout)
    public LinearLayout llSearchFilterLayout;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.srlRefresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.lvItems)
    public ListView lvItems;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;

    /**
     * Last response received; the filter dialog builds its facets from it and stays closed while
     * it is null.
     */
    public SearchResponse searchResponse;
    public SearchParams searchRequest;

    public Unbinder binding;

    public SearchResultAdapter resultAdapter;

    public SearchContract searchPresenter;
    /**
     * Filters the user last applied; reused when the dialog reopens and set to null when the
     * keyword changes.
     */
    public List<SearchFilter> filters;

    /**
     * Request type from the PARAMS_SEARCH_TYPE argument, copied into each new request by
     * initRequest.
     */
    public String searchType;

    /**
     * Keyword of the latest doSearch call, which onRefresh reruns.
     */
    public String lastKeyword;

    public SearchHistoryManager searchHistoryStore;


    public CatalogKeyWordsTipAdapter keyWordsTipAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support_search;
    }

    @Override
    public void setupViews(View rootView) {

        emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
        emptyView.setEmptyTitle(R.string.search_no_result);
        emptyView.setEmptyContent(R.string.search_empty_content);

        lvItems.setOnItemClickListener(this);

        // Starts on the suggestion list with the result area hidden.
        showResultList();

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultAdapter = new SearchResultAdapter(context);
        rvList.setAdapter(resultAdapter);

        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setColorSchemeResources(
                R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // Tapping a result row opens it according to its Type in openResult.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResponse.SearchResultItem item = (SearchResponse.SearchResultItem) adapter.getItem(position);
                openResult(item);
            }
        });
        // Reaching the end of rvList calls onLoadMoreRequested for the next page.
        resultAdapter.setOnLoadMoreListener(this, rvList);
    }

    @Override
    public void initData() {
        keyWordsTipAdapter = new CatalogKeyWordsTipAdapter(getActivity());
        lvItems.setAdapter(keyWordsTipAdapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Defaults to an empty string when the argument is absent; with no arguments at all,
            // searchType stays null.
            searchType = arguments.getString("PARAMS_SEARCH_TYPE", "");
        }
        initRequest();
    }

    @Override
    public void bindListeners() {
        setClickListener(ivFilters);
    }

    /**
     * When the keyword is unchanged, the current request is kept, so its page and filters carry
     * over to load more, refresh and filter calls. A new or first keyword discards the filters and
     * builds a fresh page-1 request. For example, after searching battery, a load more for battery
     * keeps page 2, while a search for dock rebuilds the request. The presenter is created and
     * attached once, then reused.
     */
    public void doSearch(String keyWords) {
        lastKeyword = keyWords;
        saveKeyword(keyWords);
        String oldKeyWord = searchRequest.getKeyWords();
        if (TextUtils.isEmpty(oldKeyWord) || !oldKeyWord.equals(keyWords)) {
            filters = null;
            initRequest();
            emptyView.setLayoutType(1);
        }
        searchRequest.setKeyWords(keyWords);
        if (searchPresenter == null) {
            searchPresenter = new SearchPresenter();
            searchPresenter.attachView(this);
        }
        searchPresenter.search(searchRequest);
        // Switches from the suggestion list to the result area.
        showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                break;
            case R.id.ivFilters:
                showFilterDialog();
                break;
        }
    }

    /**
     * Entry point from the parent: a new search always asks for page 1, whether or not the request
     * is rebuilt.
     */
    public void search(String key) {
        searchRequest.setPage(1);
        doSearch(key);
    }


    public VideoHelper videoHelper;

    /**
     * The helper is made on first use and released in onDestroyView.
     */
    public void playVideo(String id) {
        if (videoHelper == null) {
            videoHelper = new VideoHelper(getActivity());
        }
        videoHelper.play(id);
    }

    /**
     * Adds the keyword to a history store built from the activity alone, created on first use;
     * empty keywords are skipped.
     */
    public final void saveKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            KeywordItem item = new KeywordItem();
            item.setID(keyword);
            item.setName(keyword);
            if (searchHistoryStore == null) {
                searchHistoryStore = new SearchHistoryManager(getActivity());
            }
            searchHistoryStore.add(item);
        }
    }

    /**
     * Builds a page-1 request carrying searchType and the brand and product ids read for the
     * current product.
     */
    public void initRequest() {
        searchRequest = new SearchParams();
        searchRequest.setType(searchType);
        CurrentProductReader reader = new CurrentProductReader(getActivity());
        searchRequest.setBrand(reader.getBrand());
        searchRequest.setProductIds(reader.getProductIds());
        searchRequest.setPage(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        binding = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is cancelled and dropped before the views are unbound; the next doSearch
        // creates and attaches a new one.
        if (searchPresenter != null) {
            searchPresenter.cancel();
            searchPresenter = null;
        }
        if (videoHelper != null) {
            videoHelper.release();
            videoHelper = null;
        }
        binding.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tapped suggestion goes back through the parent, whose searchKeyword fills the search
        // box and runs performSearch; the cast requires the parent to be a SearchOverFragment.
        KeywordItem keywordItem = keyWordsTipAdapter.getItem(position);
        SearchOverFragment parentFragment = (SearchOverFragment) getParentFragment();
        parentFragment.searchKeyword(keywordItem.getName());
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the kept request by one page, e.g. from 2 to 3, and repeats its keyword;
        // doSearch keeps the request because the keyword matches.
        searchRequest.setPage(searchRequest.getPage() + 1);
        doSearch(searchRequest.getKeyWords());
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and reruns lastKeyword with the current filters.
        searchRequest.setPage(1);
        showRefreshing();
        doSearch(lastKeyword);
    }

    @NonNull
    public final List<SearchFilter> buildFilters() {
        // Makes one SearchFilter per facet of the last response, or null with no response;
        // showFilterDialog checks the response and its Facets before calling it.
        if (searchResponse == null) {
            return null;
        }
        List<SearchFilter> filters = new ArrayList<>();
        for (SearchResponse.SearchFacet facet : searchResponse.Facets) {
            filters.add(SearchFilter.parseFrom(facet));
        }
        return filters;
    }

    public void hideRefreshing() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(false);
        }
    }

    public void showRefreshing() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(true);
        }
    }

    /**
     * Does nothing until a response with facets has arrived.
     */
    public final void showFilterDialog() {
        if (searchResponse == null || searchResponse.Facets == null) {
            return;
        }
        FilterDialog dialog = new FilterDialog(getActivity(), R.style.AwakenDialog);
        // Reopening shows the user's last choices when there are any; otherwise the filters are
        // built fresh from the response facets.
        dialog.setFilters(filters != null && !filters.isEmpty() ? filters : buildFilters());
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ApiError errorMsg) {
        super.showError(errorMsg);
        hideRefreshing();
        // A failed load more steps the page back, e.g. from 3 to 2, so the next attempt asks for
        // page 3 again, and marks the load as failed; a failed first page shows empty layout type
        // 2.
        int page = searchRequest.getPage();
        if (page > 1) {
            searchRequest.setPage(page - 1);
            resultAdapter.loadMoreFail();
        } else {
            emptyView.setLayoutType(2);
        }
    }

    /**
     * Suggestion-list state: the list is shown, the result area hidden and the empty view set to
     * layout type 3.
     */
    public final void showResultList() {
        lvItems.setVisibility(View.VISIBLE);
        srlRefresh.setVisibility(View.GONE);
        emptyView.setLayoutType(3);
    }

    public final void showLoading() {
        lvItems.setVisibility(View.GONE);
        srlRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFiltersSelected(List<SearchFilter> filters) {
        this.filters = filters;
        // Each known filter name writes its checked ids into the matching request field, and other
        // names are ignored. onRefresh then reruns the same keyword from page 1, and doSearch
        // keeps this request with its new filters because the keyword is unchanged.
        for (SearchFilter filter : filters) {
            if ("Type".equals(filter.getName())) {
                searchRequest.setType(getSelectedValues(filter));
            } else if ("Products".equals(filter.getName())) {
                searchRequest.setProductIds(getSelectedValues(filter));
            } else if ("Categories".equals(filter.getName())) {
                searchRequest.setCategories(getSelectedValues(filter));
            } else if ("OperatingSystems".equals(filter.getName())) {
                searchRequest.setOperatingSystems(getSelectedValues(filter));
            }
        }
        onRefresh();
    }

    @Override
    public void showSearchResult(SearchResponse response) {
        searchResponse = response;
        tvSearchResult.setText(String.format(getString(R.string.search_result_count),
                String.valueOf(response.Count),
                searchRequest.getKeyWords()));
        // A first page, both as echoed by the response and as asked by the request, replaces the
        // list, sets the empty view to 0 with no results or 3 otherwise, and shows the filter bar;
        // any other page is appended.
        if ("1".equals(response.Request.Page) && searchRequest.getPage() == 1) {
            if (response.Results.size() == 0) {
                emptyView.setLayoutType(0);
            } else {
                emptyView.setLayoutType(3);
            }
            resultAdapter.setNewData(response.Results);
            llSearchFilterLayout.setVisibility(View.VISIBLE);
        } else {
            resultAdapter.addData(response.Results);
        }

        // A page shorter than the page size ends load more, e.g. 7 results with PageSize 10; a
        // full page lets the next load more fire.
        if (response.Results.size() < Integer.parseInt(response.Request.PageSize)) {
            resultAdapter.loadMoreEnd(true);
        } else {
            resultAdapter.loadMoreComplete();
        }

        hideRefreshing();
    }

    @NonNull
    public final String getSelectedValues(SearchFilter filter) {
        // Joins the ids of checked values with commas: checked ids a and b give a,b, and the
        // trailing comma is then cut to leave a,b. With none checked, the result is empty.
        String values = "";
        for (FacetValue value : filter.getValues()) {
            if (value.isCheck()) {
                values += value.getId() + ",";
            }
        }
        if (!TextUtils.isEmpty(values)) {
            values = values.substring(0, values.length() - 1);
        }
        return values;
    }

    /**
     * Strips HTML from the title, then routes by Type. KB opens the in-app solution page, Video
     * plays through the video helper, and Manual.File goes to Navigator.openManual. The other
     * listed types open a web page built from a fixed path per type plus the item ID, and unlisted
     * types show a not-supported message.
     */
    public final void openResult(SearchResponse.SearchResultItem item) {
        item.Title = Html.fromHtml(item.Title).toString();
        if (item.Type.equals("KB")) {
            SolutionInfo solutionInfo = new SolutionInfo();
            solutionInfo.docId = item.ID;
            solutionInfo.title = item.Title;
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_SOLUTION", solutionInfo);
            Navigator.openPage(context, solutionInfo.title, PageType.SOLUTION_DETAIL, bundle);
        } else if (item.Type.equals("Video")) {
            playVideo(item.ID);
        } else if (item.Type.equals("AccessoryInfo")) {
            Navigator.openWebPage(context, "https://support.vendor.example/us/en/accessories/" + item.ID, item.Title);
        } else if (item.Type.equals("Driver")) {
            Navigator.openWebPage(context,"https://support.vendor.example/us/en/downloads/" + item.ID, item.Title);
        } else if (item.Type.equals("Lithium.KB")) {
            // The pipe is escaped because replaceAll takes a regex, where a bare pipe means
            // alternation; each pipe in the ID becomes !! in the path.
            String addr = item.ID.replaceAll("\\|", "!!");
            Navigator.openWebPage(context, "https://support.vendor.example/us/en/forumkb/" + addr, item.Title);
        } else if (item.Type.equals("Lithium.Solution")) {
            String addr = item.ID.replaceAll("\\|", "!!");
            Navigator.openWebPage(context, "https://support.vendor.example/us/en/forumsolution/" + addr, item.Title);
        } else if (item.Type.equals("Manual.File")) {
            Navigator.openManual(context, item.ID, item.Title);
        } else if (item.Type.equals("Product")) {
            Navigator.openWebPage(context, "https://support.vendor.example/us/en/products/" + item.ID, item.Title);
        } else if (item.Type.equals("SubscriptionInfo")) {
            Navigator.openWebPage(context,"https://support.vendor.example/us/en/documents/" + item.ID, item.Title);
        } else if (item.Type.equals("PartInfo")) {
            Navigator.openWebPage(context, "https://support.vendor.example/us/en/parts/" + item.ID, item.Title);
        } else if (item.Type.equals("TS")) {
            Navigator.openWebPage(context, "https://support.vendor.example/us/en/solutions/" + item.ID, item.Title);
        } else if (item.Type.equals("PS")) {
            Navigator.openWebPage(context, "https://support.vendor.example/us/en/product_security/" + item.ID, item.Title);
        } else if (item.Type.equals("MSH")) {
            Navigator.openWebPage(context,"https://support.vendor.example/us/en/solutions/" + item.ID, item.Title);
        } else if (item.Type.equals("LPDT")) {
            Navigator.openWebPage(context,"https://support.vendor.example/us/en/troubleshoot/" + item.ID, item.Title);
        } else {
            HelpApp.showMessage(getActivity(), getString(R.string.dialog_not_support));
        }
    }

}
