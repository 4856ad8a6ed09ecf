/*
 * Lists paged product search results for a category URL path. initData asks a lazily created
 * SearchPresenterImpl for the page held in page, twenty items at a time, with the current facet
 * parameters and sort type. onSearchResult then replaces or appends the adapter data and advances
 * page, while showError and the empty view report failures. Swipe-to-refresh, a sort change and a
 * returned facet filter all reset page to 0 and reload. The facet filter opens as a separate page
 * for request code 0 and hands back the selected facets in onActivityResult; tapping an item opens
 * its detail URL.
 */
package com.lenovo.serviceit.ui.eshop.dlp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.eshop.dlp.adapter.ShopSearchItemAdapter;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

import java.util.List;

import unnamed.ApiError;
import unnamed.FacetsInfo;
import unnamed.ItemUrlBuilder;
import unnamed.Logger;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;
import unnamed.ProductItem;
import unnamed.SearchPresenter2;
import unnamed.SearchPresenterImpl;
import unnamed.SearchResult;
import unnamed.SearchView2;
import unnamed.SortDialog;
import unnamed.UrlBuilder;

public class DlpSearchItemsFragment extends HelpMvpBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, SearchView2,SortDialog.SortListener {
    /**
     * The keys carry the class name as a suffix; initViews reads the URL path, the facet list and
     * the category id under three of them.
     */
    public final static String CID_KEY = "PARAMS_DLP_CID"+ DlpSearchItemsFragment.class.getSimpleName();
    public final static String URL_PATH_KEY = "PARAMS_DLP_URL_PATH"+ DlpSearchItemsFragment.class.getSimpleName();
    public final static String CATEGORIES_NAME_KEY = "PARAMS_CATEGORIES_NAME"+ DlpSearchItemsFragment.class.getSimpleName();
    public final static String CATEGORIES_FACETS_KEY = "PARAMS_CATEGORIES_FACETS"+ DlpSearchItemsFragment.class.getSimpleName();
    //index of the next page to request
    public int page = 0;
    /**
     * True selects sort type 0 and false selects sort type 1 in sortType(); only onSortChanged
     * changes it.
     */
    public boolean defaultSort = true;
    public String categoryId;
    @BindView(R.id.llFilterLayout)
    public LinearLayout llFilterLayout;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.sflRefresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;
    @BindView(R.id.tvRefind)
    public TextView tvRefind;
    @BindView(R.id.tvSortBy)
    public TextView tvSortBy;

