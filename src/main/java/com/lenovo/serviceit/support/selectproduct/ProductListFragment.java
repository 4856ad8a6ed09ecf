/*
 * Lists products to pick from in one of two modes, chosen by the SELECT_PRODUCT_COME_FROM
 * argument. A value of 0, or no argument, means add mode: it shows the locally stored history and
 * passes a tapped product's id to AddProductHelper. Any other value shows the signed-in user's
 * products from ProductListViewModel; a tap saves that product as the current selection and posts
 * ProductEvent 5. Loading goes through loadProducts on start and on swipe refresh, remote results
 * arrive in handleProductListResult, and handleError routes failures either to a toast with an
 * empty state or to a re-login prompt. A login-status event restarts the remote fetch.
 */
package com.lenovo.serviceit.support.selectproduct;

import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentProductListBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.support.selectproduct.adapter.ProductListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CatalogProduct;
import unnamed.DeviceInfoProvider;
import unnamed.ErrorCodes;
import unnamed.ErrorInfo;
import unnamed.ErrorMessageResolver;
import unnamed.AccountErrorMessages;
import de.greenrobot.event.EventBus;
import unnamed.LabelledValue;
import unnamed.ReLoginManager;
import unnamed.LoginStatusHolder;
import unnamed.Logger;
import unnamed.LoginSessionResponse;
import unnamed.AddProductHelper;
import unnamed.ProductEvent;
import unnamed.ProductHistory;
import unnamed.ProductHistoryStore;
import unnamed.SavedProduct;
import unnamed.Product;
import unnamed.Resource;
import unnamed.ServiceNavigator;

