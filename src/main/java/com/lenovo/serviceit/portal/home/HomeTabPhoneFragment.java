/*
 * Runs the phone variant of the home tab: a SmartRefreshLayout feed list whose shelves show hero
 * banners, feature items, goods categories, product tiles, promotion state and warranty data.
 * initData wires each activity-scoped view model stream to an adapter setter and starts the first
 * load; loadFeeds sends only the stale requests unless forced. The fragment registers itself on
 * the default EventBus in initViews and unregisters on view destruction or after it has shown the
 * troubleshooting guide.
 */
package com.lenovo.serviceit.portal.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentHomeTabPhoneBinding;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.portal.currentproduct.CurrentProductLiveData;
import com.lenovo.serviceit.portal.home.adapter.HomePhoneFeedsAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

import unnamed.DeviceInfoProvider;
import unnamed.DeviceUtils;
import unnamed.GuideEvent;
import unnamed.GuideHelper;
import unnamed.HomeTabPhoneFragmentBase;
import unnamed.MessageBanner;
import unnamed.NetworkUtils;
import unnamed.PagedResult;
import unnamed.PermissionGroup;
import unnamed.Resource;
import unnamed.TreeNode;
import unnamed.WarrantyRecord;
import de.greenrobot.event.EventBus;

public class HomeTabPhoneFragment extends HomeTabPhoneFragmentBase<FragmentHomeTabPhoneBinding> implements OnRefreshListener {
    /**
     * guideHelper, sessionHolder and feedsAdapter are never assigned in this class and must be set
     * before initViews and initData use them.
     */
    public GuideHelper guideHelper;
    public PermissionGroup sessionHolder;

    public final CurrentProductLiveData currentProduct = CurrentProductLiveData.create(this);
    public String productSn;
    /**
     * Replaced with a new DeviceInfoProvider on every online load and passed to refreshData.
     */
    public DeviceInfoProvider feedsLoader;
    public HomeViewModel homeViewModel;
    public MainViewModel mainViewModel;
    public HomePhoneFeedsAdapter feedsAdapter;

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab_phone;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // Checked first because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        homeViewModel = getActivityViewModel(HomeViewModel.class);
        mainViewModel = getActivityViewModel(MainViewModel.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setAdapter(feedsAdapter);
        RecyclerView.ItemAnimator animator = getBinding().recyclerView.getItemAnimator();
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
    public void initData() {
        currentProduct.observe(this, this::onCurrentProductChanged);
        getBinding().smartRefreshLayout.setEnableLoadMore(false);
        getBinding().smartRefreshLayout.setEnableRefresh(true);
        feedsAdapter.setupShelves(getBinding().nestedScrollingOuterLayout, getChildFragmentManager());
        getBinding().searchView.setCidTag("ProductSearch-Home");
        mainViewModel.getStateLiveData().observe(this, this::onProductDataChanged);
        homeViewModel.getQuestionsLive().observe(this, this::onBannersLoaded);
        homeViewModel.getBannerLive().observe(this, this::onRecommendsLoaded);
        homeViewModel.getDeviceListLive().observe(this, this::onClassifiesLoaded);
        homeViewModel.getProductListLive().observe(this, this::onProductsLoaded);
        homeViewModel.stateLive.observe(this, this::setItemData);
        refreshProductState();
        // Posting defers the search guide until after the search view's pending layout, so the
        // guide has a placed anchor.
        getBinding().searchView.post(this::showSearchGuide);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().smartRefreshLayout.setOnRefreshListener(this);
        getBinding().emptyView.setEmptyClickListener(this::onEmptyClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        currentProduct.release();
        // Guarded because the guide handler may already have unregistered this subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onEventMainThread(GuideEvent event) {
        View locatedView = event.anchorView;
        // Events without an anchor, or marked hidden or cancelled, are ignored and keep the
        // subscription alive for a later event.
        if (locatedView == null || event.hidden || event.cancelled) {
            return;
        }
        guideHelper.showGuide(
                "TroubleshootGuide", locatedView, 0);
        // the guide is shown only once, so stop listening afterwards
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike HomeTabFragment, showing this tab again does not refresh feeds; it only
        // dispatches pending product changes.
        currentProduct.dispatchPendingChange();
    }

    private void refreshProductState() {
        // Request code 1 takes the device serial, 3 sets an empty string, any other code keeps
        // productSn as is; a non-forced load follows.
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

    private void loadFeeds(boolean force) {
        // Offline only the empty view changes to layout type 2; no request is sent and the home
        // tab is not disabled.
        if (!NetworkUtils.isConnected(requireActivity())) {
            getBinding().emptyView.setLayoutType(2);
            return;
        }
        // Each of the four requests goes out when its view-model check reports it stale or force
        // is set; refreshData then receives force too and decides its own reloads.
        if (homeViewModel.shouldRefreshQuestions(mainViewModel) || force) {
            homeViewModel.loadProduct("/pc");
        }
        if (homeViewModel.shouldRefreshBanners(mainViewModel) || force) {
            homeViewModel.loadBanner(null);
        }
        if (homeViewModel.shouldRefreshDevices(mainViewModel) || force) {
            homeViewModel.loadSupport();
        }
        if (homeViewModel.shouldRefreshTips(mainViewModel) || force) {
            homeViewModel.loadPcFeeds();
        }
        feedsLoader = new DeviceInfoProvider(requireActivity());
        homeViewModel.refreshData(mainViewModel, feedsLoader, force);
        // Disabled after every online pass; onEmptyClick re-enables it before forcing a reload.
        mainViewModel.disableTab(R.id.homeTabFragment);
    }

    private void onEmptyClick(View v) {
        getBinding().emptyView.setLayoutType(3);
        mainViewModel.enableTab(R.id.homeTabFragment);
        loadFeeds(true);
    }

    private void onCurrentProductChanged(Boolean network) {
        // Any current-product change forces a full reload; the Boolean value is not consulted.
        loadFeeds(true);
    }

    public final void showSearchGuide() {
        guideHelper.showGuide("HomeSearch", getBinding().searchView, 0);
    }

    private void onBannersLoaded(Resource<List<MessageBanner>> resource) {
        if (resource == null) {
            return;
        }
        // Null and failed results are ignored, leaving the shelf with its previous items; the same
        // holds for the other result handlers below.
        if (resource.isSuccess()) {
            feedsAdapter.setHeroItems(resource.getRes());
        }
    }

    public final void onClassifiesLoaded(Resource<List<TreeNode>> resource) {
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            feedsAdapter.setGoodsItems(resource.getRes());
        }
    }

    public final void onProductsLoaded(Resource resource) {
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            // The untyped resource's payload is passed on as a raw list of tiles.
            feedsAdapter.setTileItems((List) resource.getRes());
        }
    }

    private void onRecommendsLoaded(Resource<List<PagedResult>> resource) {
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            feedsAdapter.setFeatureItems(resource.getRes());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is finished before loading starts, so it closes at once instead of
        // waiting for results.
        getBinding().smartRefreshLayout.finishRefresh(true);
        loadFeeds(true);
    }

    public final void setItemData(HomeViewModel.HomeState state) {
        if (state == null) {
            return;
        }
        // A null state is skipped so the promotion shelf keeps its last state.
        feedsAdapter.setPromoState(state);
    }

    public final void onProductDataChanged(WarrantyRecord product) {
        // The warranty record is forwarded as received, including null.
        feedsAdapter.setWarranty(product);
    }
}
