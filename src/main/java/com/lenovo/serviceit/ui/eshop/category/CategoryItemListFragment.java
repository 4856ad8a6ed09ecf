/*
 * Loads the items of one sub-series and shows them as a tappable list with pull to refresh.
 * initView reads the sub-series code from the arguments and sets up a shimmering adapter.
 * initData, onRefresh and a tap on the empty view all ask a presenter for the items. loadItems
 * creates that presenter on first use and attaches it to this fragment. The presenter answers
 * through showCategoryItems or showError, and each of these stops the spinner and sets the empty
 * view's layout type.
 */
package com.lenovo.serviceit.ui.eshop.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.lenovo.serviceit.ui.eshop.category.adapter.CategoryItemListAdapter;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import java.util.List;

import unnamed.ApiError;
import unnamed.CategoryInfo2;
import unnamed.CategoryItemListPresenter;
import unnamed.CategoryItemListPresenterImpl;
import unnamed.CategoryItemListView;
import unnamed.Navigator;

public class CategoryItemListFragment extends HelpMvpBaseFragment implements SwipeRefreshLayout.OnRefreshListener, CategoryItemListView {

    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.sflRefresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;

    public Unbinder unbinder;
    public String subSeriesCode;
    public CategoryItemListAdapter adapter;

    public CategoryItemListPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is cancelled and dropped before the views are unbound, and loadItems
        // builds a new one if loading starts again.
        if (presenter != null) {
            presenter.cancel();
            presenter = null;
        }
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_rv_in_empty_stub_layout;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            // A missing key gives an empty code, which initData treats as nothing to load.
            subSeriesCode = getArguments().getString("PARAMS_CATALOG_SUB_SERIES_CODE", "");
        }
        emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
        emptyView.setEmptyContentVisible(false);
        emptyView.setLayoutType(3);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_line));
        rvList.addItemDecoration(divider);
        adapter = new CategoryItemListAdapter(getActivity());
        rvList.setAdapter(adapter);
        // showError checks this shimmer state to choose between the error layout and a toast.
        adapter.startShimmer();
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data; openItemUrl ignores a null item or
                // one without a URL.
                CategoryInfo2 item = CategoryItemListFragment.getAdapter(CategoryItemListFragment.this).getItem(position);
                CategoryItemListFragment.openItem(CategoryItemListFragment.this, item);
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {
        // Without a code nothing is requested: the empty view shows type 0 and the spinner that
        // onRefresh started is stopped.
        if (TextUtils.isEmpty(subSeriesCode)) {
            emptyView.setLayoutType(0);
            hideRefresh();
            return;
        }
        // Type 3 is reapplied only while the adapter holds no items; when items are present, the
        // layout type is left unchanged.
        if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
            emptyView.setLayoutType(3);
        }
        loadItems(subSeriesCode);
    }

    @Override
    public void onRefresh() {
        showRefresh();
        initData();
    }

    /**
     * Disables the pull gesture while loading, so a second pull cannot start; hideRefresh enables
     * it again. Both methods do nothing once the views are unbound.
     */
    public void showRefresh() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(true);
            srlRefresh.setEnabled(false);
        }
    }

    public void hideRefresh() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(false);
            srlRefresh.setEnabled(true);
        }
    }

    public static CategoryItemListAdapter getAdapter(CategoryItemListFragment fragment) {
        return fragment.adapter;
    }

    public static void openItem(CategoryItemListFragment fragment, CategoryInfo2 item) {
        fragment.openItemUrl(item);
    }

    public final void openItemUrl(CategoryInfo2 item) {
        if (item != null && !TextUtils.isEmpty(item.getUrl())) {
            Navigator.openUrl(getActivity(), item.getUrl(), item.getName());
        }
    }

    @Override
    public void showCategoryItems(List<CategoryInfo2> data) {
        // A null or empty result shows type 0 and leaves the adapter's data untouched; otherwise
        // the new list is handed to the adapter.
        if (data == null || data.isEmpty()) {
            emptyView.setLayoutType(0);
        } else {
            emptyView.setLayoutType(3);
            adapter.setData(data);
        }
        hideRefresh();
    }

    @Override
    public void showError(ApiError errorEntity) {
        if (adapter != null) {
            // While the adapter is shimmering, the error layout type 2 is shown. Otherwise the
            // list stays, load-more is marked failed and a toast reports the network error.
            if (adapter.isShimmer()) {
                emptyView.setLayoutType(2);
            } else {
                //网络不好时，显示网络不好的toast
                adapter.loadMoreFail();
                HelpApp.showToast(getActivity(),getString(R.string.network_error));
            }
        } else {
            emptyView.setLayoutType(2);
        }
        hideRefresh();
    }

    @Override
    public void setEmptyListener() {
        // Tapping the empty view retries through initData with the same sub-series code.
        emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
            @Override
            public void onClick(View view) {
                CategoryItemListFragment.this.initData();
            }
        });
    }

    public final void loadItems(String subSeriesCode) {
        // The presenter is created and attached lazily, then reused for later refreshes and
        // retries.
        if (presenter == null) {
            presenter = new CategoryItemListPresenterImpl();
            presenter.attachView(this);
        }
        presenter.getCategoryItems(subSeriesCode);
    }
}
