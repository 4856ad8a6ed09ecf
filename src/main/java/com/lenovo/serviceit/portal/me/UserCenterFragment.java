/*
 * Runs the two-pane "me" menu: a vertical category list (rvFirstLevel) drives a grid of tiles
 * (rvSecondLevel), both fed from UserCenterViewModel's menu LiveData. Handling of menu results is
 * gated by the isDataLoaded latch. Each trigger clears the latch and then pushes or re-emits the
 * menu: pull-to-refresh, the empty-state tap, a forum switch, a re-shown tab and refreshContent.
 * onMenuDataChanged handles one result and then closes the latch again. After a successful load,
 * posted runnables wait for layout before showing the menu guide and, when the stored guide flags
 * allow it, an address guide on a tile. The inbox badge, the header and analytics clicks are kept
 * in step alongside.
 */
package com.lenovo.serviceit.portal.me;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentUserCenterBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.portal.forum.ForumViewModel;
import com.lenovo.serviceit.portal.forum.SwitchCommunityDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.UserCenterHiltFragment;
import unnamed.BannerInfo;
import unnamed.StatusBarUtils;
import unnamed.HelpPreferences;
import unnamed.StringUtils;
import unnamed.ForumLinks;
import unnamed.AccountUtils;
import unnamed.DelegateHolder;
import unnamed.Resource;
import unnamed.SerializationUtils;
import unnamed.UserProfile;
import unnamed.LocaleStorage;
import unnamed.CategoryItem;
import unnamed.DefaultProviderRegistry;
import unnamed.TileItem;
import unnamed.GuideEvent;
import unnamed.ImageOptions;
import unnamed.PreferenceUtils;
import unnamed.DeviceUtils;
import unnamed.DeepLink;
import unnamed.GuideHelper;
import unnamed.PageType;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;
import de.greenrobot.event.EventBus;

