/*
 * Lists best-selling products for the type passed in the fragment arguments under "type", with
 * swipe-to-refresh, an empty or error stub, and a tap that opens the product's web page. initViews
 * reads the type and builds the list with shimmer running. loadData, which also runs from swipe
 * and stub clicks, hands the type to a lazily created presenter. The presenter answers through
 * showProducts or showError, and both end by stopping the spinner and re-enabling swipe. Integer
 * layout types on emptyView switch the stub's state, and onDestroyView detaches the presenter
 * before unbinding the views.
 */
package com.lenovo.serviceit.ui.eshop.bestsale;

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
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import java.util.List;

import unnamed.ApiError;
import unnamed.BestSellingPresenter;
import unnamed.BestSellingPresenterImpl;
import unnamed.BestSellingView;
import unnamed.Navigator;
import unnamed.ProductInfo;

public class BestSellingListFragment extends HelpMvpBaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BestSellingView {

    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.sflRefresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;

    public Unbinder unbinder;
    public BestSellingPresenter presenter;

    public BestSalesListAdapter adapter;

    /**
     * Stays null when there are no arguments and becomes "" when the key is missing. In both cases
     * loadData shows stub type 0 and sends no request.
     */
    public String productType;

    @Override
    public int getLayoutId() {
        return R.layout.list_rv_in_empty_stub_layout;
    }

    @Override
    public void initViews(View view) {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            productType = bundle.getString("type", "");
        }
        emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
        emptyView.setEmptyContentVisible(false);
        emptyView.setLayoutType(3);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration divider = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_line));
        rvList.addItemDecoration(divider);

        adapter = new BestSalesListAdapter(getActivity());
        rvList.setAdapter(adapter);
        // Shimmer stays on until real data arrives, and showError reads isShimmer() to tell a
        // failed first load from a failed later one.
        adapter.startShimmer();

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // openProductUrl ignores a null product or an empty URL, so a tap on a row without
                // a link does nothing.
                ProductInfo product = getListAdapter().getItem(position);
                openProductUrl(product);
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void loadData() {
        // With no type there is nothing to request, so the stub shows type 0 and the spinner
        // started by onRefresh is stopped here.
        if (TextUtils.isEmpty(productType)) {
            emptyView.setLayoutType(0);
            hideRefreshing();
        } else {
            // Type 3 is set only while the list is empty, so refreshing over rows already shown
            // leaves the stub alone.
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
                emptyView.setLayoutType(3);
            }
            fetchProducts(productType);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner goes on before the request; showProducts or showError turn it off again.
        showRefreshing();
        loadData();
    }

    @Override
    public void setListeners() {
        emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    public void showRefreshing() {
        // The null check covers calls after unbind has cleared the view fields.
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(true);
            // Swipe is disabled while a request runs, so a second pull cannot start an overlapping
            // load; hideRefreshing turns it back on.
            srlRefresh.setEnabled(false);
        }
    }

    public final void fetchProducts(String type) {
        // The presenter is made and attached on the first fetch, then reused until onDestroyView
        // clears it.
        if (presenter == null) {
            presenter = new BestSellingPresenterImpl();
            presenter.attachView(this);
        }
        presenter.loadProducts(type);
    }

    private BestSalesListAdapter getListAdapter() {
        return adapter;
    }

    public final void openProductUrl(ProductInfo product) {
        if (product == null || TextUtils.isEmpty(product.getUrl())) {
            return;
        }
        Navigator.openWebPage(getActivity(), product.getUrl(), product.getName());
    }

    @Override
    public void showProducts(List<ProductInfo> products) {
        // A non-empty result replaces the adapter's data. Null or empty shows stub type 0 and
        // leaves any earlier rows in place.
        if (products != null && !products.isEmpty()) {
            emptyView.setLayoutType(3);
            getListAdapter().setData(products);
        } else {
            emptyView.setLayoutType(0);
        }
        hideRefreshing();
    }

    @Override
    public void showError(ApiError error) {
        // While still shimmering, no data has arrived yet, so the stub shows type 2. Otherwise the
        // existing rows stay, the adapter is told load-more failed, and a network error toast is
        // shown.
        if (adapter != null) {
            // If still shimmering, show empty stub again.
            if (adapter.isShimmer()) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first keeps late presenter callbacks away from views that unbind is about to
        // clear.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // unbind throws if called twice, as the binding class shows, so this must run once per
        // created view.
        unbinder.unbind();
    }

    public void hideRefreshing() {
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(false);
            srlRefresh.setEnabled(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view, so the bound fields are usable
        // only from here until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