public class ProductListFragment extends CommonFragment<FragmentProductListBinding>
        implements SwipeRefreshLayout.OnRefreshListener {
    public boolean addMode;
    public ProductListAdapter adapter;
    public ProductListViewModel viewModel;
    /**
     * Holds the last successful remote list; outside add mode, item clicks read from it by
     * position, so it has to match what the adapter shows.
     */
    public List<Product> productList;

    /**
     * Runs only while the activity is alive; if re-login fails, the list is replaced by the login
     * empty state (layout type 0 with its button) and the login page is opened.
     */
    private void showLoginPrompt() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ReLoginManager.reLogin(getActivity(), new ReLoginManager.LoginCallback() {
                @Override
                public void onLoginSuccess(LoginSessionResponse bodyTypeResponse) {
                    // not used
                }

                @Override
                public void onLoginFailed(LabelledValue error) {
                    Logger.log(AccountErrorMessages.getErrorMessage(error.getKey()));
                    getBinding().emptyView.setVisibility(View.VISIBLE);
                    getBinding().emptyView.setLayoutType(0);
                    getBinding().emptyView.setEmptyBtnIsVisible(true);
                    getBinding().recyclerView.setVisibility(View.GONE);
                    // A page left while the login was pending has no activity to open it from.
                    if (getActivity() == null) {
                        return;
                    }
                    ServiceNavigator.openLogin(requireActivity());
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_list;
    }

    @Override
    public void initData() {
        BaseBundle args = getArguments();
        // Missing arguments count as source 0, so add mode is the default; CurProductView passes 1
        // to reach the account list.
        int source = args != null ? args.getInt("SELECT_PRODUCT_COME_FROM", 0) : 0;
        addMode = source == 0;
        adapter = new ProductListAdapter(getActivity(), addMode, R.layout.item_product_list_layout);
        getBinding().recyclerView.setBackgroundResource(R.color.bg_card);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = requireActivity().getResources().getDrawable(R.drawable.bg_decoration);
        divider.setDrawable(drawable);
        getBinding().recyclerView.addItemDecoration(divider);
        getBinding().recyclerView.setAdapter(adapter);

        if (addMode) {
            getBinding().emptyView.setEmptyContent(R.string.view_history_empty_content);
            getBinding().emptyView.setEmptyImageResource(R.drawable.ic_select_product_history);
        } else {
            getBinding().emptyView.setEmptyContent(R.string.str_sgin_in_tips);
            // The observer is registered only outside add mode and before loadProducts, so a fetch
            // started there reports back here; it relies on viewModel having been assigned in
            // initViews.
            viewModel.getProductList().observe(this, result -> handleProductListResult(result));
        }
        loadProducts();
    }

    private void onEmptyClick(View view) {
        ServiceNavigator.openLogin(getActivity());
    }

    private void handleError(ErrorInfo error) {
        // There are three outcomes: codes with a direct message show the server text, special
        // codes go to re-login without clearing the list, and all other codes show a message
        // resolved from the code.
        if (ErrorCodes.isDirectMessage(error.getCodeStr())) {
            resetListState();
            HelpApp.showToast(getActivity(), error.getMsg());
        } else if (ErrorMessageResolver.isSpecialCode(error.getCodeStr())) {
            showLoginPrompt();
        } else {
            resetListState();
            String msg = ErrorMessageResolver.resolve(getActivity(), error.getCodeStr());
            HelpApp.showToast(getActivity(), msg);
        }
    }

    private void resetListState() {
        // Clears the adapter and hides the whole refresh layout, so the error empty state (layout
        // type 1) is the only thing shown.
        adapter.setNewData(null);
        getBinding().swipeRefreshLayout.setVisibility(View.GONE);
        getBinding().emptyView.setVisibility(View.VISIBLE);
        getBinding().emptyView.setLayoutType(1);
    }

    private void handleProductListResult(Resource<List<Product>> result) {
        hideRefreshing();
        if (result.isSuccess()) {
            // The refresh layout is shown again here because an earlier error may have hidden it
            // in resetListState.
            getBinding().swipeRefreshLayout.setVisibility(View.VISIBLE);
            productList = result.getRes();
            if (productList != null && !productList.isEmpty()) {
                adapter.setSearchResults(productList);
                getBinding().emptyView.setVisibility(View.GONE);
            } else {
                // A null or empty success result gets its own empty image and text with no button,
                // unlike the login empty state.
                adapter.setNewData(null);
                getBinding().emptyView.setVisibility(View.VISIBLE);
                getBinding().emptyView.setEmptyImageResource(R.drawable.ic_select_product_list_empty);
                getBinding().emptyView.setEmptyContent(R.string.product_list_empty_content);
                getBinding().emptyView.setEmptyBtnIsVisible(false);
            }
        } else {
            handleError(result.getErrorInfo());
        }
    }

    @Override
    public void initViews(View rootView) {
        viewModel = getActivityViewModel(ProductListViewModel.class);
        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        getBinding().swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        // Signed-in users start with the empty view hidden; other users see the login empty state
        // with its button until a login event arrives.
        if (HelpApp.isLoggedIn()) {
            getBinding().emptyView.setLayoutType(1);
            getBinding().emptyView.setVisibility(View.GONE);
        } else {
            showLoginEmptyState();
        }
        getBinding().emptyView.setEmptyTitle(R.string.search_no_result);
        getBinding().emptyView.setBackgroundColor(requireActivity().getColor(R.color.bg_card));
    }

    @Override
    public void initObservers() {
        getBinding().emptyView.setEmptyClickListener(v -> onEmptyClick(v));
        getBinding().recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click parameter named adapter shadows the field, hence the qualified
                // ProductListFragment.this.adapter; in add mode the item comes from the adapter,
                // otherwise from productList, with a guard against a stale position.
                if (addMode) {
                    CatalogProduct product = ProductListFragment.this.adapter.getItem(position);
                    new AddProductHelper(getActivity(), null, product.getID());
                } else {
                    if (productList == null || position >= productList.size()) {
                        return;
                    }
                    Product product = productList.get(position);
                    DeviceInfoProvider businessData = new DeviceInfoProvider(getActivity());
                    // Saving happens before the event is posted, so listeners that read the stored
                    // selection get the new product.
                    businessData.saveSelectedProduct(SavedProduct.toSelectedProduct(product));
                    EventBus.getDefault().post(new ProductEvent(5));
                }
                // Both modes record the same "list" option, with a source that names the mode.
                HashMap<String, String> eventParam = new HashMap<String, String>() {{
                    put("option", "list");
                    put("source", addMode ? "add_to_my_products" : "change_my_current_product");
                }};
                AnalyticsMonitor.getInstance().uploadClickEvent("select_product_feature", eventParam);
            }
        });
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    public void onEventMainThread(LoginStatusHolder event) {
        // Logout events are ignored; a login hides the empty view and fetches the list
        // unconditionally, whereas loadRemoteProducts fetches only when fetchIfEmpty reports that
        // it started a fetch.
        if (event.isLoginStatus()) {
            getBinding().emptyView.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.VISIBLE);
            viewModel.fetchProducts();
        }
    }

    @Override
    public void onRefresh() {
        getBinding().recyclerView.smoothScrollToPosition(0);
        showRefreshing();
        loadProducts();
    }

    public final void loadRemoteProducts() {
        // True means a fetch was started: the shimmer shows and the spinner keeps running until
        // handleProductListResult calls hideRefreshing; false means no fetch, and the spinner
        // stops at once.
        boolean load = viewModel.fetchIfEmpty();
        if (load) {
            adapter.enableShimmer();
        } else {
            hideRefreshing();
        }
    }

    public final void loadProducts() {
        ProductHistoryStore store;

        if (addMode) {
            store = new ProductHistoryStore(getActivity());
            ProductHistory history = store.getHistory();
            // Add mode never loads from the network; a missing or empty history shows the empty
            // view over an empty list, and the spinner is stopped right away.
            if (history == null || history.isEmpty()) {
                getBinding().emptyView.setVisibility(View.VISIBLE);
                adapter.setProducts(new ArrayList<>());
            } else {
                getBinding().emptyView.setVisibility(View.GONE);
                adapter.setProducts(history.getmAescItems());
            }
            hideRefreshing();
        } else if (HelpApp.isLoggedIn()) {
            loadRemoteProducts();
        } else {
            hideRefreshing();
        }
    }

    public void hideRefreshing() {
        getBinding().swipeRefreshLayout.setRefreshing(false);
        getBinding().swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Disabling the layout blocks the pull gesture, so a second pull cannot start another load
     * until hideRefreshing re-enables it.
     */
    public void showRefreshing() {
        getBinding().swipeRefreshLayout.setRefreshing(true);
        getBinding().swipeRefreshLayout.setEnabled(false);
    }

    public final void showLoginEmptyState() {
        getBinding().emptyView.setLayoutType(0);
        getBinding().emptyView.setVisibility(View.VISIBLE);
        getBinding().emptyView.setEmptyBtnIsVisible(true);

    }
}
