/*
 * Runs the home tab: a pull-to-refresh feed list, a search box and, when the layout includes it, a
 * device case view, all fed from the activity-scoped HomeViewModel and MainViewModel. initData
 * subscribes to the view model's live data and then triggers the first load; loadFeeds decides
 * which requests to send, and the observers push results into the feeds adapter or the device case
 * view. Event bus callbacks react to refresh and device events, while resume, un-hide and product
 * changes start partial reloads.
 */
package com.lenovo.serviceit.portal.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentHomeTabBinding;
import com.lenovo.serviceit.i18n.ui.TipDialog;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.portal.currentproduct.CurrentProductLiveData;
import com.lenovo.serviceit.portal.home.adapter.HomeFeedsAdapter;

import java.util.List;
import java.util.Objects;

import unnamed.CpuInfoLauncher;
import unnamed.DealItem;
import unnamed.DeviceUtils;
import unnamed.GuideHelper;
import unnamed.InjectableFragment;
import unnamed.Logger;
import unnamed.MessageBanner;
import unnamed.NetworkUtils;
import unnamed.PagedResult;
import unnamed.PermissionGroup;
import unnamed.ProductTypeResolver;
import unnamed.RefreshEvent;
import unnamed.Resource;
import unnamed.DeviceEvent;

/**
 * 首页模块
 */
