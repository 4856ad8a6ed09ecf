/*
 * Hosts the bottom-navigation tabs and the dialogs shown over them. initData reads the binding and
 * view model that initView creates, so initView must run first. The popup repository feeds
 * onPopupDataLoaded, and an async product fetch may open a detect-product dialog. A
 * ConfigReadyEvent sets up in-app update checks, whose state comes back through onUpdateState.
 * Shared state lives in MainViewModel (selected tab, initialized flag) and in preferences:
 * onDestroy saves a destroy flag and the dark-mode value so that updateGuides can restore a guide
 * interrupted by a theme change.
 */
package com.lenovo.serviceit;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.lenovo.serviceit.databinding.ActivityMainBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.firebase.analytics.EventBusTracker;
import com.lenovo.serviceit.firebase.remoteconfig.event.ConfigReadyEvent;
import com.lenovo.serviceit.i18n.ui.StoreTipDialog;
import com.lenovo.serviceit.portal.FeedbackPromotionDialog;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.portal.shop.ShopTabFragment;
import com.lenovo.serviceit.support.detect.DetectProductDialogFragment;
import com.lenovo.serviceit.support.popup.PopupMessageDialog;
import com.lenovo.serviceit.support.update.InAppUpdateManager;
import com.tingyik90.snackprogressbar.SnackProgressBar;
import com.tingyik90.snackprogressbar.SnackProgressBarManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CompletableFuture;

import unnamed.ActivityEvent;
import unnamed.ActivityStackManager;
import unnamed.AppInitializer;
import unnamed.AppUtils;
import unnamed.CatalogProduct;
import unnamed.DefaultProviderRegistry;
import unnamed.DeviceInfoProvider;
import unnamed.DeviceUtils;
import de.greenrobot.event.EventBus;
import unnamed.GuideHelper;
import unnamed.HelpPreferences;
import unnamed.ProductNavigator;
import unnamed.MainActivityBase;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.LoginStatusHolder;
import unnamed.NoReplaceFragment;
import unnamed.PopupMessage;
import unnamed.ProductTypeResolver;
import unnamed.ProductEvent;
import unnamed.SavedProduct;
import unnamed.DetectProductCallback;
import unnamed.PushNotificationHelper;
import unnamed.ReviewFeedbackDialog;
import unnamed.Resource;
import unnamed.ScreenPositionHelper;
import unnamed.ShopAvailability;
import unnamed.SiteSettings;
import unnamed.SpUtils;
import unnamed.UpdateStateHolder;
import unnamed.UpdateType;
import unnamed.WebPreloader;

