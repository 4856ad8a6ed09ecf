/*
 * Shows the service list for the user's current product, with pull-to-refresh and an error banner.
 * Every reload path, whether swipe, banner tap, configuration change, product change event or
 * refresh event, goes through reloadServiceItems. That method reads the saved serial and machine
 * type and passes them to a lazily created presenter attached to this fragment. The presenter
 * reports back through showWaitDailog, showItems, showError and hideWaitDailog. Those callbacks
 * toggle the swipe spinner and banner and push the converted items into the adapter that loadData
 * creates.
 */
package com.lenovo.serviceit.ui.support;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.LazyLoadFragment;
import com.lenovo.serviceit.ui.support.product.widget.CurProductView;
import com.lenovo.serviceit.ui.widget.SearchHintView;

import java.util.List;

import unnamed.ApiError;
import unnamed.ServiceItemsPresenterImpl;
import unnamed.CurrentProductReader;
import unnamed.ServiceRefreshEvent;
import unnamed.ProductChangeEvent;
import unnamed.SavedProduct;
import unnamed.PageType;
import unnamed.ServiceItemsPresenter;
import unnamed.Navigator;
import unnamed.ServiceItemsView;
import unnamed.ServiceItemConverter;
import unnamed.SupportServiceData;

/**
 * Service main page.
 */

public class SupportServiceHomeFragment extends LazyLoadFragment implements ServiceItemsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the view bindings made in onCreateView; onDestroyView releases them.
     */
    public Unbinder unbinder;
    @BindView(R.id.ll_error_alert)
    public LinearLayout llErrorAlert;
    @BindView(R.id.sflRefresh)
    public SwipeRefreshLayout sflRefresh;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivChange)
    public ImageView ivChange;
    @BindView(R.id.cpvProduct)
    public CurProductView cpvProduct;
    @BindView(R.id.tvErrorAlert)
    public TextView tvErrorAlert;
    @BindView(R.id.ivErrorAlert)
    public ImageView ivErrorAlert;
    @BindView(R.id.searchView)
    public SearchHintView searchView;

    /**
     * Created on the first load and discarded in onDestroyView so that a later view gets a
     * presenter attached to the current fragment.
     */
    public ServiceItemsPresenter requestHelper;
    public SupportServiceItemsAdapter adapter;

    @Override
    public boolean isLoadingDialogEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support_service;
    }

    @Override
    public void initViews(View itemView) {
        sflRefresh.setOnRefreshListener(this);

        sflRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // When the view is recreated while the adapter already exists, the adapter is reattached
        // so the loaded items reappear without a new request.
        if (adapter != null) {
            rvList.setAdapter(adapter);
        }
        updateProductTitle();

        searchView.setSearchType(1);

    }

    @Override
    public void setClickListeners() {
        setOnClick(tvErrorAlert);
        setOnClick(ivErrorAlert);
        setOnClick(ivChange);
        setOnClick(ivSearch);
        setOnClick(tvTitle);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivErrorAlert:
            case R.id.tvErrorAlert:
                onRefresh();
                break;
            case R.id.ivChange:
            case R.id.tvTitle:
                Bundle bundle = new Bundle();
                // The value 1 is passed under SELECT_PRODUCT_COME_FROM so the product picker
                // receives the origin it expects from this page.
                bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
                Navigator.openWithTitle(activity,
                        getString(R.string.str_title_change_my_current_product),
                        PageType.SELECT_PRODUCT, bundle);
                break;
            case R.id.ivSearch:
                Navigator.open(activity, PageType.SEARCH_FORUM);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        // The adapter is created only once, so later loadData calls keep its existing items.
        if (adapter == null) {
            adapter = new SupportServiceItemsAdapter();
            rvList.setAdapter(adapter);
        }
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
        // Hiding the wait dialog also ends the swipe spinner, because a refresh can be started
        // either by a swipe or by a programmatic load.
        stopRefreshing();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads after a configuration change so the list is fetched again for the new
        // configuration.
        reloadServiceItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to views inside the layout that the parent inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before the views are unbound, so late results do not
        // reach a destroyed view.
        if (requestHelper != null) {
            requestHelper.cancel();
            requestHelper = null;
        }
        unbinder.unbind();
    }

    public void onEventMainThread(ProductChangeEvent event) {
        // Only product-selection changes matter here: the title and the list are both refreshed
        // for the new product.
        if (event.isSelectProductChange()) {
            updateProductTitle();
            reloadServiceItems();
        }
    }

    @Override
    public void onRefresh() {
        // Scrolls to the top first so the spinner and the new results are seen from the start of
        // the list.
        rvList.smoothScrollToPosition(0);
        startRefreshing();
        reloadServiceItems();
    }

    @Override
    public void showItems(List<SupportServiceData> items) {
        // A successful load also hides any error banner left from an earlier failure.
        adapter.setItems(ServiceItemConverter.convert(items));
        llErrorAlert.setVisibility(View.GONE);
    }

    @Override
    public void showError(ApiError error) {
        // A failed load stops the spinner and shows the banner, whose icon and text both trigger
        // onRefresh again.
        super.showError(error);
        stopRefreshing();
        llErrorAlert.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDailog();
        startRefreshing();
    }

    @Override
    public void reloadServiceItems() {
        final CurrentProductReader productReader = new CurrentProductReader(activity);
        loadServiceItems(productReader.getSerialNumber(), productReader.getMachineType());
    }

    public void stopRefreshing() {
        // Null checks let presenter callbacks that arrive after unbinding do nothing instead of
        // throwing. Re-enabling swipe here undoes the disable in startRefreshing.
        if (sflRefresh != null) {
            sflRefresh.setRefreshing(false);
            sflRefresh.setEnabled(true);
        }
    }

    public void startRefreshing() {
        if (sflRefresh != null) {
            // Swipe is disabled while a request runs so the user cannot start a second refresh on
            // top of it.
            sflRefresh.setRefreshing(true);
            sflRefresh.setEnabled(false);
        }
    }

    public final void updateProductTitle() {
        final CurrentProductReader productReader = new CurrentProductReader(activity);
        SavedProduct info = productReader.getCurrentProduct();
        // With no saved product the title asks the user to choose one; otherwise a non-empty
        // nickname is preferred over the product name.
        if (info == null) {
            tvTitle.setText(R.string.str_select_product);
        } else {
            tvTitle.setText(
                    TextUtils.isEmpty(info.NickName) ? info.Name : info.NickName);
        }
    }

    public void onEventMainThread(ServiceRefreshEvent event) {
        reloadServiceItems();
    }

    public final void loadServiceItems(
                                  String serialNumber, String machineType) {
        // The presenter is created once and attached to this view; later calls reuse it until
        // onDestroyView clears it.
        if (requestHelper == null) {
            requestHelper = new ServiceItemsPresenterImpl();
            requestHelper.attachView(this);
        }
        requestHelper.requestServiceItems(serialNumber, machineType);
    }
}