public class HomeTabFragment extends InjectableFragment<FragmentHomeTabBinding>
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * sessionHolder, guideHelper and feedsAdapter are never assigned in this class and must be set
     * before initViews and initData use them.
     */
    public PermissionGroup sessionHolder;
    public GuideHelper guideHelper;
    public final CurrentProductLiveData currentProduct = CurrentProductLiveData.create(this);
    public HomeViewModel homeViewModel;
    public MainViewModel mainViewModel;
    public HomeFeedsAdapter feedsAdapter;
    /**
     * Serial used when selecting a product; set from the session request code or from a device
     * event.
     */
    public String productSn;
    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public void initData() {
        currentProduct.observe(this, this::onCurrentProductChanged);
        getBinding().searchView.setCidTag("ProductSearch-Home");
        getBinding().searchView.post(this::showSearchGuide);
        homeViewModel.getQuestionsLive().observe(this, this::onBannersLoaded);
        homeViewModel.getBannerLive().observe(this, this::onRecommendsLoaded);

        // Layouts without homeDeviceCaseView route product and search results to the feeds
        // adapter; layouts with it route them to that view instead.
        if (getBinding().homeDeviceCaseView == null) {
            homeViewModel.getCurrentProduct().observe(this, this::updateFeedData);
            homeViewModel.searchResult.observe(this, this::onNetworkChanged);
        } else {
            homeViewModel.getCurrentProduct().observe(this, this::setFeedData);
            homeViewModel.searchResult.observe(this, this::showLenaStatus);
        }
        refreshProductState();
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        homeViewModel = getActivityViewModel(HomeViewModel.class);
        mainViewModel = getActivityViewModel(MainViewModel.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        // In non-portrait configurations the deal shelf is removed before the adapter is attached.
        if(!getResources().getBoolean(R.bool.screen_direction_portrait)){
            feedsAdapter.removeDealShelf();
        }
        getBinding().recyclerView.setAdapter(feedsAdapter);
        RecyclerView.ItemAnimator animator = getBinding().recyclerView.getItemAnimator();
        // Change animations are off so shelf updates redraw in place instead of cross-fading; the
        // cast requires the list's animator to be a SimpleItemAnimator.
        Objects.requireNonNull(animator);
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }

    @Override
    public void onBackPressed() {
        if (requireActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) requireActivity();
            mainActivity.handleHomeBack();
        }
    }

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        getBinding().emptyView.setEmptyClickListener(this::onEmptyClick);
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        currentProduct.release();
    }

    /**
     * Each RefreshEvent starts a new CpuInfoLauncher for the host activity.
     */
    public void onEventMainThread(RefreshEvent event) {
        CpuInfoLauncher cpuInfoLauncher = new CpuInfoLauncher(requireActivity());
        cpuInfoLauncher.launch();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Pending current-product changes are dispatched on every hide or show; feed data is
        // refreshed only when the tab becomes visible.
        currentProduct.dispatchPendingChange();
        if (!hidden) {
            refreshFeedsData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        homeViewModel.resetState();
    }

    @Override
    public void onRefresh() {
        loadFeeds(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        homeViewModel.resetSearch();
        refreshFeedsData();
    }

    /**
     * Request code 1 takes the device serial, 3 sets an empty string, and any other code keeps the
     * current productSn, which starts null; a non-forced load follows.
     */
    private void refreshProductState() {
        switch (sessionHolder.getRequestCode()) {
            case 1:
                productSn = DeviceUtils.getSerialNumber();
                break;
            case 3:
                productSn = "";
                break;
            default:
                break;
        }
        loadFeeds(false);
    }

    public final void loadFeeds(boolean force) {
        // Offline: stop the spinner, show empty layout type 2, hide shortcuts on the device case
        // view, and return without sending requests or disabling the tab.
        if (!NetworkUtils.isConnected(requireActivity())) {
            getBinding().swipeRefreshLayout.setRefreshing(false);
            getBinding().emptyView.setLayoutType(2);
            if (getBinding().homeDeviceCaseView != null) {
                getBinding().homeDeviceCaseView.showShortcuts(false);
            }
            return;
        }
        // Each request is sent when its view-model check reports it stale or when force is set;
        // pull-to-refresh and the empty view's click pass true, so they resend all four.
        if (homeViewModel.shouldRefreshQuestions(mainViewModel) || force) {
            homeViewModel.loadProduct("/pc");
        }
        if (homeViewModel.shouldRefreshBanners(mainViewModel) || force) {
            homeViewModel.loadBanner(null);
        }
        if (homeViewModel.isNoProduct(mainViewModel) || force) {
            homeViewModel.selectProduct(productSn);
        }
        if (homeViewModel.shouldRefreshSearch(mainViewModel) || force) {
            homeViewModel.searchBy(requireActivity(), ProductTypeResolver.getDefaultType());
        }
        // Disabled after every online pass; onEmptyClick re-enables it before reloading.
        mainViewModel.disableTab(R.id.homeTabFragment);
    }

    private void onEmptyClick(View v) {
        getBinding().emptyView.setLayoutType(3);
        mainViewModel.enableTab(R.id.homeTabFragment);
        loadFeeds(true);
    }

    public final void onNetworkChanged(Boolean network) {
        feedsAdapter.updateDealVisibility(network);
    }

    private void onCurrentProductChanged(Boolean network) {
        // Clearing searchResult first sends null to its observer, which in the device case layout
        // resets the view to its default state before the search for the resolved product type
        // returns.
        homeViewModel.searchResult.setValue(null);
        homeViewModel.searchBy(requireActivity(), ProductTypeResolver.resolveType(requireActivity()));
    }

    public final void showSearchGuide() {
        guideHelper.showGuide("HomeSearch", getBinding().searchView, 0);
    }

    public final void refreshFeedsData() {
        if (getBinding().homeDeviceCaseView != null) {
            // With the device case view a fresh DealItem of type 1 is shown; otherwise the adapter
            // rebuilds its deal shelf.
            DealItem dealItem = new DealItem();
            dealItem.setType(1);
            getBinding().homeDeviceCaseView.setData(dealItem);
        } else {
            feedsAdapter.refreshDealShelf();
        }
    }

    public final void updateFeedData(DealItem dealItem) {
        feedsAdapter.setDealItem(dealItem);
    }

    public final void setFeedData(DealItem dealItem) {
        getBinding().homeDeviceCaseView.setData(dealItem);
    }

    public final void onBannersLoaded(Resource<List<MessageBanner>> resource) {
        if (resource == null) {
            return;
        }
        // Any non-null result, success or failure, ends the refresh spinner; only a success
        // updates the hero shelf.
        getBinding().swipeRefreshLayout.setRefreshing(false);
        if (resource.isSuccess()) {
            feedsAdapter.updateHeroShelf(resource.getRes());
        }
    }

    public final void onRecommendsLoaded(Resource<List<PagedResult>> resource) {
        if (resource == null) {
            return;
        }
        // Same rule as onBannersLoaded: stop the spinner for any result, apply feature items only
        // on success.
        getBinding().swipeRefreshLayout.setRefreshing(false);
        if (resource.isSuccess()) {
            feedsAdapter.setFeatureItems(resource.getRes());
        }
    }

    public final void showLenaStatus(Boolean network) {
        Logger.debug("showLena:" + (network == null ? "null" : network));
        // Null means no search result and restores the default state; true or false toggles the
        // shortcuts.
        if (network == null) {
            getBinding().homeDeviceCaseView.applyDefaultState();
        } else {
            getBinding().homeDeviceCaseView.showShortcuts(network);
        }
    }

    public void onEventMainThread(DeviceEvent deviceEvent) {
        // When the event is enabled and the fragment is attached, a tip dialog is shown and the
        // product is left unchanged; otherwise the event's text becomes the serial and that
        // product is selected.
        if (deviceEvent.enabled && getActivity() != null) {
            TipDialog tipDialog = new TipDialog(getActivity(), R.style.AwakenDialog);
            tipDialog.show();
            return;
        }
        productSn = deviceEvent.text;
        homeViewModel.selectProduct(productSn);
    }
}
