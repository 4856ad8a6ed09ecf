package com.lenovo.serviceit.ui.support.product;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.BaseListFragment;
import com.lenovo.serviceit.ui.support.product.adapter.ProductListAdapter;
import com.lenovo.serviceit.ui.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiError;
import unnamed.ApiResponse;
import unnamed.CurrentProductReader;
import unnamed.ErrorMessageUtils;
import de.greenrobot.event.EventBus;
import unnamed.KeywordItem;
import unnamed.LoginDialog;
import unnamed.LoginEvent;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.Product;
import unnamed.ProductChangeEvent;
import unnamed.ProductHistory;
import unnamed.ProductHistoryLoader;
import unnamed.ProductHistoryNavigator;
import unnamed.SavedProduct;
import unnamed.ProductListView;
import unnamed.ProductListPresenter;
import unnamed.ServerErrorChecker;
import unnamed.SessionError;

/**
 * Shows one of two lists chosen by comeFrom: 0 lists locally stored history, and any other value
 * lists the signed-in user's products, loaded through ProductListPresenter.
 */
public class ProductListFragment extends BaseListFragment implements ProductListView {

    @BindView(R.id.lvItems)
    public ListView lvItems;
    @BindView(R.id.sflRefresh)
    public SwipeRefreshLayout sflRefresh;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;

    /**
     * 0 selects history mode and any other value selects product mode. It is read from the
     * arguments in initViews and stays 0 when the argument is absent.
     */
    public int comeFrom;
    public ProductListAdapter productAdapter;
    public ProductHistory historyData;
    public ProductListPresenter listPresenter;
    /**
     * Holds the last successful product response. onItemClick indexes into this list by row
     * position, not into the adapter.
     */
    public List<Product> products;

    @Override
    public void initViews(View view) {
        super.initViews(view);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing key falls back to 0, so the fragment opens in history mode.
            comeFrom = bundle.getInt("SELECT_PRODUCT_COME_FROM", 0);
        }
        // Signed-out users see the empty view straight away, with its button showing;
        // setupListeners makes that button open the login page.
        if (HelpApp.isLogin()) {
            emptyView.setLayoutType(1);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setLayoutType(0);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyBtnIsVisible(true);
        }
        emptyView.setEmptyTitle(R.string.search_no_result);
        emptyView.updateViews();
        emptyView.setBackgroundColor(Color.WHITE);
        if (comeFrom == 0) {
            //历史记录
            productAdapter = new ProductListAdapter(getActivity(), true);
            emptyView.setEmptyContent(R.string.view_history_empty_content);
            emptyView.setEmptyImageResource(R.mipmap.ic_select_product_history);
        } else {
            //我的产品
            productAdapter = new ProductListAdapter(getActivity(), false);
            emptyView.setEmptyContent(R.string.str_sgin_in_tips);
        }
        lvItems.setAdapter(productAdapter);
        lvItems.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_in_empty_layout;
    }

    @Override
    public void onViewInflated(View view) {

    }

    @Override
    public void setupListeners() {
        emptyView.setEmptyClickListener(new EmptyView.OnEmptyClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.gotoPage(getActivity(), PageType.USER_LOGIN);
            }
        });
    }

    @Override
    public void loadData(boolean fromUser) {
        if (comeFrom == 0) {
            //历史记录
            ProductHistoryLoader historyLoader = new ProductHistoryLoader(getActivity());
            // History is read again on every loadData call.
            historyData = historyLoader.load();

            // With no history, the adapter gets an empty list so that earlier rows do not stay on
            // screen.
            if (historyData == null || historyData.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                List<KeywordItem> temps = new ArrayList<>();
                productAdapter.setProducts(temps);
            } else {
                emptyView.setVisibility(View.GONE);
                productAdapter.setProducts(historyData.getmAescItems());
            }
            // History needs no network call, so the refresh indicator is stopped here.
            hideRefreshing();
        } else {
            //我的产品
            if (listPresenter == null) {
                listPresenter = new ProductListPresenter();
                listPresenter.attachView(this);
            }
            listPresenter.loadProducts();
        }
    }

    @Override
    public void showProducts(ApiResponse<List<Product>> apiResponse) {
        if (apiResponse.isSuccess()) {
            products = apiResponse.getData();
            if (products == null || products.isEmpty()) {
                productAdapter.setProductsFromSummaries(new ArrayList<Product>());
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setEmptyImageResource(R.mipmap.ic_select_product_list_empty);
                emptyView.setEmptyContent(R.string.product_list_empty_content);
            } else {
                productAdapter.setProductsFromSummaries(apiResponse.getData());
                emptyView.setVisibility(View.GONE);
            }
        } else {
            // A failed response is wrapped in an ApiError so that it goes through the same
            // showError handling.
            ApiError error = new ApiError();
            error.setMessage(apiResponse.getMessage());
            error.setStatusCode(apiResponse.getStatusCode());
            showError(error);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadingDialogEnabled() {
        return true;
    }

    @Override
    public void loadInitialData() {
        boolean isLogin = HelpApp.isLogin();
        // Products are loaded only when signed in, while history always loads. A LoginEvent with a
        // signed-in status calls this again.
        if (comeFrom == 0 || isLogin) {
            super.loadInitialData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached before it is set to null so the presenter keeps no reference to the destroyed
        // view.
        if (listPresenter != null) {
            listPresenter.detachView();
            listPresenter = null;
        }
    }

    /**
     * Registered because isEventBusEnabled returns true. Only an event reporting a signed-in
     * status triggers a reload.
     */
    public void onEventMainThread(LoginEvent event) {
        if (event.isLoginStatus()) {
            loadInitialData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (comeFrom == 0) {
            //历史记录
            KeywordItem keywordItem = productAdapter.getItem(position);
            new ProductHistoryNavigator(getActivity(), null, keywordItem.getID());
        } else {
            //我的产品
            if (products == null || position >= products.size()) {
                return;
            }
            Product product = products.get(position);
            CurrentProductReader currentProductReader = new CurrentProductReader(getActivity());
            // The selection is stored before the event is posted, so listeners reading
            // CurrentProductReader see the new product.
            currentProductReader.setSelectedProduct(SavedProduct.toSelectedProduct(product));

            ProductChangeEvent productChangeEvent = new ProductChangeEvent(5);

            EventBus.getDefault().post(productChangeEvent);
        }
    }

    public final void onLoginRequired() {
        checkAccountStatus();
    }

    public final void checkAccountStatus() {
        // No dialog is shown while the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        LoginDialog.show(getActivity(), new LoginDialog.LoginCallback() {
            @Override
            public void onSessionError(SessionError sessionError) {

            }

            @Override
            public void onError(ApiError apiError) {

            }
        });
    }

    @Override
    public void showError(ApiError apiError) {
        super.showError(apiError);
        // Checks run in order: server errors show the server message, session errors ask for
        // login, and any other error shows a local message looked up from the status code.
        if (ServerErrorChecker.isServerError(apiError.getStatusCode())) {
            Toast.makeText(getActivity(), apiError.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (ErrorMessageUtils.isSessionError(apiError.getStatusCode())) {
            onLoginRequired();
        } else {
            Toast.makeText(
                    getActivity(),
                    ErrorMessageUtils.getErrorMessage(getActivity(), apiError.getStatusCode()),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