    public String urlPath;
    public SearchPresenter2 presenter;
    public ShopSearchItemAdapter adapter;
    /**
     * Starts as the facet list from the arguments. After each non-empty result it is replaced by
     * the server's checked facets, and in onActivityResult by the filter screen's list; every
     * search sends it.
     */
    public List<String> facetParams;
    public SearchResult searchResult;
    public Unbinder unbinder;
    public SortDialog sortDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_rv_layout;
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing path becomes an empty string, which makes initData show layout type 0 and
            // skip the request.
            urlPath = bundle.getString(URL_PATH_KEY,"");
            facetParams = bundle.getStringArrayList(CATEGORIES_FACETS_KEY);
            categoryId = bundle.getString(CID_KEY);
        }
        emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
        //Hide the empty page message
        emptyView.setEmptyContentVisible(false);
        emptyView.setLayoutType(3);
        // The filter and sort bar stays invisible until the first non-empty result arrives.
        llFilterLayout.setVisibility(View.INVISIBLE);

        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_line);

        dividerItemDecoration.setDrawable(drawable);
        rvList.addItemDecoration(dividerItemDecoration);
        adapter = new ShopSearchItemAdapter(getActivity());
        rvList.setAdapter(adapter);
        // The shimmer state also marks the first load: showError checks isShimmer to choose
        // between a full-page error and a load-more failure.
        adapter.startShimmer();
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Static helpers reach the fragment's adapter and openItemDetail from inside the
                // anonymous listener.
                ProductItem productItem = adapterOf(DlpSearchItemsFragment.this).getItem(position);
                openItem(DlpSearchItemsFragment.this,productItem);
            }
        });
        // Scrolling to the end calls onLoadMoreRequested, which reruns initData for the current
        // page.
        adapter.setOnLoadMoreListener(this, rvList);
    }

    public static ShopSearchItemAdapter adapterOf(DlpSearchItemsFragment dlpSearchItemsFragment) {
        return dlpSearchItemsFragment.adapter;
    }
    public static void openItem(DlpSearchItemsFragment dlpSearchItemsFragment, ProductItem productItem) {
        dlpSearchItemsFragment.openItemDetail(productItem);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(urlPath)) {
            emptyView.setLayoutType(0);
            return;
        }
        // Layout type 3 is set only for a first page with no data yet; onSearchResult sets the
        // same type when results arrive.
        if ((page == 0) && (adapter == null || adapter.getData().isEmpty())) {
            emptyView.setLayoutType(3);
        }
        loadSearchPage(urlPath, sortType(), page);
    }

    @Override
    public void initListener() {
        emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        setClickListener(tvSortBy);
        setClickListener(tvRefind);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending search is cancelled and the presenter dropped; if a search runs again,
        // loadSearchPage creates and attaches a new one.
        if (presenter != null) {
            presenter.cancel();
            presenter = null;
        }
        unbinder.unbind();
    }

    /**
     * Falls back to the shop name when the title is empty.
     */
    public final String titleOrDefault(String title) {
        return TextUtils.isEmpty(title) ? getString(R.string.lenovo_shop) : title;
    }

    @Override
    public void onLoadMoreRequested() {
        initData();
    }

    @Override
    public void showError(ApiError error) {
        stopRefreshing();
        if (adapter != null) {
            // While the shimmer still shows, the failure replaces the page with layout type 2.
            // Otherwise only the load-more footer fails and a toast reports the network error.
            if (adapter.isShimmer()) {
                emptyView.setLayoutType(2);
            } else {
                adapter.loadMoreFail();
                HelpApp.showToast(getActivity(), getString(R.string.network_error));
            }
        } else {
            emptyView.setLayoutType(2);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 0 makes the next result replace the list instead of being appended to
        // it.
        page = 0;
        startRefreshing();
        rvList.smoothScrollToPosition(0);
        initData();
    }

    public final int sortType(){
        return defaultSort ? 0 : 1;
    }

    public final void loadSearchPage(String urlPath, int sortType, int pageNum) {
        // Created on first use and attached to this fragment as its SearchView2.
        if (presenter == null) {
            presenter = new SearchPresenterImpl();
            presenter.attachView(this);
        }
        // Page size is fixed at 20, the same figure onSearchResult compares against the total.
        presenter.search(urlPath, facetParams, sortType, pageNum, 20);
    }

    public final void openItemDetail(ProductItem item) {
        // Returns silently when there is no item or no link can be built. Otherwise the link is
        // combined with the category id through UrlBuilder, and the title falls back to the shop
        // name.
        if (item == null) return;
        String linkUrl = ItemUrlBuilder.build(item.getUrl(), item.getItemType(), item.getCode());
        if (TextUtils.isEmpty(linkUrl)) return;
        ServiceNavigator.openUrlWithTitle(getActivity(), UrlBuilder.build(linkUrl, categoryId), titleOrDefault(item.getMktName()));
    }

    public void stopRefreshing() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(false);
        }
    }

    public void startRefreshing() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(true);
        }
    }

    @Override
    public void onSearchResult(SearchResult result) {
        // An empty result on page 0 shows the empty state. On a later page it ends load-more and
        // leaves page unchanged.
        if (result == null || result.getResults() == null || result.getResults().size() == 0) {
            if (page == 0) {
                emptyView.setLayoutType(0);
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            searchResult = result;
            FacetsInfo facetsInfo = result.getFacets();
            if (facetsInfo != null) {
                // The server's checked facets become the parameters for the following page
                // requests.
                facetParams = facetsInfo.getAllCheckFacets();
            }

            emptyView.setLayoutType(3);
            llFilterLayout.setVisibility(View.VISIBLE);
            if (page == 0) {
                adapter.setData(result.getResults());
            } else {
                adapter.addData(result.getResults());
            }
            // A total of 20 or less fits in one page, so load-more is ended; a total of 45, for
            // example, keeps it open. After each non-empty result, page goes from n to n+1.
            if (result.getTotalResults() <= 20) {
                adapter.loadMoreEnd(true);
            }else{
                adapter.loadMoreComplete();
            }
            adapter.loadMoreComplete();
            page++;
        }
        stopRefreshing();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 is the one openFacetsFilter uses. The returned FACET_PARAM list replaces
        // the facet parameters and the search restarts from page 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            facetParams = intent.getStringArrayListExtra("FACET_PARAM");
            Logger.log(facetParams);
            onRefresh();
        }
    }

    public final void openFacetsFilter() {
        // Needs a previous result that carries facets, because those are what the filter page
        // edits.
        if (searchResult == null || searchResult.getResults() == null || searchResult.getFacets() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(DlpFacetsFragment.FACETS_OBJECT_KEY, searchResult.getFacets());
        ServiceNavigator.startSimplePageForResult(getActivity(), 0, SimplePageType.E_SHOP_SEARCH_FACETS_FILTER, bundle);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvRefind:
                openFacetsFilter();
                break;
            case R.id.tvSortBy:
                showSortDialog();
                break;
        }
    }

    public final void showSortDialog() {
        // The dialog is built once and reused; each time it is shown, its selection is synced to
        // defaultSort.
        if(sortDialog == null){
            sortDialog = new SortDialog(getActivity(),R.style.AwakenDialog);
            sortDialog.setSortListener(this);
        }
        sortDialog.show();
        sortDialog.updateSelection(defaultSort);
    }

    @Override
    public void onSortChanged(boolean defaultSort) {
        // Choosing the current sort only scrolls to the top. A new sort is stored before onRefresh
        // reloads from page 0.
        if(defaultSort == this.defaultSort){
            rvList.smoothScrollToPosition(0);
            return;
        }
        this.defaultSort = defaultSort;
        onRefresh();
    }
}
