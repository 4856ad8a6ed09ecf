/*
 * Shows the phone home tab as a vertical list of store sections fed by HomeViewModel's cards
 * LiveData, with pull-to-refresh and a retry from the empty view. Both view models are
 * activity-scoped and assigned in initViews, and initData and the refresh path use them.
 * initSearchTag picks a search category from the page request code and performs the first
 * refreshContent. refreshContent checks connectivity, reloads home data when needed, refreshes the
 * home state, then disables the home tab so later unforced refreshes reuse cached data. A
 * GuideEvent arriving over EventBus shows the troubleshooting guide, after which the fragment
 * unregisters.
 */
package com.lenovo.serviceit.portal.home;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentJpHomeTabPhoneBinding;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.portal.home.adapter.JPHomePhoneFeedsAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.JPHomeTabPhoneFragmentBase;
import unnamed.DeviceInfoProvider;
import unnamed.DeviceUtils;
import unnamed.GuideEvent;
import unnamed.GuideHelper;
import unnamed.NetworkUtils;
import unnamed.PermissionGroup;
import unnamed.Resource;
import unnamed.StoreSection;
import de.greenrobot.event.EventBus;

public class JPHomeTabPhoneFragment extends JPHomeTabPhoneFragmentBase<FragmentJpHomeTabPhoneBinding> implements OnRefreshListener {
    public MainViewModel mainViewModel;

    @Inject
    public GuideHelper guideHelper;

    public PermissionGroup pageState;
    public HomeViewModel homeViewModel;
    public String searchCategory;
    public DeviceInfoProvider deviceInfo;

    @Inject
    public JPHomePhoneFeedsAdapter feedsAdapter;

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jp_home_tab_phone;
    }

    @Override
    public void initData() {
        getBinding().swipeRefreshLayout.setEnableLoadMore(false);
        getBinding().swipeRefreshLayout.setEnableRefresh(true);
        getBinding().searchView.setCidTag("ProductSearch-Home");
        // Each successful cards result rebuilds the adapter's sections, using the half-screen
        // width from getFeedWidth.
        homeViewModel.getCardsLive().observe(this, this::onFeedsResult);

        initSearchTag();

        // Posted so the guide is anchored after the search view has been laid out.
        getBinding().searchView.post(this::showSearchGuide);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Guarded because registering the same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        homeViewModel = getActivityViewModel(HomeViewModel.class);
        mainViewModel = getActivityViewModel(MainViewModel.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        // Change animations are disabled right after this so item updates redraw in place instead
        // of cross-fading.
        getBinding().recyclerView.setAdapter(feedsAdapter);
        //ItemAnimator
        RecyclerView.ItemAnimator animator = getBinding().recyclerView.getItemAnimator();
        ((SimpleItemAnimator) Objects.requireNonNull(animator)).setSupportsChangeAnimations(false);
    }

    @Override
    public void onBackPressed() {
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).handleHomeBack();
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        getBinding().emptyView.setEmptyClickListener(this::onEmptyClick);
    }

    private void initSearchTag() {
        // Request code 1 uses the phone category and 3 clears it. Any other code leaves
        // searchCategory unchanged, which is null on a new instance.
        switch (pageState.getRequestCode()) {
            case 1 -> {
                searchCategory = DeviceUtils.getPhoneCategory();
            }
            case 3 -> {
                searchCategory = "";
            }
            default -> {
            }
        }

        refreshContent(false);
    }

    private void refreshContent(boolean forceUpdate) {
        // When offline, the empty view shows layout type 2 and nothing loads. The home tab is not
        // disabled, so the next refresh still counts as needed.
        if (!NetworkUtils.isConnected(requireActivity())) {
            getBinding().emptyView.setLayoutType(2);
            return;
        }
        if (homeViewModel.shouldRefreshDevices(mainViewModel) || forceUpdate) {
            homeViewModel.loadHome();
        }
        deviceInfo = new DeviceInfoProvider(requireActivity());
        homeViewModel.refreshData(mainViewModel, deviceInfo, forceUpdate);
        // Disabling the tab stops the shouldRefresh checks from clearing caches until enableTab
        // runs again, as onEmptyClick does before a forced refresh.
        mainViewModel.disableTab(R.id.homeTabFragment);
    }

    private void onEmptyClick(View view) {
        // Switches the empty view to layout type 3 and re-enables the tab so the retry clears and
        // reloads everything.
        getBinding().emptyView.setLayoutType(3);
        mainViewModel.enableTab(R.id.homeTabFragment);
        refreshContent(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is finished immediately, before any data has loaded.
        getBinding().swipeRefreshLayout.finishRefresh(true);
        refreshContent(true);
    }

    public void onEventMainThread(GuideEvent event) {
        if (event.view != null) {
            // Skipped or dismissed guides end handling here. Otherwise the guide is shown and the
            // fragment unregisters, so it appears at most once per registration.
            if (event.skipped) {
                return;
            } else if (event.dismissed) {
                return;
            }
            guideHelper.show("TroubleshootGuide", event.view, 0);
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    private void onFeedsResult(Resource<List<StoreSection>> resource) {
        // Null values and failures leave the adapter's current sections untouched.
        if (resource == null) return;
        if (resource.isSuccess()) {
            List<StoreSection> buffList = resource.getRes();
            feedsAdapter.rebuildSections(buffList, getFeedWidth());
        }
    }

    public final int getFeedWidth() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Example: 16 px padding gives an offset of 40; on a 1080 px screen each column is (1080 −
        // 40) / 2 = 520 px.
        double offset = getContext().getResources().getDimensionPixelOffset(R.dimen.layout_padding) * 2.5;
        return (int) ((metrics.widthPixels - offset) / 2f);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void showSearchGuide() {

        guideHelper.show("HomeSearch",
                getBinding().searchView,
                0);

    }
}