public class MainActivity extends MainActivityBase implements StoreTipDialog.Listener,
        InAppUpdateManager.UpdateCallback, DetectProductCallback {
    /**
     * Set by the first back press and cleared 2 seconds later; while it is true, a second back
     * press exits or shows the feedback dialog.
     */
    public boolean exitPending;
    /**
     * Kept so that onActivityEvent can dismiss and re-show the home popup if it is showing.
     */
    public PopupMessageDialog popupDialog;
    public FeedbackPromotionDialog feedbackDialog;
    public MainViewModel viewModel;
    public ActivityMainBinding binding;
    public GuideHelper guideManager;
    /**
     * Non-null while a download progress bar is up; onUpdateState nulls it when the update is no
     * longer downloading, so the next download builds a new bar.
     */
    public SnackProgressBarManager snackProgressBarManager;
    /**
     * Created on the first ConfigReadyEvent; the reload action in showUpdateDoneSnackbar calls
     * into it.
     */
    public InAppUpdateManager appUpdateManager;

    @Override
    public void initData() {
        EventBusTracker.getInstance(this).startTracking();
        AppInitializer.init();
        // Cleared on each start; onUpdateState sets it again when the store reports a higher
        // version code.
        HelpPreferences.putBoolean("new_version_available", false);
        if (PushNotificationHelper.isPushIntent(getIntent()) && PushNotificationHelper.isEnabled()) {
            handlePushIntent(getIntent(), true);
        }

        // Sticky registration delivers, at once, the last sticky event of each subscribed type
        // posted before registration; the check keeps the same subscriber from being registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }

        // The observer must be attached before refreshRepository triggers the load, so the popup
        // result reaches onPopupDataLoaded.
        viewModel.getRepositoryData().observe(this, this::onPopupDataLoaded);
        viewModel.refreshRepository();
        updateGuides();
        detectProductIfNeeded();
        scheduleNavPositionReport();
        // A warranty promotion link that started the app (kept by SplashActivity) opens its page,
        // which clears it.
        String promotionLink = HelpPreferences.getString2("warranty_promotion_open");
        if (!TextUtils.isEmpty(promotionLink)) {
            ProductNavigator.navigate(this, promotionLink);
        }
    }

    @Override
    public void initView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        Logger.debug("mainViewMode:" + viewModel.hashCode());

        // Sit mode is on only for unsupported devices that are not in multi-window mode.
        boolean sitMode = !DeviceUtils.isSupportedDevice() && !isInMultiWindowMode();
        viewModel.setSitMode(sitMode);
        checkStoreUpdate();

        // Setup configuration change listener
        binding.flConfiguration.addView(new View(this) {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                Logger.debug("onScreenChanges-->" + newConfig);
                MainActivity.this.refreshOnScreenChange();
            }
        });
        setupBottomNavigation();

        WebPreloader.preload(getApplication(), "https://help.example");
    }

    /**
     * Shows the store tip only when the locale's shop is unavailable but another store exists, and
     * at most once: once the checks pass, the shown flag is set even when the dialog was already
     * shown before.
     */
    private void checkStoreUpdate() {
        ShopAvailability storeInfo = LocaleStorage.getSupportInfo();
        if (storeInfo == null) {
            return;
        }                          // 商城信息为空，不做后续操作
        if (storeInfo.isAvailable()) {
            return;
        }                          // 店铺可用，不做后续操作
        if (!storeInfo.hasAvailableStore()) {
            return;
        }

        if (!LocaleStorage.isSupportTipShown()) {
            StoreTipDialog dialog = new StoreTipDialog(this, com.lenovo.serviceit.R.style.custom_dialog);
            dialog.setStoreInfo(storeInfo);
            dialog.setListener(this);
            dialog.show();
        }
        LocaleStorage.setSupportTipShown(true);
    }

    private void setupBottomNavigation() {
        Menu menu = binding.navBottom.getMenu();
        viewModel.updateMenuVisibility(menu);
        binding.navBottom.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        binding.navBottom.setItemIconTintList(null);
        // Menu visibility is applied first, then the tab already selected in the view model is
        // displayed without waiting for a selection event.
        viewModel.showTab(getSupportFragmentManager(), viewModel.getSelectedTab());

        // The listener's return value comes from showTab and decides whether the tapped item
        // becomes the selected one.
        binding.navBottom.setOnItemSelectedListener(item -> {
            return handleNavItemSelected(item);
        });

        // Reselecting the current tab skips analytics and is passed to the view model as a menu
        // selection.
        binding.navBottom.setOnItemReselectedListener((item) -> {
            handleNavItemReselected(item);
        });

        setupNavLongClickListeners();
    }

    private boolean handleNavItemSelected(MenuItem item) {
        String page = viewModel.tabName(item.getItemId());
        Logger.debug("MainActivityLog-->setOnItemSelectedListener:" + page);
        viewModel.setSelectedTab(item.getItemId());
        AnalyticsMonitor.getInstance().uploadClickEvent("main_navigation", new NavigationAnalyticsParams(this, page));
        return viewModel.showTab(getSupportFragmentManager(), item.getItemId());
    }

    private void handleNavItemReselected(MenuItem item) {
        Logger.debug("MainActivityLog-->setOnNavigationItemReselectedListener" + viewModel.tabName(item.getItemId()));
        viewModel.onMenuItemSelected(item);
    }

    @Override
    public void onStoreConfirmed(ShopAvailability store) {
    }

    /**
     * Saves the chosen language and support info as a temporary locale, commits it, then rebuilds
     * the activity so every tab reloads in that locale.
     */
    @Override
    public void onLanguageSelected(SiteSettings rn) {
        ShopAvailability shopAvailability = rn.toStoreInfo();
        LocaleStorage.saveTmpLanguage(rn.getLanguageCode());
        LocaleStorage.saveSupportInfo(shopAvailability);
        LocaleStorage.commitTmpLocale();

        restartActivity();
    }

    /**
     * Called on the main thread by EventBus for each ConfigReadyEvent; the update manager is built
     * once, and every event fetches config again and re-checks for an update.
     */
    public void onEventMainThread(ConfigReadyEvent event) {
        Logger.debug("onEventMainThread-->ConfigReadyEvent");
        if (appUpdateManager == null) {
            appUpdateManager = InAppUpdateManager.getInstance(MainActivity.this, 2021)
                    .setUpdateType(UpdateType.NONE)
                    .setCallback(MainActivity.this);

        }
        appUpdateManager.fetchConfig();
        appUpdateManager.checkForUpdate();
    }


    /**
     * fetchProductsAsync may return null, and then no dialog is considered; otherwise the product
     * check runs when the future completes.
     */
    private void detectProductIfNeeded() {
        CompletableFuture<Void> completableFuture = viewModel.fetchProductsAsync(guideManager);

        if (completableFuture != null) {
            completableFuture.thenAccept(v -> {
                showDetectProductDialog(v);
            });
        }
    }

    /**
     * Opens the detect dialog only when the view model holds at least one product, and logs a
     * detect_product event carrying the device model.
     */
    private void showDetectProductDialog(Void v) {
        List products = viewModel.getProducts();

        Logger.debug("detectProduct-->" + products);

        if (products != null && !products.isEmpty()) {
            DialogFragment dialog = DetectProductDialogFragment.newInstance(this);
            dialog.show(getSupportFragmentManager(), "detectProductDialog");

            Map<String, String> params = new DeviceModelParams(this);
            AnalyticsMonitor.getInstance().uploadClickEvent("detect_product", params);
        }
    }

    private void resetExitPending() {
        exitPending = false;
    }

    /**
     * Always builds a new dialog instance; fromClick is false when it is only re-shown after an
     * activity event, so that path records no click.
     */
    private void showFeedbackDialog(boolean fromClick) {
        feedbackDialog = new FeedbackPromotionDialog();
        feedbackDialog.show(getSupportFragmentManager(), "feedbackDialog");
        if (fromClick) {
            feedbackDialog.trackClick("feedback_promotion");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only when no OnBackPressedDispatcher callback is enabled; otherwise
        // the key goes to the default handling, where those callbacks run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            return handleBackPress();
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Back on the home tab (its fragments hold the back callback): the double-press exit. */
    public boolean handleHomeBack() {
        return handleBackPress();
    }

    /**
     * The first press shows the exit toast and opens a 2-second window. A second press inside it
     * exits, unless nextInt(2) returns 0 and the user has not opted out; then the feedback dialog
     * shows instead. For example, 0 with never_show_feedback_dialog false shows the dialog, while
     * 1 calls finishAll. Always returns true, consuming the key.
     */
    public boolean handleBackPress() {
        if (exitPending) {
            int random = new Random().nextInt(2);
            boolean neverShowAgain = HelpPreferences.getBoolean("never_show_feedback_dialog");
            if ((random != 0) || neverShowAgain) {
                ActivityStackManager.getInstance().finishAll();
                ScreenPositionHelper.getInstance().clear();

            } else {
                showFeedbackDialog(true);
            }
        } else {
            HelpApp.showToast(this, getString(R.string.exit_text));
            exitPending = true;
            // The Handler binds to the calling thread's looper, so the reset runs on the main
            // thread after 2000 ms.
            new Handler().postDelayed(this::resetExitPending, 2000);
        }
        return true;
    }

    private void reportNavBarPosition() {
        int[] coords = new int[2];
        binding.navBottom.getLocationOnScreen(coords);
        // Index 1 of getLocationOnScreen is the y coordinate, so this records the nav bar's top
        // edge on screen.
        ScreenPositionHelper.getInstance().setNavBarTop(coords[1]);
    }

    /**
     * Static accessors used from the anonymous Glide target and listener code below to reach this
     * activity's fields.
     */
    private static
    MainViewModel getViewModel(MainActivity activity) {
        return activity.viewModel;
    }

    private static
    PopupMessageDialog getPopupDialog(MainActivity activity) {
        return activity.popupDialog;
    }

    private static
    PopupMessageDialog setPopupDialog(MainActivity activity, PopupMessageDialog
            messageDialog) {
        activity.popupDialog = messageDialog;
        return activity.popupDialog;
    }

    private static
    InAppUpdateManager getAppUpdateManager(MainActivity activity) {
        return activity.appUpdateManager;
    }

    private void showHomeGuides(View view) {

        guideManager.addGuide("HomeSearch", view, 1);

        // DeviceStatus is queued only on supported devices, between the search and troubleshoot
        // guides.
        if (DeviceUtils.isSupportedDevice()) {
            guideManager.addGuide("DeviceStatus", view, 1);
        }

        guideManager.addGuide("TroubleshootGuide", view, 1);
    }

    private void showServiceGuides(View view) {
        guideManager.addGuide("ChangeProductGuide", view, 1);
        guideManager.addGuide("KnowledgeGuide", view, 1);
        guideManager.addGuide("CallbackGuide", view, 1);
    }


    private void showUserCenterGuides(View view) {
        guideManager.addGuide("UserinfoGuide", view, 1);
        guideManager.addGuide("MeMenuGuide", view, 1);
        guideManager.addGuide("AddressGuide", view, 1);
    }


    /**
     * Returning true consumes the long click, so a long press on a tab triggers no default
     * long-click behaviour.
     */
    private static boolean alwaysConsumeLongClick(View view) {
        return true;
    }

    private void setupNavLongClickListeners() {
        int count = binding.navBottom.getMenu().size();
        // Assumes the nav bar's first child contains the item views, found by menu item id; a
        // missing item view would throw NullPointerException in the loop.
        View group = binding.navBottom.getChildAt(0);

        for (int i = 0; i < count; i++) {
            int menuItemId = binding.navBottom.getMenu().getItem(i).getItemId();
            View menuItemView = group.findViewById(menuItemId);
            menuItemView.setOnLongClickListener(MainActivity::alwaysConsumeLongClick);
        }
    }

    /**
     * Queues each tab's guides once its view has been laid out, then decides whether to restore a
     * guide cut off by a theme change.
     */
    private void updateGuides() {
        final View homeView = binding.getRoot().findViewById(R.id.homeTabFragment);
        final View serviceView = binding.getRoot().findViewById(R.id.serviceTabFragment);
        final View userCenterView = binding.getRoot().findViewById(R.id.userCenterFragment);


        // post defers each call until after the view's layout pass, so the guides can anchor to
        // measured views.
        homeView.post(() -> showHomeGuides(homeView));
        serviceView.post(() -> showServiceGuides(serviceView));
        userCenterView.post(() -> showUserCenterGuides(userCenterView));

        boolean nightMode = getResources().getBoolean(R.bool.dark_mode);
        boolean mainActivityDestroy = SpUtils.getBoolean(MainActivity.this, "mainActivityDestroy", false);
        boolean darkMode = SpUtils.getBoolean(MainActivity.this, "dark_mode", false);

        // Restore the guide that was showing before the theme changed
        if (mainActivityDestroy && (nightMode != darkMode)) {
            // Clearing the flag stops later calls from restoring again.
            SpUtils.put(MainActivity.this, "mainActivityDestroy", false);
            String name = SpUtils.getString(MainActivity.this, "currentGuideName", "");

            if (guideManager.canRestore(this)) {
                if (!TextUtils.isEmpty(name)) {
                    new Handler().postDelayed(() -> showGuide(name), 500);
                } else {
                    guideManager.showPending();
                }
            }
        } else {
            guideManager.showPending();
        }
    }

    private void showGuide(String guideName) {
        guideManager.create(MainActivity.this, guideName).show();
    }

    /**
     * The me tab tells its host that its content is laid out, so the guides waiting for its views
     * can show.
     */
    public void onHostNotified() {
        guideManager.showPending();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent carrying PARAM_LOCAL_CHANGE set to true rebuilds the activity for the new
        // locale.
        if (intent.getBooleanExtra("PARAM_LOCAL_CHANGE", false)) {
            restartActivity();
        }
    }

    /**
     * Resets the tabs and the initialized flag so the home popup can show again. commitNow removes
     * every fragment synchronously before recreate, so the rebuilt activity starts without the old
     * tab fragments.
     */
    private void restartActivity() {
        viewModel.enableAllTabs();
        viewModel.setInitialized(false);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        recreate();
        Logger.debug("mainViewMode:" + viewModel.hashCode());
    }

    /**
     * Refreshes every fragment except NoReplaceFragment instances and a ShopTabFragment holding a
     * flash web fragment, then shows the selected tab again. Open feedback and popup dialogs are
     * dismissed and re-shown, and guides are cleared and queued again.
     */
    @Override
    public void onActivityEvent(ActivityEvent execute) {
        super.onActivityEvent(execute);

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof NoReplaceFragment)
                    && !((fragment instanceof ShopTabFragment)
                    && (((ShopTabFragment) fragment).hasFlashWebFragment()))
            ) {
                viewModel.refreshFragment(getSupportFragmentManager(), fragment);
            }
        }
        Logger.debug("currentDestination:" + viewModel.tabName(viewModel.getSelectedTab()));
        viewModel.showTab(getSupportFragmentManager(), viewModel.getSelectedTab());

        dismissFeedbackDialog();
        if ((popupDialog != null) && (popupDialog.getDialog() != null) && popupDialog.getDialog().isShowing()) {
            popupDialog.dismiss();
            popupDialog.show(getSupportFragmentManager(), "popupMessage");
        }

        guideManager.clear();
        updateGuides();
    }

    @Override
    public void onResume() {
        super.onResume();
        // clearTab receives the product type, resolved again on every resume.
        viewModel.clearTab(ProductTypeResolver.resolveType(this));

        Logger.debug("onResume");
        // The review flag is used once: it is cleared before the check, so each time it is set the
        // dialog shows at most once, and not at all if feed_back is already true.
        if (HelpPreferences.getBoolean("show_in_app_review_after_before_hard")) {
            HelpPreferences.putBoolean("show_in_app_review_after_before_hard", false);
            if (!HelpPreferences.getBoolean("feed_back")) {
                new ReviewFeedbackDialog().show(this, "diagnose");
            }
        }


    }


    /**
     * Rebuilds the feedback dialog only if one is showing now; the new one records no click.
     */
    private void dismissFeedbackDialog() {
        if ((feedbackDialog != null) && (feedbackDialog.getDialog() != null) && feedbackDialog.getDialog().isShowing()) {
            feedbackDialog.dismiss();
            showFeedbackDialog(false);
        }
    }

    @Override
    public void onProductSelected(CatalogProduct selectedProduct) {
        // Null selections are ignored; otherwise the product is saved through DeviceInfoProvider
        // before the ProductEvent is posted to subscribers.
        if (selectedProduct == null) {
            return;
        }

        SavedProduct product = selectedProduct.toSelectedProduct();
        DeviceInfoProvider infoProvider = new DeviceInfoProvider(this);
        infoProvider.saveSelectedProduct(product);
        EventBus.getDefault().post(new ProductEvent(5));
    }

    private void initSnackProgressBar() {
        snackProgressBarManager = new SnackProgressBarManager(getWindow().getDecorView().findViewById(android.R.id.content),
                this).setProgressBarColor(com.lenovo.serviceit.R.color.colorAccent).setBackgroundColor(
                SnackProgressBarManager.BACKGROUND_COLOR_DEFAULT).setTextSize(14f).setMessageMaxLines(2);
    }

    /**
     * Returns early while a manager exists, so repeated downloading states keep a single
     * indeterminate bar on screen.
     */
    private void showDownloadingProgress() {
        if (snackProgressBarManager != null) {
            return;
        }
        initSnackProgressBar();
        SnackProgressBar snackProgressBar =
                new SnackProgressBar(
                        200,
                        this.getResources().getString(com.lenovo.serviceit.R.
                                string.downloading_app)).setIsIndeterminate(true);
        snackProgressBarManager.show(snackProgressBar, 0);
    }

    /**
     * Sets new_version_available when the reported version code exceeds the installed one. A
     * downloaded state shows the reload snackbar. A downloading state shows the progress bar and
     * keeps the manager; any other state drops the manager reference.
     */
    @Override
    public void onUpdateState(UpdateStateHolder h) {
        if (h == null) {
            return;
        }

        if (h.getVersionCode() > AppUtils.getVersionCode(this)) {
            HelpPreferences.putBoolean("new_version_available", true);
        }

        if (h.isDownloaded()) {
            showUpdateDoneSnackbar();
        }

        if (h.isDownloading()) {
            showDownloadingProgress();
            return;
        }
        snackProgressBarManager = null;
    }

    @Override
    public void onUpdateError(int code, Throwable error) {
        Logger.debug("onInAppUpdateError--> code : " + code + ", error : " + error);
    }

    /**
     * An indefinite snackbar whose action completes the flexible update; it depends on
     * appUpdateManager having been set by a ConfigReadyEvent.
     */
    public void showUpdateDoneSnackbar() {
        Snackbar snackbar = Snackbar.make
                (getWindow().getDecorView().findViewById(android.R.id.content), getResources().getString(R.string.app_version_update_done_text), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getResources().getString(R.string.app_version_reload_text), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.getAppUpdateManager(MainActivity.this).completeFlexibleUpdate();
            }
        });
        snackbar.show();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        EventBusTracker.getInstance(this).stopTracking();
        if (snackProgressBarManager != null) {
            snackProgressBarManager.disable();
        }
        // These two values are what updateGuides compares after recreation to detect a theme
        // change.
        SpUtils.put(this, "mainActivityDestroy", true);
        SpUtils.put(this, "dark_mode", getResources().getBoolean(R.bool.dark_mode));
        super.onDestroy();
    }


    private void scheduleNavPositionReport() {
        // Posting defers the measurement until after layout, when the on-screen position is valid.
        binding.navBottom.post(this::reportNavBarPosition);
    }

    public int getSelectedItemId() {
        return binding.navBottom.getSelectedItemId();
    }

    public void selectTab(@IdRes int itemId) {
        binding.navBottom.setSelectedItemId(itemId);
    }

    public void onEventMainThread(LoginStatusHolder event) {
        viewModel.onLogStatusEvent(event);
    }

    /**
     * The download starts only for a successful load, before initialization, with a non-empty
     * image URL. When the file is ready, the tab and flag are checked again, since the user may
     * have left the home tab or a popup may already be showing. The popup shows only on the home
     * tab and sets the initialized flag, which blocks later popups.
     */
    private void onPopupDataLoaded(Resource<PopupMessage> res) {
        if (res.isSuccess() && !viewModel.isInitialized()) {
            PopupMessage message = res.getRes();
            if ((message != null) && !TextUtils.isEmpty(message.img)) {
                // Download the popup image, then show the dialog
                DefaultProviderRegistry.getInstance().downloadFile(this, message.img, new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        if ((getViewModel(MainActivity.this).getSelectedTab() == R.id.homeTabFragment)
                                && !getViewModel(MainActivity.this).isInitialized()) {
                            Logger.debug("popupMessage:" + message.img);
                            setPopupDialog(MainActivity.this, PopupMessageDialog.newInstance(message));
                            getPopupDialog(MainActivity.this).show(MainActivity.this.getSupportFragmentManager(), "popupMessage");
                            getViewModel(MainActivity.this).setInitialized(true);
                            Map<String, String> param = new HashMap<>();
                            param.put("source", "popup_dialog");
                            AnalyticsMonitor.getInstance().uploadClickEvent("home_page_feature", param);
                        }
                    }
                });
            }
        }
    }
}
