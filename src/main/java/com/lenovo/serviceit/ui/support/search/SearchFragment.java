/*
 * Runs a keyword search screen. While the edit box is empty it shows keyword suggestions; once it
 * has text it shows a swipe-refresh result list. Submitting a query records it in history and
 * sends the shared searchParams object through a presenter that is created on first use.
 * Load-more, pull-to-refresh and the filter dialog each change searchParams and then call search
 * again. onSearchResult replaces the list on the first page and appends on later ones. A keyword
 * change rebuilds searchParams from the current product and drops any chosen filters. Tapping a
 * result routes it by its type string to a solution page, a video, a manual or a web page.
 */
package com.lenovo.serviceit.ui.support.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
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
import unnamed.KeyboardUtils2;
import unnamed.KeywordItem;
import unnamed.LoadingDialog;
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

public class SearchFragment extends HelpMvpBaseFragment implements SwipeRefreshLayout.OnRefreshListener, SearchView, FilterDialog.FilterDialogListener, BaseQuickAdapter.RequestLoadMoreListener, AdapterView.OnItemClickListener {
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
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.ivClose)
    public ImageView ivClose;
    /**
     * Set in onCreateView and released in onDestroyView; every bound view field is null after
     * that.
     */
    public Unbinder unbinder;
    public SearchResultAdapter resultAdapter;
    /**
     * Created on the first search, then cancelled and cleared in onDestroyView; the next search
     * after that creates a new one.
     */
    public SearchContract presenter;
    /**
     * Shared request state: page, keyword, type, brand, product ids and filter selections. Every
     * search sends this one object.
     */
    public SearchParams searchParams;
    /**
     * Created on the first video tap, shows a video by id, and is dismissed and cleared with the
     * view.
     */
    public LoadingDialog videoHelper;
    public CatalogKeyWordsTipAdapter keywordTipAdapter;
    public SearchHistoryManager historyStore;
    /**
     * The filter list last applied from the dialog. When it is null or empty, the dialog rebuilds
     * its choices from the latest response's facets.
     */
    public List<SearchFilter> facets;
    /**
     * The most recent response. showFilterDialog reads its facets, and the dialog stays closed
     * while this is null.
     */
    public SearchResponse searchResponse;
    /**
     * Read from the PARAMS_SEARCH_TYPE argument and copied into every fresh searchParams; it stays
     * null if the fragment has no arguments.
     */
    public String searchType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_search;
    }

    @Override
    public void bindListeners() {
        addClickListener(ivBack);
        addClickListener(ivClose);
        addClickListener(ivFilters);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box shows suggestions with updateMode("", true) and hides the
                // results, the filter bar and the clear icon. It also puts emptyView in layout
                // type 3, the same type onSearchResult uses for a non-empty page.
                if (TextUtils.isEmpty(s.toString())) {
                    keywordTipAdapter.updateMode("", true);
                    lvItems.setVisibility(View.VISIBLE);
                    ivClose.setVisibility(View.GONE);
                    srlRefresh.setVisibility(View.GONE);
                    llSearchFilterLayout.setVisibility(View.GONE);
                    emptyView.setLayoutType(3);
                } else {
                    lvItems.setVisibility(View.GONE);
                    ivClose.setVisibility(View.VISIBLE);
                    srlRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. A blank query still returns true, so the key
                // does nothing; other actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(query)) {
                        emptyView.setLayoutType(1);
                        // Page 1 matters when the keyword is unchanged, because search then keeps
                        // the existing params instead of resetting them.
                        searchParams.setPage(1);
                        search(query);
                        lvItems.setVisibility(View.GONE);
                        srlRefresh.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        keywordTipAdapter = new CatalogKeyWordsTipAdapter(getActivity());
        lvItems.setAdapter(keywordTipAdapter);
        Bundle data = getArguments();
        if (data != null) {
            searchType = data.getString("PARAMS_SEARCH_TYPE", "");
        }
        // Must run after searchType is read, because resetSearchParams copies it into the new
        // params.
        resetSearchParams();
    }

    /**
     * Hides the keyboard and writes the keyword back into the box, which fires the TextWatcher
     * and, for a non-empty keyword, switches to the result view. It then records the keyword in
     * history before building the request.
     */
    public void search(String keyword) {
        KeyboardUtils2.hideKeyboard(etSearch);
        etSearch.setText(keyword);
        etSearch.setSelection(etSearch.length());
        saveHistory(keyword);
        String curKeyword = searchParams.getKeyWords();
        // A new or different keyword discards filters and rebuilds params at page 1. The same
        // keyword keeps the current page, so callers set the page first: searching "battery" again
        // while on page 2 sends page 2.
        if (TextUtils.isEmpty(curKeyword) || !curKeyword.equals(keyword)) {
            facets = null;
            resetSearchParams();
        }
        searchParams.setKeyWords(keyword);
        // Created and attached here on demand, because onDestroyView nulls it.
        if (presenter == null) {
            presenter = new SearchPresenter();
            presenter.attachView(this);
        }
        presenter.search(searchParams);
    }

    public void playVideo(String videoId) {
        if (videoHelper == null) {
            videoHelper = new LoadingDialog(getActivity());
        }
        videoHelper.show(videoId);
    }

    /**
     * Empty keywords are not stored. The keyword serves as both id and name of the saved item, and
     * the history manager is created on first use.
     */
    public final void saveHistory(String keywords) {
        if (!TextUtils.isEmpty(keywords)) {
            KeywordItem item = new KeywordItem();
            item.setID(keywords);
            item.setName(keywords);
            if (historyStore == null) {
                historyStore = new SearchHistoryManager(getActivity());
            }
            historyStore.add(item);
        }
    }

    /**
     * Builds a fresh parameter set: the screen's search type, the current product's brand and
     * product ids, and page 1. The keyword and filter fields stay unset until search or
     * applyFilters fills them.
     */
    public void resetSearchParams() {
        searchParams = new SearchParams();
        searchParams.setType(searchType);
        CurrentProductReader productReader = new CurrentProductReader(getActivity());
        searchParams.setBrand(productReader.getBrand());
        searchParams.setProductIds(productReader.getProductIds());
        searchParams.setPage(1);
    }

    @Override
    public void setupViews(View view) {
        emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
        emptyView.setEmptyTitle(R.string.search_no_result);
        emptyView.setEmptyContent(R.string.search_empty_content);
        // Starts with suggestions visible and results hidden until the first query.
        ivClose.setVisibility(View.INVISIBLE);
        lvItems.setOnItemClickListener(this);
        lvItems.setVisibility(View.VISIBLE);
        srlRefresh.setVisibility(View.GONE);

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultAdapter = new SearchResultAdapter(activity);
        rvList.setAdapter(resultAdapter);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setColorSchemeResources(
                R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4
        );
        etSearch.requestFocus();
        // Result taps are read through a touch listener that casts the adapter item at the tapped
        // position to SearchResultItem.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResponse.SearchResultItem item = (SearchResponse.SearchResultItem) adapter.getItem(position);
                handleResultClick(item);
            }
        });
        // Scrolling near the end of rvList triggers onLoadMoreRequested.
        resultAdapter.setOnLoadMoreListener(this, rvList);
    }

    /**
     * Pull-to-refresh and applyFilters both end here. The page resets to 1, the spinner shows, and
     * the current trimmed text is searched again with the existing params, since the keyword is
     * unchanged.
     */
    @Override
    public void onRefresh() {
        searchParams.setPage(1);
        showRefresh();
        search(etSearch.getText().toString().trim());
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
            case R.id.ivClose:
                // Clearing the text fires the TextWatcher, which brings the suggestions back.
                etSearch.setText("");
                ivClose.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * A failed load-more rolls the page back one, so the next load-more asks for the same page
     * again. For example, if page 3 fails the counter returns to 2, and the retry requests 3. A
     * failure on page 1 instead switches the empty view to layout type 2.
     */
    @Override
    public void showError(ApiError error) {
        super.showError(error);
        hideRefresh();
        if (searchParams.getPage() > 1) {
            searchParams.setPage(searchParams.getPage() - 1);
            resultAdapter.loadMoreFail();
        } else {
            emptyView.setLayoutType(2);
        }
    }

    @Override
    public void onSearchResult(SearchResponse response) {
        searchResponse = response;
        // The count line shows the total from the response and the keyword held in searchParams.
        String result = String.format(
                getString(R.string.search_result_count),
                String.valueOf(response.Count),
                searchParams.getKeyWords()
        );
        tvSearchResult.setText(result);
        // The list is replaced only when the response echoes page "1" and the local page is also
        // 1; every other response is appended.
        if ("1".equals(response.Request.Page) && searchParams.getPage() == 1) {
            if (response.Results.size() == 0) {
                emptyView.setLayoutType(0);
            } else {
                emptyView.setLayoutType(3);
            }
            // The filter bar appears only once a first page has loaded.
            resultAdapter.setNewData(response.Results);
            llSearchFilterLayout.setVisibility(View.VISIBLE);
        } else {
            resultAdapter.addData(response.Results);
        }
        // A page shorter than the requested PageSize ends paging. With PageSize "20", 7 results
        // call loadMoreEnd(true), while exactly 20 results leave load-more enabled for another
        // request.
        if (response.Results.size() < Integer.parseInt(response.Request.PageSize)) {
            resultAdapter.loadMoreEnd(true);
        } else {
            resultAdapter.loadMoreComplete();
        }
        hideRefresh();
    }

    public void hideRefresh() {
        // The null check lets these run after onDestroyView, when unbind has cleared srlRefresh.
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(false);
        }
    }

    public void showRefresh() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(true);
        }
    }

    public final void showFilterDialog() {
        // Does nothing until a response with facets has arrived.
        if (searchResponse == null || searchResponse.Facets == null) {
            return;
        }
        FilterDialog dialog = new FilterDialog(getActivity(), R.style.AwakenDialog);
        // Filters the user has already applied are reused, so their checked states persist;
        // otherwise the choices are built from the latest response.
        dialog.setFacets(facets == null || facets.isEmpty() ? buildFacetList() : facets);
        dialog.setListener(this);
        dialog.show();
    }

    @NonNull
    public final List<SearchFilter> buildFacetList() {
        // Converts each facet of the latest response, in order, with SearchFilter.parseFrom.
        if (searchResponse == null) {
            return null;
        }
        List<SearchFilter> result = new ArrayList<>();
        for (SearchResponse.SearchFacet facet : searchResponse.Facets) {
            result.add(SearchFilter.parseFrom(facet));
        }
        return result;
    }

    /**
     * Stores the dialog's filters so reopening the dialog shows them. The four known filter names
     * each map onto one params field as comma-joined checked ids, and any other name is ignored. A
     * filter with nothing checked sets that field to "". onRefresh then reruns from page 1 with
     * the same keyword, so search keeps these values.
     */
    @Override
    public void applyFilters(List<SearchFilter> filters) {
        this.facets = filters;
        for (SearchFilter filter : filters) {
            if ("Type".equals(filter.getName())) {
                searchParams.setType(getCheckedIds(filter));
            } else if ("Products".equals(filter.getName())) {
                searchParams.setProductIds(getCheckedIds(filter));
            } else if ("Categories".equals(filter.getName())) {
                searchParams.setCategories(getCheckedIds(filter));
            } else if ("OperatingSystems".equals(filter.getName())) {
                searchParams.setOperatingSystems(getCheckedIds(filter));
            }
        }
        onRefresh();
    }

    /**
     * Joins the ids of checked values with commas and trims the trailing comma. With values a, b
     * and c where only a and c are checked, "a," then "a,c," becomes "a,c"; with none checked the
     * result is "".
     */
    @NonNull
    public final String getCheckedIds(SearchFilter filter) {
        String result = "";
        for (FacetValue facetValue : filter.getValues()) {
            if (facetValue.isCheck()) {
                result += facetValue.getId() + ",";
            }
        }
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Converts the title from HTML to plain text and stores it back in the item. The plain title
     * is then used as the page title for whichever target the item's Type selects.
     */
    public final void handleResultClick(SearchResponse.SearchResultItem resultItem) {
        resultItem.Title = Html.fromHtml(resultItem.Title).toString();
        if (resultItem.Type.equals("KB")) {
            SolutionInfo info = new SolutionInfo();
            // KB results open the in-app solution detail page, passing the id and plain title in a
            // SolutionInfo bundle.
            info.docId = resultItem.ID;
            info.title = resultItem.Title;
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_SOLUTION", info);
            Navigator.openPage(activity, info.title, PageType.SOLUTION_DETAIL, bundle);
        } else if (resultItem.Type.equals("Video")) {
            playVideo(resultItem.ID);
        } else if (resultItem.Type.equals("AccessoryInfo")) {
            Navigator.openUrl(activity, "https://support.example/us/en/accessories/" + resultItem.ID, resultItem.Title);
        } else if (resultItem.Type.equals("Driver")) {
            Navigator.openUrl(activity, "https://support.example/us/en/downloads/" + resultItem.ID, resultItem.Title);
        } else if (resultItem.Type.equals("Lithium.KB")) {
            // Forum types replace every "|" in the id with "!!" before building the link.
            Navigator.openUrl(activity, "https://support.example/us/en/forumkb/" + resultItem.ID.replaceAll("\\|", "!!"), resultItem.Title);
        } else if (resultItem.Type.equals("Lithium.Solution")) {
            Navigator.openUrl(activity, "https://support.example/us/en/forumsolution/" + resultItem.ID.replaceAll("\\|", "!!"), resultItem.Title);
        } else if (resultItem.Type.equals("Manual.File")) {
            Navigator.openManual(activity, resultItem.ID, resultItem.Title);
        } else if (resultItem.Type.equals("Product")) {
            Navigator.openUrl(activity, "https://support.example/us/en/products/" + resultItem.ID, resultItem.Title);
        } else if (resultItem.Type.equals("SubscriptionInfo")) {
            Navigator.openUrl(activity, "https://support.example/us/en/documents/" + resultItem.ID, resultItem.Title);
        } else if (resultItem.Type.equals("PartInfo")) {
            Navigator.openUrl(activity, "https://support.example/us/en/parts/" + resultItem.ID, resultItem.Title);
        } else if (resultItem.Type.equals("TS")) {
            Navigator.openUrl(activity, "https://support.example/us/en/solutions/" + resultItem.ID, resultItem.Title);
        } else if (resultItem.Type.equals("PS")) {
            Navigator.openUrl(activity, "https://support.example/us/en/product_security/" + resultItem.ID, resultItem.Title);
        } else if (resultItem.Type.equals("MSH")) {
            Navigator.openUrl(activity, "https://support.example/us/en/solutions/" + resultItem.ID, resultItem.Title);
        } else if (resultItem.Type.equals("LPDT")) {
            Navigator.openUrl(activity, "https://support.example/us/en/troubleshoot/" + resultItem.ID, resultItem.Title);
        } else {
            // Any Type not matched above shows the not-supported message and opens nothing.
            HelpApp.showMessage(getActivity(), getString(R.string.dialog_not_support));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the content the base class inflated, and the returned unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is cancelled and dropped, so a search after this creates a new one.
        if (presenter != null) {
            presenter.cancel();
            presenter = null;
        }
        if (videoHelper != null) {
            videoHelper.dismiss();
            videoHelper = null;
        }
        // Clears every bound view field, which is why hideRefresh and showRefresh check srlRefresh
        // for null.
        unbinder.unbind();
    }

    /**
     * A suggestion runs a search only while the box is empty; otherwise the tap just hides the
     * keyboard.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        KeywordItem item = keywordTipAdapter.getItem(position);
        KeyboardUtils2.hideKeyboard(etSearch);
        Editable content = etSearch.getText();
        if (TextUtils.isEmpty(content.toString())) {
            emptyView.setLayoutType(1);
            searchParams.setPage(1);
            search(item.getName());
        }
    }

    /**
     * Advances the page before searching. Because the keyword is normally unchanged, search keeps
     * the params and sends page n+1. If the text no longer matches the stored keyword, search
     * resets to page 1 instead.
     */
    @Override
    public void onLoadMoreRequested() {
        searchParams.setPage(searchParams.getPage() + 1);
        // Falls back to the stored keyword when etSearch has been cleared by unbind.
        String keyword = etSearch != null ? etSearch.getText().toString().trim() : searchParams.getKeyWords();
        search(keyword);
    }
}
