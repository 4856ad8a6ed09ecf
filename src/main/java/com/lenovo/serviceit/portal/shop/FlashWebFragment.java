/*
 * Hosts the flash shop page in a WebView and keeps a native top bar and category drawer in step
 * with it. Each page start maps the URL to a top-bar state (0 home, 1 other page, 2 checkout), and
 * that state drives both back handling and which bar is shown. The page reports compare data
 * through a JavaScript bridge. EventBus events supply cart and help links, login changes and tab
 * reselection. The top-bar buttons, the category drawer and the more dialog all load pages through
 * navigateToUrl.
 */
package com.lenovo.serviceit.portal.shop;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.databinding.FragmentFlashWebBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.portal.shop.flashcategory.FlashCategoryFragment;

import java.util.HashMap;

import unnamed.AccountUtils;
import unnamed.AppConfig;
import unnamed.BaseWebFragment;
import unnamed.CompareData;
import unnamed.DrawerStatusEvent;
import de.greenrobot.event.EventBus;
import unnamed.KeyboardUtils;
import unnamed.JsonUtils;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.LoginStatusHolder;
import unnamed.NavigatorLinks;
import unnamed.NetworkUtils;
import unnamed.ServiceNavigator;
import unnamed.ShopAvailability;
import unnamed.UrlUtils;
import unnamed.ValueHolder;