public class UserCenterFragment extends UserCenterHiltFragment<FragmentUserCenterBinding> implements SwipeRefreshLayout.OnRefreshListener,
        MeFirstLevelAdapter.OnTabSelectedListener {

    public UserCenterViewModel userCenterViewModel;

    public MeFirstLevelAdapter firstLevelAdapter;

    public MeSecondLevelAdapter secondLevelAdapter;

    public ForumViewModel forumViewModel;

    public MainViewModel mainViewModel;

    /**
     * Holds only the latest scroll runnable posted to rvFirstLevel, so onDestroyView can drop it
     * if the view goes away before it runs.
     */
    public Runnable pendingScrollTask;

    /**
     * While true, onMenuDataChanged ignores every emission; it is set after one result is handled
     * and cleared by each trigger that wants the next result.
     */
    public boolean isDataLoaded = false;

    public GuideHelper guideHelper;

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_center;
    }

    @Override
    public void initViews(View view) {
        // Registration lets onEventMainThread receive GuideEvent; the check stops a repeated
        // initViews call from registering the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_user_center, true);
        getBinding().rvFirstLevel.setNestedScrollingEnabled(false);
        getBinding().rvSecondLevel.setNestedScrollingEnabled(false);
        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        getBinding().swipeRefreshLayout.setColorSchemeResources(
            R.color.swiperefresh_color1, R.color.swiperefresh_color2,
            R.color.swiperefresh_color3, R.color.swiperefresh_color4
        );
        getBinding().rvFirstLevel.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // With base 1, a plain percent fraction such as 30% comes back as 0.3, which sets where
        // the guideline splits the two lists.
        float percent = getResources().getFraction(R.fraction.me_split_percent, 1, 0);
        getBinding().guideline.setGuidelinePercent(percent);
        int spanCount = getResources().getInteger(R.integer.grid_span_count);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), spanCount);
        getBinding().rvSecondLevel.setLayoutManager(gridLayoutManager);
        RecyclerView.ItemAnimator animator = getBinding().rvSecondLevel.getItemAnimator();
        // Turning off change animations lets tile and selection updates redraw in place instead of
        // cross-fading.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        firstLevelAdapter.bindToRecyclerView(getBinding().rvFirstLevel);
        secondLevelAdapter.bindToRecyclerView(getBinding().rvSecondLevel);
        // Pull-to-refresh starts disabled and is switched on only by the scroll listener below,
        // when a list cannot scroll further up.
        getBinding().swipeRefreshLayout.setEnabled(false);
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(-1) is false only at the very top. Both lists share this
                // listener, so the refresh state follows whichever list scrolled last.
                boolean canScrollTop = recyclerView.canScrollVertically(-1);
                getBinding().swipeRefreshLayout.setEnabled(!canScrollTop);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean canScrollTop = recyclerView.canScrollVertically(-1);
                getBinding().swipeRefreshLayout.setEnabled(!canScrollTop);
            }
        };
        getBinding().rvFirstLevel.addOnScrollListener(scrollListener);
        getBinding().rvSecondLevel.addOnScrollListener(scrollListener);
    }

    @Override
    public void bindListeners() {
        getBinding().ivSettings.setOnClickListener(this);
        getBinding().ivCountryLanguage.setOnClickListener(this);
        getBinding().inboxEntry.setOnClickListener(this::onInboxClick);
        secondLevelAdapter.setOnActionListener(this::showForumDialog);
        getBinding().pageStateLayout.setEmptyClickListener(this::onEmptyClick);
        getBinding().headerView.updateUserInfo();
    }

    /**
     * Runs from observeViewModels. shouldReloadData also nulls the menu LiveData when the tab flag
     * is set, and onMenuDataChanged skips that null. When a reload is needed, shimmer placeholders
     * cover both lists until setDataAndStopShimmer replaces them.
     */
    public void refreshContent() {
        getBinding().headerView.updateUserInfo();
        userCenterViewModel.refreshMenu();
        // The update icon is only ever swapped in here, never back.
        if (HelpPreferences.getBoolean2("new_version_available")) {
            getBinding().ivSettings.setImageResource(R.drawable.ic_settings_update);
        }
        if (userCenterViewModel.shouldReloadData(mainViewModel)) {
            firstLevelAdapter.enableShimmer();
            secondLevelAdapter.enableShimmer();
            isDataLoaded = false;
            userCenterViewModel.saveCacheEntry(LocaleStorage.getSavedCountry(),
                LocaleStorage.getSavedLanguage());
            // Clearing the tab flag stops shouldReloadData and onHiddenChanged from acting on the
            // same request again.
            mainViewModel.disableTab(R.id.userCenterFragment);
        }
    }

    @Override
    public void observeViewModels() {
        firstLevelAdapter.setOnTabSelectedListener(this);
        BannerInfo bannerInfo = LocaleStorage.getCurrentCountryInfo();
        if (bannerInfo != null) {
            // The flag icon is hidden when there is no country info or its image URL is empty.
            if (StringUtils.isEmpty(bannerInfo.getImageUrl())) {
                getBinding().ivCountryLanguage.setVisibility(View.GONE);
            } else {
                getBinding().ivCountryLanguage.setVisibility(View.VISIBLE);
            }
            DefaultProviderRegistry.getInstance().loadImage(
                getBinding().ivCountryLanguage, bannerInfo.getImageUrl(),
                ImageOptions.ImageOptionsBuilder.create());
        } else {
            getBinding().ivCountryLanguage.setVisibility(View.GONE);
        }
        // The view models must be fetched before the observers below and before refreshContent,
        // which reads mainViewModel.
        userCenterViewModel = getViewModel(UserCenterViewModel.class);
        forumViewModel = getViewModel(ForumViewModel.class);
        mainViewModel = getViewModel(MainViewModel.class);
        userCenterViewModel.getMenuLiveData().observe(this, this::onMenuDataChanged);
        // The latch is cleared so the first menu emission delivered to this observer is handled.
        isDataLoaded = false;
        userCenterViewModel.getUserLiveData().observe(this, this::onUserInfoChanged);
        userCenterViewModel.getUnreadCountLiveData().observe(this, this::updateInboxBadge);
        refreshContent();
    }

    @Override
    public void onTabSelected(CategoryItem categoryItem, int pos) {
        // The index is stored in the view model so later reloads in onMenuDataChanged restore this
        // category.
        userCenterViewModel.setSelectedIndex(pos);
        getBinding().rvFirstLevel.smoothScrollToPosition(pos);
        List<TileItem> items = categoryItem.getChildren();
        // A category with no children leaves the previous tiles on screen.
        if (items != null && items.size() > 0) {
            secondLevelAdapter.setNewData(items);
        }
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("source", "me");
        eventParams.put("option", categoryItem.getTitleEn());
        AnalyticsMonitor.getInstance().uploadClickEvent("me_first_level_item", eventParams);
    }

    @Override
    public void onToolbarClick(View v) {
        int id = v.getId();
        if (id == R.id.ivCountryLanguage) {
            ServiceNavigator.startNavPage(requireActivity(), PageType.COUNTRY_LANGUAGE,
                null);
        } else if (id == R.id.ivSettings) {
            ServiceNavigator.startNavPage(requireActivity(),
                PageType.SETTINGS, null);
        }
    }

    @Override
    public void notifyHostActivity() {
        if (requireActivity() instanceof MainActivity) {
            // the tour's user-info step points at the header
            getBinding().headerView.showUserInfoGuide();
            ((MainActivity) requireActivity()).onHostNotified();
        }
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

    private void onInboxClick(View view) {
        // The analytics flag reads the badge visibility at click time, which updateInboxBadge ties
        // to a positive unread count. Signed-out users go to login with no event.
        if (AccountUtils.isLoggedIn()) {
            ServiceNavigator.startSimplePage(requireActivity(),
                SimplePageType.INBOX_PAGE);
            trackInboxClick(getBinding().tvInboxCount.getVisibility() == View.VISIBLE);
        } else {
            ServiceNavigator.openLogin(requireActivity());
        }
    }

    public final void trackInboxClick(boolean isNews) {
        // option is "unread" when the badge was showing, else "read".
        Map<String, String> eventParams = new HashMap<String, String>() {
            {
                put("option", isNews ? "unread" : "read");
                put("source", "inbox_entrypoint");
            }
        };
        AnalyticsMonitor.getInstance().uploadClickEvent("me_page_feature", eventParams);
    }

    /**
     * Counts are formatted for the saved language and country. For example, 7 shows "7", 25 is
     * capped to "10+", and 0 or a negative count hides the badge.
     */
    public final void updateInboxBadge(int count) {
        NumberFormat nf = NumberFormat.getInstance(
            new Locale(LocaleStorage.getSavedLanguage(), LocaleStorage.getSavedCountry())
        );
        if (count > 0) {
            getBinding().tvInboxCount.setVisibility(View.VISIBLE);
            if (count <= 10) {
                getBinding().tvInboxCount.setText(nf.format(count));
            } else {
                String countText = String.format("%s+", nf.format(10));
                getBinding().tvInboxCount.setText(countText);
            }
        } else {
            getBinding().tvInboxCount.setVisibility(View.GONE);
        }
    }

    private void onEmptyClick(View view) {
        // Layout type 1 is set before the request is resubmitted. Clearing the latch lets the
        // coming result reach onMenuDataChanged.
        getBinding().pageStateLayout.setLayoutType(1);
        isDataLoaded = false;
        userCenterViewModel.saveCacheEntry(LocaleStorage.getSavedCountry(),
            LocaleStorage.getSavedLanguage());
    }

    /**
     * Skips a null value, such as the one shouldReloadData sets, and anything arriving while the
     * latch is closed. Both the success and failure branches stop the refresh spinner and close
     * the latch.
     */
    public void onMenuDataChanged(Resource<List<CategoryItem>> res) {
        if (res == null || isDataLoaded)
            return;
        getBinding().swipeRefreshLayout.setRefreshing(false);
        if (res.isSuccess()) {
            getBinding().pageStateLayout.setLayoutType(3);
            int pos = userCenterViewModel.getSelectedIndex();
            // 动态删除
            List<CategoryItem> items = filterMenuItems(res.getRes());
            // A stored index of -1 or past the end falls back to the adapter's first parent index.
            // For example, index 5 with 3 items fails 5 > 2, so the fallback is used.
            if (pos == -1 || pos > items.size() - 1) {
                pos = firstLevelAdapter.findFirstParentIndex(items);
            }
            firstLevelAdapter.setDataAndSelect(items, pos);
            final int finalPos = pos;
            // The scroll is posted so it runs after the new rows are laid out; it also places the
            // menu guide.
            pendingScrollTask = () -> scrollToCategory(finalPos);
            getBinding().rvFirstLevel.post(pendingScrollTask);
            secondLevelAdapter.setDataAndStopShimmer(
                items.isEmpty() ? new ArrayList<>() : items.get(pos).getChildren());
            // home guide finished, address guide still pending
            if (!PreferenceUtils.getBoolean(getActivity(), "home_guide", true) && PreferenceUtils.getBoolean(getActivity(),
                    "home_guide_address", true)) {
                scheduleGuideCheck();
            }
        } else {
            getBinding().pageStateLayout.setLayoutType(2);
            // On failure the guide sequence is ended so it does not wait on a menu that never
            // appeared.
            guideHelper.finishGuide();
        }
        isDataLoaded = true;
    }

    public final void scheduleGuideCheck() {
        // Deferred through rvFirstLevel's queue so it reads the adapter data after the pending
        // update.
        getBinding().rvFirstLevel.post(() -> selectHelpCategory());
    }

    /**
     * Scans every category with id 9 and every tile in it. position ends at the last such
     * category, and helpIndex at the last tile whose subId is 22 and whose deep link scheme,
     * lower-cased, is "help".
     */
    public final void selectHelpCategory() {
        List<CategoryItem> data = firstLevelAdapter.getData();
        //me页面展示地址引导，先把“帮助”分类选中
        boolean hasHelp = false;
        int helpIndex = 0;
        int position = data.isEmpty() ? 0 : 0;
        for (int i = 0; i < data.size(); i++) {
            CategoryItem menu = data.get(i);
            //属于帮助categoryId=9
            if (menu.getCategory() == 9) {
                position = i;
                //判断里面包含subId=22
                List<TileItem> list = menu.getChildren();
                if (list != null && !list.isEmpty()) {
                    for (int j = 0; j < list.size(); j++) {
                        TileItem tile = list.get(j);
                        if (tile.getSubId() == 22) {
                            DeepLink deepLink = DeepLink.create(tile);
                            //判断linkUrl=help
                            if (deepLink != null && deepLink.getScheme() != null && "help".equals(
                                    deepLink.getScheme().toLowerCase())) {
                                hasHelp = true;
                                helpIndex = j;
                            }
                        }
                    }
                }
            }
        }
        // If a tile matched, its category is selected and its tiles are shown. The guide then
        // waits 50 ms plus two further posts so the grid can bind the new children. For example, a
        // match at tile 2 becomes postShowGuide(2).
        if (hasHelp) {
            firstLevelAdapter.setDataAndSelect(data, position);
            secondLevelAdapter.setNewData(data.get(position).getChildren());
            // Copied into an effectively final local for the lambda.
            int p = helpIndex;
            Handler handler = new Handler();
            handler.postDelayed(() -> postShowGuide(p), 50);
        } else {
            guideHelper.finishGuide();
        }
    }

    public final void postShowGuide(int p) {
        getBinding().rvSecondLevel.post(() -> showAddressGuideAt(p));
    }

    public final void showAddressGuideAt(int p) {
        // The lookup is the view with id con inside the tile at position p. Posting on that view
        // runs the guide once it is attached and laid out.
        final View adrLayout = secondLevelAdapter.getViewByPosition(p, R.id.con);
        adrLayout.post(() -> showAddressGuide(adrLayout));
    }

    public final void showAddressGuide(View host) {
        //地址引导
        guideHelper.showGuide("AddressGuide", host, 0);
    }

    public final void scrollToCategory(int pos) {
        //滚动第一级
        scrollFirstLevelToPosition(pos);
    }

    public final void scrollFirstLevelToPosition(int pos) {
        // The runnable may run after the fragment is detached, so it stops when there is no
        // activity.
        if (getActivity() == null)
            return;
        getBinding().rvFirstLevel.scrollToPosition(pos);
        boolean isPhone = DeviceUtils.isPhone(requireActivity());
        LinearLayoutManager layoutManager = (LinearLayoutManager) getBinding().rvFirstLevel.getLayoutManager();
        // The guide height runs from the top of the first visible row to the bottom of the last.
        // For example, rows at y=200 and y=800 with the last 100 px tall give 700. No guide is
        // shown if either row has no view.
        View first = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        View last = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
        if (first != null && last != null) {
            int[] pos1 = new int[2];
            int[] pos2 = new int[2];
            first.getLocationInWindow(pos1);
            last.getLocationInWindow(pos2);
            // highlight height spans from the first to the bottom of the last visible item
            guideHelper.showGuideWithHeight("MeMenuGuide",
                isPhone ? getBinding().phoneGuideAnchor : getBinding().tabletGuideAnchor, 0,
                pos2[1] - pos1[1] + last.getMeasuredHeight()
            );
        }
    }

    public final void showForumDialog() {
        // The listener is attached after show; a chosen community is handled by onForumSelected.
        SwitchCommunityDialog dialog = new SwitchCommunityDialog(requireActivity(), "me");
        dialog.show();
        dialog.setListener(this::onForumSelected);
    }

    /**
     * Marks the forum tab and selects the community. It then keeps the current category and
     * re-emits the cached menu with the latch cleared, so filterMenuItems runs again under the new
     * ForumLinks state without a network reload.
     */
    public final void onForumSelected(int index) {
        //切换tab
        mainViewModel.enableTab(R.id.forumFragment);
        forumViewModel.selectCommunity(index);
        int banner = firstLevelAdapter.getSelectedPosition();
        userCenterViewModel.setSelectedIndex(banner);
        isDataLoaded = false;
        userCenterViewModel.notifyMenuChanged();
    }

    public void onUserInfoChanged(Resource<UserProfile> res) {
        if (res == null)
            return;
        // Only successful profiles are broadcast, wrapped in a DelegateHolder on EventBus;
        // failures are ignored.
        if (res.isSuccess()) {
            EventBus.getDefault().post(new DelegateHolder(res.getRes()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getBinding().rvFirstLevel.removeCallbacks(pendingScrollTask);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On being shown again the status bar, unread count and header are refreshed. If the tab
        // flag was set, it is cleared and the cached menu is re-emitted through the reopened
        // latch.
        if (!hidden) {
            StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_user_center, true);
            userCenterViewModel.refreshUnreadCount(requireActivity());
            getBinding().headerView.updateUserInfo();
            if (mainViewModel.isTabEnabled(R.id.userCenterFragment)) {
                mainViewModel.disableTab(R.id.userCenterFragment);
                isDataLoaded = false;
                userCenterViewModel.notifyMenuChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        isDataLoaded = false;
        userCenterViewModel.saveCacheEntry(LocaleStorage.getSavedCountry(),
            LocaleStorage.getSavedLanguage());
        userCenterViewModel.refreshMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        userCenterViewModel.refreshMenu();
        getBinding().headerView.updateUserInfo();
        userCenterViewModel.refreshUnreadCount(requireActivity());
    }

    /**
     * EventBus calls this on the main thread for each GuideEvent; only events with the address
     * guide enabled start the help-category selection.
     */
    public void onEventMainThread(GuideEvent event) {
        if (event.addressGuideEnabled) {
            scheduleGuideCheck();
        }
    }

    /**
     * Used as a method reference in filterMenuItems, as are the two predicates below.
     */
    public static boolean isSubId39(TileItem tileItem) {
        return tileItem.getSubId() == 39;
    }

    public static boolean isNotSubId39(TileItem tileItem) {
        return tileItem.getSubId() != 39;
    }

    public static boolean isSubId25(TileItem tileItem) {
        return tileItem.getSubId() == 25;
    }

    /**
     * A null or empty list is returned as is. Only category 10 is changed. If it has a subId 39
     * tile and no forum is selected, every other tile is removed; gaming or education forums also
     * lose subId 25. For example, subIds [25, 39, 40] become [39] when no forum is selected.
     */
    public final List<CategoryItem> filterMenuItems(List<CategoryItem> menuItems) {
        if (menuItems == null || menuItems.isEmpty())
            return menuItems;
        try {
            // Filtering works on the list from deepCopy, and that list is returned; if anything
            // throws, including a null child list, the input comes back unfiltered.
            List<CategoryItem> copyMenuItems = SerializationUtils.deepCopy(menuItems);
            for (CategoryItem menuItem : copyMenuItems) {
                if (menuItem.getCategory() != 10)
                    continue;
                //显示studio
                if (menuItem.getChildren().stream().anyMatch(UserCenterFragment::isSubId39)) {
                    // without community permission only the subId 39 item is kept
                    if (!ForumLinks.isForumSelected()) {
                        menuItem.getChildren().removeIf(UserCenterFragment::isNotSubId39);
                    }
                }
                //过滤社区 不显示showForumTypesPage
                if (ForumLinks.isGamingOrEduForum()) {
                    menuItem.getChildren().removeIf(UserCenterFragment::isSubId25);
                }
            }
            return copyMenuItems;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return menuItems;
    }

}
