/*
 * Shows a list of support options: a fixed set of help links built locally, followed by service
 * cards fetched through a presenter for the product ID saved on the device. Loading starts from
 * onLazyLoad, pull-to-refresh, the error alert, product or country change events and configuration
 * changes. Each of these paths reads the saved product again and, when an ID exists, asks the
 * lazily created presenter to fetch. Results come back through appendData, which rebuilds the
 * whole list, while showError and the wait-dialog overrides drive the swipe spinner and the error
 * banner. Views are bound by ButterKnife in onCreateView and released, together with the
 * presenter, in onDestroyView.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.LazyLoadFragment;
import com.lenovo.serviceit.support.selectproduct.CurProductView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiError;
import unnamed.HelpUrlBuilder;
import unnamed.AppConfig;
import unnamed.ProductNavigator;

import unnamed.DeviceInfoProvider;

import unnamed.CountryInfoEvent;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;

import unnamed.ProductChangeEvent;
import unnamed.SavedProduct;
import unnamed.ServiceOption;
import unnamed.StringUtils;
import unnamed.SupportServiceOptionView;
import unnamed.SupportServicePresenter;

public class SupportServiceOptionFragment extends LazyLoadFragment implements SupportServiceOptionView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.cpvProduct)
    CurProductView cpvProduct;
    @BindView(R.id.ll_error_alert)
    LinearLayout llErrorAlert;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.sflRefresh)
    SwipeRefreshLayout sflRefresh;
    @BindView(R.id.tvErrorAlert)
    TextView tvErrorAlert;
    @BindView(R.id.ivErrorAlert)
    ImageView ivErrorAlert;

    /**
     * Returned by ButterKnife.bind in onCreateView; unbinding it in onDestroyView sets every bound
     * view field back to null.
     */
    private Unbinder unbinder;
    /**
     * Created on the first fetch and dropped in onDestroyView, so a fetch after the view is
     * rebuilt attaches a new presenter to this fragment.
     */
    private SupportServicePresenter presenter;
    /**
     * Kept across view rebuilds; initData reuses it and sets it on the new RecyclerView.
     */
    private SupportServiceOptionAdapter adapter;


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
        return R.layout.fragment_support_service_option;
    }

    @Override
    public void initViews(View view) {
        sflRefresh.setOnRefreshListener(this);
        sflRefresh.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The title shows the saved product as soon as the views exist, before any fetch.
        updateTitle();
    }

    /**
     * Fetches cards for the stored product. Only stops the spinner when no product ID is stored, so the list
     * keeps whatever loadData last set. Country and language are stored as JSON, and only their
     * codes are sent. Empty values are passed on without parsing.
     */
    @Override
    public void onLazyLoad() {
        DeviceInfoProvider productReader = new DeviceInfoProvider(context);
        String productId = productReader.getProductId();
        // With no saved product ID nothing is fetched, so the spinner that onRefresh may have
        // started is stopped here.
        if (productId == null) {
            hideRefresh();
            return;
        }
        String country = AppConfig.getCountry();
        String language = AppConfig.getLanguage();
        fetchServiceOptions(country, language, productId);
    }

    @Override
    public void showError(ApiError error) {
        super.showError(error);
        hideRefresh();
        // The banner stays visible until appendData hides it after a later successful load;
        // tapping it retries through onRefresh.
        llErrorAlert.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDailog();
        // Loading shown through the base dialog is mirrored in the swipe spinner, which
        // showRefresh also locks against another pull.
        showRefresh();
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
        hideRefresh();
    }

    /**
     * Builds a new list on each call, reading the saved product and country code afresh. Example:
     * no saved product gives four items (warranty details, policy, solutions, videos); a saved
     * product whose isMotoBrand is true gives four (videos swapped for the user manual); any other
     * saved product gives five.
     */
    private List<ServiceOption> buildMenuItems() {
        List<ServiceOption> list = new ArrayList<>();
        list.add(new ServiceOption(getString(R.string.menu_children_warranty_detail),
                getString(R.string.self_help_warranty_detail),
                "ic_service_warranty_details",
                HelpUrlBuilder.buildHelpUrl("warrantycheck")));

        // Country code JP gets this fixed address; every other country gets the policy link from
        // HelpUrlBuilder.
        String url = "https://support.vendor.example/jp/ja/warrantylookup/warrantypolicy";
        if (!AppConfig.getCountryCode().equalsIgnoreCase("JP")) {
            url = HelpUrlBuilder.buildHelpUrl("warrantypolicy");
        }
        list.add(new ServiceOption(getString(R.string.left_menu_more_warranty),
                getString(R.string.warranty_policy_details),
                "ic_service_warranty_policy",
                url));

        list.add(new ServiceOption(getString(R.string.left_menu_solutions),
                getString(R.string.no_product_solution_detail),
                "self_help_solutions",
                HelpUrlBuilder.buildHelpUrl("solutions")));

        SavedProduct productInfo = new DeviceInfoProvider(context).getProductInfo();
        // Videos are left out only for a saved product where isMotoBrand is true.
        if (productInfo == null || !productInfo.isMotoBrand())
            list.add(new ServiceOption(getString(R.string.left_menu_videos),
                    getString(R.string.self_help_video_detail),
                    "self_help_videos",
                    HelpUrlBuilder.buildHelpUrl("videos")));
        // The user manual needs a saved product, so it is missing when none is stored.
        if (productInfo != null) {
            list.add(new ServiceOption(getString(R.string.self_help_user_manual),
                    getString(R.string.no_product_solution_detail),
                    "self_help_user_guide",
                    HelpUrlBuilder.buildHelpUrl("usermanual")));
        }
        return list;
    }

    @Override
    public void initListener() {
        setClickListener(tvErrorAlert);
        setClickListener(ivErrorAlert);
        setClickListener(ivChange);
        setClickListener(ivSearch);
        setClickListener(tvTitle);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's adapter field, not from the adapter parameter of the
                // listener.
                ServiceOption item = SupportServiceOptionFragment.this.adapter.getItem(position);
                if (item == null)
                    return;
                // An empty URL opens the item's title and rich text in a page; any other value
                // opens the URL.
                if (StringUtils.isEmpty(item.getUrl()))
                    ServiceNavigator.openRichText(getActivity(), item.getTitle(), item.getRichText());
                else
                    ProductNavigator.openUrl(getActivity(), item.getUrl());
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        // Both error-alert views retry the load; the change icon and the title both open product
        // selection.
        switch (v.getId()) {
            case R.id.ivErrorAlert:
            case R.id.tvErrorAlert:
                onRefresh();
                break;
            case R.id.ivSearch:
                ServiceNavigator.startSimplePage(context, SimplePageType.SEARCH_FORUM);
                break;
            case R.id.ivChange:
            case R.id.tvTitle:
                Bundle bundle = new Bundle();
                // Tells the selection page it was opened from here, using the value 1.
                bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
                ServiceNavigator.startSimplePageWithTitleArgs(context, getString(R.string.str_title_change_my_current_product), SimplePageType.SELECT_PRODUCT, bundle);
                break;
        }
    }

    public void onEventMainThread(ProductChangeEvent event) {
        // Other product changes are ignored; a selection change refreshes the title first and then
        // fetches cards for the new product.
        if (event.isSelectProductChange()) {
            updateTitle();
            onLazyLoad();
        }
    }

    public void onEventMainThread(CountryInfoEvent event) {
        // Any country change reloads, because the fetch sends the current country and language.
        onLazyLoad();
    }

    @Override
    public void initData() {

        // Created only once, so a rebuilt view keeps the same adapter instance.
        if (adapter == null) {
            this.adapter = new SupportServiceOptionAdapter();
        }
        rvList.setAdapter(adapter);
        // The fixed items show right away; fetched cards are added later by appendData.
        adapter.setNewData(buildMenuItems());
    }

    @Override
    public void appendData(List<ServiceOption> card) {
        // Starting from a fresh menu list each time keeps repeated loads from stacking old cards,
        // and fetched cards always follow the fixed items.
        List<ServiceOption> items = buildMenuItems();
        items.addAll(card);
        adapter.setNewData(items);
        llErrorAlert.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Jumps back to the top so the refreshed list is seen from its first item.
        rvList.smoothScrollToPosition(0);
        showRefresh();
        onLazyLoad();
    }

    public void showRefresh() {
        // The null check covers calls made after onDestroyView has unbound the views.
        if (null != sflRefresh) {
            sflRefresh.setRefreshing(true);
            // Disabling the layout while the spinner runs stops a second pull from starting
            // another load.
            sflRefresh.setEnabled(false);
        }
    }

    public void hideRefresh() {
        if (null != sflRefresh) {
            sflRefresh.setRefreshing(false);
            sflRefresh.setEnabled(true);
        }
    }

    private void updateTitle() {
        DeviceInfoProvider productReader = new DeviceInfoProvider(context);
        SavedProduct productInfo = productReader.getProductInfo();
        // With no saved product the select-product prompt is shown; otherwise the nickname is
        // used, falling back to the product name when the nickname is empty.
        if (productInfo == null)
            tvTitle.setText(R.string.str_select_product);
        else
            tvTitle.setText(TextUtils.isEmpty(productInfo.NickName) ? productInfo.Name : productInfo.NickName);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When a product ID is stored this reloads, so the list, whose texts come from getString,
        // is rebuilt after the change.
        onLazyLoad();
    }

    private void fetchServiceOptions(String country, String language, String productId) {
        if (presenter == null) {
            presenter = new SupportServicePresenter();
            presenter.attachView(this);
        }
        presenter.fetchServiceOptions(country, language, productId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which returns the inflated layout whose views
        // fill the fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches and drops the presenter so the next fetch creates and attaches a new one.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // Clears all bound views; the null checks in showRefresh and hideRefresh rely on this.
        unbinder.unbind();
    }
}
