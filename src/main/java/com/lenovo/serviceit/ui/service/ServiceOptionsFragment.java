/*
 * Shows the same service options list as ServiceFragment, but without a title, and it creates the
 * adapter and presenter lazily inside onLazyLoad and loadServices instead of in initData. It
 * lowercases the country code before loading, and on a row click it builds a LinkMenuItem from the
 * item's title, icon and getLeSchemeUrl() and navigates to it. Product-change and country-change
 * events reload the list, and onDestroy detaches the presenter. The wait-dialog and error
 * callbacks do nothing, so loading and failures show no feedback.
 */
package com.lenovo.serviceit.ui.service;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.LazyLoadFragment;
import com.lenovo.serviceit.ui.service.widget.ScrollListView;

import java.util.List;

import unnamed.ApiError;
import unnamed.CountryInfoEvent;
import unnamed.DeviceInfoProvider;
import unnamed.LinkMenuItem;
import unnamed.ProductNavigator;
import unnamed.ProductChangeEvent;
import unnamed.ServiceItem;
import unnamed.ServicePresenter;
import unnamed.ServiceView;
import unnamed.AppConfig;

@Deprecated
public class ServiceOptionsFragment extends LazyLoadFragment implements ServiceView,
    AdapterView.OnItemClickListener
{

    public ScrollListView listView;
    public Context context;
    public ServiceOptionsAdapter adapter;
    public ServicePresenter presenter;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_service;
    }

    @Override
    public void initViews(View rootView)
    {
        listView = (ScrollListView) findView(R.id.service_lsit);
        listView.addFooterView(View.inflate(context, R.layout.bottem, null));
    }

    @Override
    public void onViewClick(View v)
    {

    }

    @Override
    public void initListener()
    {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData()
    {
    }

    @Override
    public void showServices(List<ServiceItem> items)
    {
        if (adapter != null)
        {
            adapter.updateItems(items);
        }
    }

    public void onEventMainThread(ProductChangeEvent event)
    {
        // Only a change of the selected product triggers a reload.
        if (event.isSelectProductChange())
        {
            onLazyLoad();
        }
    }

    @Override
    public void onAttach(Context activity)
    {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Detaching and nulling the presenter means any later loadServices call attaches a fresh
        // one.
        if (presenter != null)
        {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public boolean isEventBusEnabled()
    {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The footer row gives a null item from the wrapping adapter, so it is skipped.
        ServiceItem item = (ServiceItem) parent.getAdapter().getItem(position);
        if (item != null)
        {
            LinkMenuItem menuItem = toMenuItem(item);
            // Navigation uses the item's le-scheme URL, carried by LinkMenuItem, not the plain
            // getUrl() that ServiceFragment opens.
            ProductNavigator.navigate(parent.getContext(), menuItem.getUrl(), menuItem.getTitle());
        }
    }

    @Override
    public void onLazyLoad()
    {
        // The adapter exists only after the first lazy load, so showServices drops any results
        // that arrive before it.
        if (adapter == null)
        {
            adapter = new ServiceOptionsAdapter(context);
            listView.setAdapter(adapter);
        }
        String productId = new DeviceInfoProvider(context).getProductId();

        // Unlike ServiceFragment, this passes the country code in lowercase to the presenter.
        String country = AppConfig.getCountry().toLowerCase();
        loadServices(productId, country);
    }

    public final void loadServices(String productId, String country)
    {
        if (presenter == null)
        {
            presenter = new ServicePresenter();
            presenter.attachView(this);
        }
        String language = AppConfig.getLanguage();
        presenter.loadServices(country, language, productId);
    }

    public void onEventMainThread(CountryInfoEvent event)
    {
        onLazyLoad();
    }

    public final LinkMenuItem toMenuItem(ServiceItem item)
    {
        return new LinkMenuItem(item.getTitle(), item.getIcon(), item.getLeSchemeUrl());
    }

    /**
     * The wait-dialog and error callbacks of ServiceView are left empty here.
     */
    @Override
    public void hideWaitDailog()
    {
    }

    @Override
    public void showError(ApiError error)
    {
    }

    @Override
    public void showWaitDailog()
    {
    }
}
