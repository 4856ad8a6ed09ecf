/*
 * Runs the support-service home screen: a pull-to-refresh list of service items, a product card, a
 * bot shortcut and a step-by-step guide. initViews registers with EventBus and fetches the view
 * models, then initData wires the observers and asks navigateBack whether to load. Each load goes
 * through loadServices, which shows placeholders and clears resultHandled before asking the view
 * model; the categories arrive in onServiceListLoaded, which builds the list once per load.
 * Product changes, refresh, the empty-view click and ProductEvent all start a load, while
 * GuideEvent and re-showing the fragment drive the guide.
 */
package com.lenovo.serviceit.portal.service;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentSupportServiceBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.portal.currentproduct.CurrentProductLiveData;
import com.lenovo.serviceit.support.guide.LinearTopSmoothScroller;

import java.util.HashMap;
import java.util.List;

import unnamed.CardStyles;
import unnamed.ColorConstants;
import unnamed.DefaultProviderRegistry;
import unnamed.DeviceInfoProvider;
import unnamed.GuideEvent;
import unnamed.GuideHelper;
import unnamed.HiltFragmentBase;
import unnamed.ImageOptions;
import unnamed.ItemBinder;
import unnamed.ItemListBuilder;
import unnamed.ProductEvent;
import unnamed.ProductTypeResolver;
import unnamed.Resource;
import unnamed.LenaUtils;
import unnamed.ServiceItem;
import unnamed.ServiceNavigator;
import unnamed.WarrantyRecord;
import de.greenrobot.event.EventBus;

