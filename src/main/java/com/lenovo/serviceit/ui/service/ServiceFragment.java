/*
 * Shows the service options list for the currently saved product, with a title showing the
 * product's nickname or name and icons for changing the product or searching the forum. initViews
 * finds the views and sets the title, and initData creates the adapter, which builds its fixed
 * entries, along with a ServicePresenter attached to this view. onLazyLoad asks the presenter for
 * services by country, language and product id, and the results return through showServices, which
 * appends them to the adapter. Product-change and country-change events, as well as configuration
 * changes, trigger another load.
 */
package com.lenovo.serviceit.ui.service;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.LazyLoadFragment;
import com.lenovo.serviceit.ui.service.widget.ScrollListView;

import java.util.List;

import unnamed.AppConfig;
import unnamed.CountryInfoEvent;
import unnamed.DeviceInfoProvider;
import unnamed.SimplePageType;
import unnamed.ProductNavigator;
import unnamed.ServiceNavigator;
import unnamed.ProductChangeEvent;
import unnamed.SavedProduct;
import unnamed.ServiceItem;
import unnamed.ServicePresenter;
import unnamed.ServiceView;

public class ServiceFragment extends LazyLoadFragment implements ServiceView {

    public ScrollListView listView;
    public Context context;
    public ServiceOptionsAdapter adapter;
    public ServicePresenter presenter;
    public TextView titleView;
    public ImageView changeIcon;
    public ImageView searchIcon;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initViews(View rootView) {
        listView = (ScrollListView) findView(R.id.service_lsit);
        // context is set in onAttach, which Android calls before the fragment's views are created,
        // so it is available here.
        listView.addFooterView(View.inflate(context, R.layout.bottem, null));

        titleView = (TextView) findView(R.id.tvTitle);
        changeIcon = (ImageView) findView(R.id.ivChange);
        searchIcon = (ImageView) findView(R.id.ivSearch);

        updateTitle();
    }

    @Override
    public void onViewClick(View v) {

        switch (v.getId()) {
            // The change icon and the title share one action, which opens the product selection
            // page.
            case R.id.ivChange:
            case R.id.tvTitle:
                Bundle bundle = new Bundle();
                bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);

                ServiceNavigator.startSimplePageWithTitleArgs(context, context.getString(R.string.str_title_change_my_current_product), SimplePageType.SELECT_PRODUCT, bundle);

                break;
            case R.id.ivSearch:
                ServiceNavigator.startSimplePage(context, SimplePageType.SEARCH_FORUM);
                break;

        }
    }

    @Override
    public void initListener() {
        setClickListener(changeIcon);
        setClickListener(searchIcon);
        setClickListener(titleView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer added in initViews yields a null item from the wrapping adapter, so
                // clicks on it are ignored.
                ServiceItem item = (ServiceItem) parent.getAdapter().getItem(position);
                if (item != null) {
                    ProductNavigator.openUrl(parent.getContext(), item.getUrl());
                }
            }
        });
    }

    @Override
    public void initData() {
        // The null checks keep repeated initData calls from replacing the adapter or the
        // presenter.
        if (adapter == null) {
            adapter = new ServiceOptionsAdapter(context);
            listView.setAdapter(adapter);
        }

        if (presenter == null) {
            presenter = new ServicePresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void showServices(List<ServiceItem> items) {
        if (adapter != null) {
            adapter.updateItems(items);
        }
    }

    /**
     * Following greenrobot EventBus naming, onEventMainThread handlers run on the main thread, so
     * they may touch views.
     */
    public void onEventMainThread(ProductChangeEvent event) {
        // Only changes to the selected product refresh the title and reload the list.
        if (event.isSelectProductChange()) {
            updateTitle();
            onLazyLoad();
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads after a configuration change so that the service entries are rebuilt.
        onLazyLoad();
    }

    @Override
    public void onLazyLoad() {
        // onLazyLoad uses presenter without a null check, so it relies on initData having created
        // it first.
        String productId = getCurrentProductId();
        // With no saved product nothing is requested, and the list keeps only the adapter's fixed
        // entries.
        if (productId == null) {
            return;
        }
        // The stored country and language codes (LocaleStorage).
        String country = AppConfig.getCountry();
        String language = AppConfig.getLanguage();
        presenter.loadServices(country, language, productId);
    }

    public final String getCurrentProductId() {
        return new DeviceInfoProvider(context).getProductId();
    }

    public final void updateTitle() {
        SavedProduct productInfo2 = new DeviceInfoProvider(context).getCurrentProduct();

        if (productInfo2 == null) {
            titleView.setText(R.string.str_select_product);
        } else {
            // Prefers the nickname and falls back to Name when the nickname is null or empty.
            titleView.setText(TextUtils.isEmpty(productInfo2.NickName) ? productInfo2.Name : productInfo2.NickName);
        }
    }

    public void onEventMainThread(CountryInfoEvent event) {
        onLazyLoad();
    }


}