public class FlashWebFragment extends BaseWebFragment<FragmentFlashWebBinding> implements ShopMoreDialog.MoreActionListener, FlashCategoryFragment.UrlSelectListener {
    private static final int MSG_FIRST_OTHER_PAGE = 1;
    /**
     * Current top-bar state: 0 home, 1 other page, 2 checkout. previousTopBarState holds the state
     * before the last setTopBarUi call.
     */
    public int topBarState = 0;
    public CompareData compareData;
    /**
     * Links from the NavigatorLinks event; when either is empty, its button falls back to the
     * AppConfig URL.
     */
    public String cartUrl;
    public String helpUrl;
    public int previousTopBarState = 0;
    /**
     * Runs on the looper of the thread that creates the fragment; it reapplies state 1 once the
     * first non-home page is more than half loaded.
     */
    public final Handler pageHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_FIRST_OTHER_PAGE) {
                Logger.log("FlashWeb->MSG_FIRST_OTHER_PAGE:" + getCurrentUrl());
                // setTopBarUi(1) copies 1 into previousTopBarState, so the condition in
                // onProgressChanged stops holding once this runs.
                setTopBarUi(1);
            }
        }
    };

    @Override
    public void initListener() {
        super.initListener();
        //Top bar button click
        getBinding().backButton.setOnClickListener(this::onBackClick);
        getBinding().checkoutCancelButton.setOnClickListener(this::onCheckoutCancelClick);
        getBinding().cartButton.setOnClickListener(this::onCartClick);
        getBinding().categoryButton.setOnClickListener(this::onCategoryClick);
        getBinding().moreButton.setOnClickListener(this::onMoreClick);

        //NetWork error page button click
        getBinding().emptyView.setEmptyClickListener(this::onEmptyClick);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_flash_web;
    }

    @Override
    public void initData() {
        super.initData();
        ShopAvailability shopAvailability = LocaleStorage.getSupportInfo();
        // The support info's flash URL replaces the default webUrl only when it is present and
        // non-empty.
        if (shopAvailability != null && !TextUtils.isEmpty(shopAvailability.getFlashShopUrl())) {
            webUrl = shopAvailability.getFlashShopUrl();
        }
        loadUrl(webUrl);
        MainViewModel mainViewModel = getViewModel(MainViewModel.class);
        // The shop tab is disabled once the load has started; CategoryViewModel.shouldReload reads
        // the same tab flag.
        boolean canRefresh = mainViewModel.isTabEnabled(R.id.shopTabFragment);
        if (canRefresh) {
            mainViewModel.disableTab(R.id.shopTabFragment);
        }
        // Sets the bar from the current URL before any page-start callback; an empty URL leaves it
        // unchanged.
        updateTopBarForUrl(getCurrentUrl());

        setupCategoryDrawer();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open category drawer. In the home state it defers to MainActivity's
        // back handling; in any other state it calls goBack.
        boolean open = getBinding().drawerLayout.isDrawerOpen(getBinding().categoryDrawer);
        Logger.log("FlashWeb->" + topBarState + ";drawerOpen:" + open);
        if (open) {
            getBinding().drawerLayout.closeDrawer(getBinding().categoryDrawer);
            return;
        }
        if (topBarState == 0) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).handleBackPress();
            }
        } else {
            goBack();
        }

    }

    private void onCheckoutCancelClick(View view) {
        onBackPressed();
        trackNavigationClick("checkout_cancel");
    }

    private void onCartClick(View view) {
        navigateToUrl(TextUtils.isEmpty(cartUrl) ? AppConfig.getCartUrl() : cartUrl);
        trackNavigationClick("cart");
    }

    private void onCategoryClick(View view) {
        toggleCategoryDrawer();
    }

    private void onMoreClick(View view) {
        ShopMoreDialog.showMoreDialog(requireActivity(), getCurrentUrl(), compareData, this);
        trackNavigationClick("more");
    }

    private void onEmptyClick(View view) {
        reload();
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // When the state has just gone from home to another page and progress passes 50, a message
        // is queued to reapply state 1. The bar hides from 90 and otherwise shows the current
        // value.
        if (progress > 50 && previousTopBarState == 0 && topBarState == 1) {
            Message msg = Message.obtain();
            msg.what = MSG_FIRST_OTHER_PAGE;
            pageHandler.sendMessage(msg);
        }
        if (progress >= 90) {
            getBinding().progressBar.setVisibility(View.GONE);
        } else {
            if (getBinding().progressBar.getVisibility() == View.GONE) {
                getBinding().progressBar.setVisibility(View.VISIBLE);
            }
            getBinding().progressBar.setProgress(progress);
        }
    }

    /**
     * Loads path unless it is empty, equals the current URL ignoring case, or is turned into the
     * "Fail to match!" sentinel by UrlUtils.fallbackIfEmptyOrFile.
     */
    public final void navigateToUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (isCurrentUrl(path)) {
            return;
        }

        Logger.log("FlashWeb->clickLoadUrl: " + path);
        String url = UrlUtils.fallbackIfEmptyOrFile(path, "Fail to match!");
        if ("Fail to match!".equals(url)) {
            return;
        }
        loadUrl(url);
    }

    public final boolean isCurrentUrl(String url) {
        return (url.equalsIgnoreCase(getCurrentUrl()));
    }

    /**
     * Records the previous state before switching, which onProgressChanged relies on; values other
     * than 0, 1 and 2 change the stored state but leave the bars as they are.
     */
    public final void setTopBarUi(final int topBarUi) {
        Logger.log("FlashWeb->" + hashCode() + ";topBarUi:" + topBarUi);
        previousTopBarState = topBarState;
        topBarState = topBarUi;
        switch (topBarUi) {
            case 2:
                getBinding().shopTopBar.setVisibility(View.GONE);
                getBinding().checkoutTopBar.setVisibility(View.VISIBLE);
                break;
            case 1:
                getBinding().shopTopBar.setVisibility(View.VISIBLE);
                getBinding().checkoutTopBar.setVisibility(View.GONE);
                getBinding().backButton.setVisibility(View.VISIBLE);
                break;
            case 0:
                getBinding().shopTopBar.setVisibility(View.VISIBLE);
                getBinding().checkoutTopBar.setVisibility(View.GONE);
                getBinding().backButton.setVisibility(View.GONE);
                break;
        }
    }

    public final void setupCategoryDrawer() {
        // commitNowAllowingStateLoss attaches the category fragment at once, even after state has
        // been saved.
        FragmentTransaction carTransact = getChildFragmentManager().beginTransaction();
        carTransact.add(R.id.flCategory, FlashCategoryFragment.newInstance(this), FlashCategoryFragment.class.getSimpleName());
        carTransact.commitNowAllowingStateLoss();
        // Locked closed so it cannot be swiped open; openDrawer and closeDrawer still move it.
        getBinding().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        getBinding().drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                getBinding().categoryButton.setSelected(true);
                EventBus.getDefault().post(new DrawerStatusEvent(true));
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                getBinding().categoryButton.setSelected(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // 2 is DrawerLayout.STATE_SETTLING. As the drawer starts to settle, the keyboard
                // is hidden and the button's selected state is flipped; onDrawerOpened and
                // onDrawerClosed then set the final state.
                if (newState == 2) {
                    KeyboardUtils.hideKeyboard(getBinding().drawerLayout);
                    if (getBinding().categoryButton.isSelected()) {
                        getBinding().categoryButton.setSelected(false);
                    } else {
                        getBinding().categoryButton.setSelected(true);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void compareInfo(String json) {
        CompareData compareData = JsonUtils.getGson().fromJson(json, CompareData.class);
        new Handler(Looper.getMainLooper()).post(() -> {
            this.compareData = compareData;
            Logger.log("FlashWeb->" + compareData);
            getBinding().moreButton.setSelected(compareData.getCount() > 0);
            EventBus.getDefault().post(compareData);
        });
    }

    @Override
    public void onHelpClick() {
        navigateToUrl(TextUtils.isEmpty(helpUrl) ? AppConfig.getHelpUrl() : helpUrl);
        trackNavigationClick("help_and_contact");
    }

    @Override
    public void onCompareClick() {
        // Without compare data from the page, the compare action does nothing.
        if (compareData != null) {
            navigateToUrl(compareData.getCompareUrl());
            trackNavigationClick("compare");
        }
    }

    @Override
    public void onShareClick() {
        trackNavigationClick("share");
    }

    @Override
    public void onCancel() {
        trackNavigationClick("cancel");
    }

    /**
     * A login status change reloads the page.
     */
    public void onEventMainThread(LoginStatusHolder event) {
        reload();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onWebViewPause();
        } else {
            onWebViewResume();
        }
    }


    @Override
    public void onUrlSelected(String url) {
        navigateToUrl(url);
        boolean open = getBinding().drawerLayout.isDrawerOpen(getBinding().categoryDrawer);
        if (open) {
            getBinding().drawerLayout.closeDrawer(getBinding().categoryDrawer);
        }
    }


    /**
     * A ValueHolder carrying the shop tab id means that tab was reselected.
     */
    public void onEventMainThread(ValueHolder event) {
        if (event.value == R.id.shopTabFragment) {
            onTabReselected();
        }
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @Override
    public boolean checkNetwork() {
        // Without a network, the empty view is switched to layout type 2 and false is returned.
        boolean networkConnected = NetworkUtils.isNetworkAvailable(requireActivity());
        if (networkConnected) {
            Logger.log("FlashWeb->NetWork is available");
            return true;
        } else {
            Logger.log("FlashWeb->ERROR Page: Network is not available");
            getBinding().emptyView.setLayoutType(2);
            return false;
        }

    }

    @Override
    public EmptyViewConfigurator getEmptyView() {
        return getBinding().emptyView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return getBinding().progressBar;
    }

    @Override
    public FrameLayout getWebContainer() {
        return getBinding().webContainer;
    }

    @Override
    public boolean interceptUrl(String url) {
        if (!AccountUtils.isLoggedIn()) {
            boolean isShopPayUrl = AppConfig.isShopPayUrl(url);
            if (isShopPayUrl) {
                goToLogin();
                return true;
            }
        }
        if (AppConfig.isExternalUrl(url)) {
            ServiceNavigator.openExternalUrl(getContext(), url);
            return true;
        }
        return false;
    }

    @Override
    public WebView createWebView() {
        WebView webView = super.createWebView();
        // Exposes this fragment to page script as "leIntent", the bridge that compareInfo is
        // called through.
        webView.addJavascriptInterface(this, "leIntent");
        return webView;
    }

    /**
     * Only opening is tracked; the button's selected state mirrors the new drawer state.
     */
    public final void toggleCategoryDrawer() {
        boolean open = getBinding().drawerLayout.isDrawerOpen(getBinding().categoryDrawer);
        if (open) {
            getBinding().drawerLayout.closeDrawer(getBinding().categoryDrawer);
        } else {
            getBinding().drawerLayout.openDrawer(getBinding().categoryDrawer);
            trackNavigationClick("category");
        }
        getBinding().categoryButton.setSelected(!open);

    }

    /**
     * Each top-bar action is logged as "top_navigation_menu" with its option and the source
     * "flash_home".
     */
    public final void trackNavigationClick(String option) {
        HashMap<String, String> param = new HashMap<String, String>() {{
            put("option", option);
            put("source", "flash_home");
        }};
        AnalyticsMonitor.getInstance().uploadClickEvent("top_navigation_menu", param);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.log("FlashWeb->onPageStarted:" + url);
        updateTopBarForUrl(url);
        super.onPageStarted(view, url, favicon);
    }

    /**
     * A checkout URL (ignoring case) gives 2, a home URL 0, and anything else 1; an empty URL
     * leaves the bar unchanged.
     */
    public final void updateTopBarForUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int targetTopBar;
        if (url.equalsIgnoreCase(AppConfig.getCheckoutUrl())) {
            targetTopBar = 2;
        } else if (isHomeUrl(url)) {
            targetTopBar = 0;
        } else {
            targetTopBar = 1;
        }
        setTopBarUi(targetTopBar);
    }

    /**
     * Stores the latest links; empty values keep the AppConfig fallbacks in use.
     */
    public void onEventMainThread(NavigatorLinks event) {
        Logger.log("FlashWeb->FlashNavigatorEvent-->" + event);
        cartUrl = event.getCartUrl();
        helpUrl = event.getHelpUrl();
    }
}