public class SupportServiceHomeFragment extends HiltFragmentBase implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created along with this fragment and released in onDestroyView.
     */
    public final CurrentProductLiveData currentProductData = CurrentProductLiveData.create(this);
    public SupportServiceItemsAdapter itemsAdapter;
    public ServiceHomeViewModel homeViewModel;
    public ColorConstants guideHelper;
    public MainViewModel mainViewModel;
    public GuideHelper guideManager;
    /**
     * Kept even after it has been handled so onHiddenChanged can pass it in again.
     */
    public Resource<List<ServiceItem>> lastResult;
    public DeviceInfoProvider sessionTracker;
    /**
     * Set once a result is rendered and cleared by loadServices, so repeated deliveries for the
     * same load are ignored.
     */
    public boolean resultHandled;

    private void onCurrentProductChanged(Boolean done) {
        // Clearing the cached record lets a later loadProduct call fetch it again.
        homeViewModel.clearProductInfo();
        loadServices(ProductTypeResolver.resolveType(requireActivity()));
    }

    public final void showKnowledgeGuide(View target) {
        guideManager.setTarget("KnowledgeGuide", target, 0);
        // the change-product step's next (small screens), once the app bar is collapsed
        guideManager.getGuide(requireActivity(), "ChangeProductGuide").proceedToNext();
    }

    public final void showChangeProductGuide() {
        // The list's first laid-out child is the guide target; with no children no guide is shown.
        View target = ((FragmentSupportServiceBinding) getBinding()).rvList.getChildAt(0);
        if (target == null) {
            return;
        }
        // Posted so it runs after the target's pending layout pass.
        target.post(() -> showKnowledgeGuide(target));
    }

    public final void scheduleChangeProductGuide() {
        ((FragmentSupportServiceBinding) getBinding()).rvList.post(() -> showChangeProductGuide());
    }

    private void showProduct(WarrantyRecord info) {
        ((FragmentSupportServiceBinding) getBinding()).cpvProduct.updateWarranty(info);
    }

    public final void showCallbackGuide(GuideEvent event) {
        guideManager.setTarget("CallbackGuide", event.anchorView, 0);
        guideManager.getGuide(getActivity(), "CallbackGuide").display();
    }

    public final void startSmoothScroll2(LinearSmoothScroller scroller) {
        ((FragmentSupportServiceBinding) getBinding()).rvList.getLayoutManager().startSmoothScroll(scroller);
    }

    public void onServiceListLoaded(Resource<List<ServiceItem>> result) {
        ((FragmentSupportServiceBinding) getBinding()).sflRefresh.setRefreshing(false);
        lastResult = result;
        // Null arrives after navigateBack resets the categories; an already handled result is not
        // rebuilt.
        if (result == null || resultHandled) {
            return;
        }

        if (result.isSuccess()) {
            showBotAnimation(LenaUtils.isLenaAvailable(result.getRes()));
            ((FragmentSupportServiceBinding) getBinding()).emptyView.setLayoutType(3);
            // The guide flag is passed to the builder, and the target marks it sets are scanned
            // below.
            List<ItemBinder> items = ItemListBuilder.buildExpandableItems(result.getRes(), guideManager.isGuideActive(getActivity()));
            itemsAdapter.setNewData(items);
            if (guideManager.isGuideActive(getActivity())) {
                // Only the first guide target is used: the app bar collapses, and the scroll is
                // posted so it runs after the new items are laid out, bringing that row to the
                // top.
                for (int i = 0; i < items.size(); i++) {
                    ItemBinder item = items.get(i);
                    if (item.isGuideTarget()) {
                        ((FragmentSupportServiceBinding) getBinding()).appBarLayout.setExpanded(false);
                        LinearTopSmoothScroller mScroller = new LinearTopSmoothScroller(getActivity());
                        mScroller.setTargetPosition(i);
                        ((FragmentSupportServiceBinding) getBinding()).rvList.post(() -> startSmoothScroll2(mScroller));
                        break;
                    }
                }
            }
        } else {
            showBotAnimation(false);
            ((FragmentSupportServiceBinding) getBinding()).emptyView.setLayoutType(2);
            guideManager.cancel();
        }
        resultHandled = true;
    }

    private void showBotAnimation(Boolean show) {
        // Three states: null is the loading state, with the group shown, its image cleared and the
        // animated background running; true loads the bot GIF; false hides the group. Each
        // non-null state stops the animation first.
        if (show == null) {
            ((FragmentSupportServiceBinding) getBinding()).lenaGroup.setVisibility(View.VISIBLE);
            ((FragmentSupportServiceBinding) getBinding()).ivLena.setImageDrawable(null);
            showGuideOverlay();
        } else {
            guideHelper.stop();
            if (show) {
                ((FragmentSupportServiceBinding) getBinding()).lenaGroup.setVisibility(View.VISIBLE);
                ImageOptions.ImageOptionsBuilder options = new ImageOptions.ImageOptionsBuilder(-1, -1, true, Integer.MAX_VALUE);
                DefaultProviderRegistry.getInstance().loadImage(((FragmentSupportServiceBinding) getBinding()).ivLena, "bot_lena.gif", options);
            } else {
                ((FragmentSupportServiceBinding) getBinding()).lenaGroup.setVisibility(View.GONE);
            }
        }
    }

    private void showGuideOverlay() {
        guideHelper.stop();
        guideHelper.add(CardStyles.createCardBackground(((FragmentSupportServiceBinding) getBinding()).lenaBg));
        guideHelper.start();
    }

    private void onShortcutClicked() {
        ServiceNavigator.openLenaUrl(requireActivity(), "service_shortcut");
        trackFeatureClick("lena");
    }

    private void trackFeatureClick(String option) {
        // Double-brace initialisation builds an anonymous HashMap subclass holding the single
        // option entry.
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("option", option);
        }};
        AnalyticsMonitor.getInstance().uploadClickEvent("service_page_feature", params);
    }

    private void onEmptyClick(View view) {
        ((FragmentSupportServiceBinding) getBinding()).emptyView.setLayoutType(1);
        loadServices(ProductTypeResolver.getDefaultType());
    }

    private void onShortcutButtonClick(View view) {
        onShortcutClicked();
    }

    private void onBotButtonClick(View view) {
        onShortcutClicked();
    }

    @Override
    public void initObservers() {
        super.initObservers();
        ((FragmentSupportServiceBinding) getBinding()).emptyView.setEmptyClickListener(this::onEmptyClick);
        ((FragmentSupportServiceBinding) getBinding()).lenaBg.setOnClickListener(this::onShortcutButtonClick);
        ((FragmentSupportServiceBinding) getBinding()).ivLena.setOnClickListener(this::onBotButtonClick);
    }

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support_service;
    }

    @Override
    public void initData() {
        super.initData();
        currentProductData.observe(this, this::onCurrentProductChanged);
        mainViewModel.getStateLiveData().observe(this, this::showProduct);
        guideHelper = new ColorConstants();
        homeViewModel.getServiceCategories().observe(this, this::onServiceListLoaded);
        // Must exist before loadServices below, which passes it to refreshProduct.
        sessionTracker = new DeviceInfoProvider(requireActivity());
        ((FragmentSupportServiceBinding) getBinding()).searchView.setCidTag("ProductSearch-Service");
        ((FragmentSupportServiceBinding) getBinding()).rvList.setAdapter(itemsAdapter);
        // On the first visit the tab is still enabled, so this loads and disables the tab; on
        // later visits navigateBack sees the tab disabled and reloads only when no successful
        // categories are cached.
        if (homeViewModel.navigateBack(mainViewModel)) {
            loadServices(ProductTypeResolver.getDefaultType());
            mainViewModel.disableTab(R.id.serviceTabFragment);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Guarded so a repeated call does not register the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mainViewModel = (MainViewModel) getActivityViewModel(MainViewModel.class);
        homeViewModel = (ServiceHomeViewModel) getActivityViewModel(ServiceHomeViewModel.class);
        ((FragmentSupportServiceBinding) getBinding()).sflRefresh.setOnRefreshListener(this);
        ((FragmentSupportServiceBinding) getBinding()).sflRefresh.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        ((FragmentSupportServiceBinding) getBinding()).rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onBackPressed() {
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).handleBackPress();
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        currentProductData.release();
    }

    public void onEventMainThread(GuideEvent event) {
        // A bare event, with no payload, no skip and no callback, starts the change-product guide:
        // the app bar collapses, then after 300 ms the work is posted to the list and then to its
        // first child before the guide is shown.
        if (event.payload == null && !event.skipGuide && !event.showCallbackGuide) {
            ((FragmentSupportServiceBinding) getBinding()).appBarLayout.setExpanded(false);
            new Handler().postDelayed(this::scheduleChangeProductGuide, 300L);
        } else if (event.showCallbackGuide && guideManager.isGuideActive(getActivity())) {
            event.anchorView.post(() -> showCallbackGuide(event));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on every visibility change, before the guide check.
        currentProductData.dispatchPendingChange();
        if (!hidden && guideManager.isGuideActive(getActivity())) {
            // Replays the last result while a guide runs; onServiceListLoaded returns early once
            // resultHandled is set, so this only renders a result that has not been handled yet.
            onServiceListLoaded(lastResult);
        }
    }

    @Override
    public void onRefresh() {
        ((FragmentSupportServiceBinding) getBinding()).sflRefresh.setRefreshing(true);
        ((FragmentSupportServiceBinding) getBinding()).rvList.smoothScrollToPosition(0);
        loadServices(ProductTypeResolver.getDefaultType());
    }

    public void loadServices(int type) {
        // Placeholders and the loading bot state go up, and resultHandled is cleared, before the
        // request, so the result that follows gets rendered.
        showBotAnimation(null);
        itemsAdapter.clearItems();
        resultHandled = false;
        homeViewModel.refreshProduct(type, sessionTracker);
    }

    public void onEventMainThread(ProductEvent event) {
        loadServices(ProductTypeResolver.getDefaultType());
    }
}
