/*
 * Hosts the main screen: a tab bar plus one fragment per tab, both built from MainTab, ShopTab or
 * FlashShopTab depending on the stored shop support info, with the forum tab left out when remote
 * config hides it. initViews fills tabItems and fragments in the same order, and showTabFragment
 * hides every fragment but the chosen one. The activity also listens on EventBus: a
 * ConfigReadyEvent starts the in-app update check, and a login event restarts status sync. It also
 * syncs the FCM token, opens links from push intents and needs two back presses within two seconds
 * to exit.
 */
package com.lenovo.serviceit.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.firebase.analytics.EventBusTracker;
import com.lenovo.serviceit.firebase.fcm.SyncToken;
import com.lenovo.serviceit.firebase.remoteconfig.RemoteConfig;
import com.lenovo.serviceit.firebase.remoteconfig.event.ConfigReadyEvent;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.portal.shop.FlashWebFragment;
import com.lenovo.serviceit.portal.forum.ForumFragment;
import com.lenovo.serviceit.support.update.InAppUpdateManager;
import com.lenovo.serviceit.i18n.ui.StoreTipDialog;
import com.lenovo.serviceit.common.widget.HelpTabLayout;
import com.callevex.soil.ui.BaseActivity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tingyik90.snackprogressbar.SnackProgressBar;
import com.tingyik90.snackprogressbar.SnackProgressBarLayout;
import com.tingyik90.snackprogressbar.SnackProgressBarManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityStackManager;
import unnamed.FirstRunDialog;
import unnamed.MainTab;
import unnamed.FlashShopTab;
import unnamed.ShopTab;
import unnamed.PermissionHelper;
import unnamed.PushNotificationHelper;
import unnamed.StatusSyncManager;
import unnamed.ShopAvailability;
import unnamed.SiteSettings;
import unnamed.LocaleStorage;
import unnamed.TabEntity;
import unnamed.UpdateType;
import unnamed.UpdateStateHolder;
import unnamed.AppUtils;
import unnamed.ServiceNavigator;
import unnamed.LoginStateEvent;
import unnamed.KeyboardUtils;
import unnamed.Logger;
import unnamed.LocaleContextUtils;
import unnamed.AppConfig;
import unnamed.PreferenceHelper;
import unnamed.StatusBarUtils;
import de.greenrobot.event.EventBus;

/**
 * Acts as the listener for StoreTipDialog and the callback for InAppUpdateManager, so language
 * choices and update progress both come back into this activity.
 */
public class HomeActivity extends BaseActivity implements StoreTipDialog.Listener, InAppUpdateManager.UpdateCallback {

    public HelpTabLayout tabLayout;
    /**
     * Parallel to fragments: a tab position indexes both lists, so both must be built from the
     * same enum with the same forum skip rule.
     */
    public ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Index into fragments for the visible tab. It is read back from saved state, set to 0
     * whenever the tab set is rebuilt, and updated by showTabFragment.
     */
    public int currentTabIndex;
    public InAppUpdateManager inAppUpdateManager;
    public SnackProgressBarManager snackProgressBarManager;
    /**
     * True for two seconds after the first back press; a second press in that window exits the
     * app.
     */
    public boolean exitPending;

    @Override
    public void attachBaseContext(Context base) {
        // The language is applied to the base context before any resource loads, so recreate()
        // after a language change brings up the screen in the new language.
        String language = AppConfig.getLanguage();
        Logger.d("----将要切换语言--> "+language);
        super.attachBaseContext(LocaleContextUtils.createContextForLanguage(base, language));
    }

    /**
     * Lets the visible forum or flash web fragment consume the back key first. Every other
     * fragment type returns false, so the exit logic in onKeyDown runs.
     */
    public final boolean isFragmentBackHandled() {
        if (fragments == null) {
            return false;
        }
        Fragment fr = fragments.get(currentTabIndex);
        if (fr instanceof ForumFragment) {
            return ((ForumFragment) fr).handleBackPress();
        }
        if (fr instanceof FlashWebFragment) {
            return ((FlashWebFragment) fr).handleBackPress();
        }
        return false;
    }

    public final void checkStoreAvailability() {
        ShopAvailability storeInfo = LocaleStorage.getSupportInfo();
        // The tip applies only when support info exists, the current store is unavailable and
        // another store is available.
        if (storeInfo != null && !storeInfo.isAvailable() && storeInfo.hasAvailableStore()) {
            if (!LocaleStorage.isSupportTipShown()) {
                StoreTipDialog dialog = new StoreTipDialog(this, R.style.custom_dialog);
                dialog.setStoreInfo(storeInfo);
                dialog.setListener(this);
                dialog.show();
            }
            // The flag is set even when the dialog was skipped, so the tip appears at most once.
            LocaleStorage.setSupportTipShown(true);
        }
    }

    @Override
    public void onStoreConfirmed(ShopAvailability storeInfo) {
        // nothing to do
    }

    /**
     * Saves the chosen language and the derived store info, commits the temporary locale and then
     * recreates. The rebuild reruns attachBaseContext and initViews, so both locale and tab set
     * follow the new selection.
     */
    @Override
    public void onLanguageSelected(SiteSettings selection) {
        ShopAvailability storeInfo = selection.toStoreInfo();
        LocaleStorage.saveTmpLanguage(selection.getLanguageCode());
        LocaleStorage.saveSupportInfo(storeInfo);
        LocaleStorage.commitTmpLocale();
        recreate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.content_main;
    }

    /**
     * Removes every HelpMvpBaseFragment the manager holds, including ones it restored after
     * recreation, so a rebuilt tab set does not stack duplicates in fl_main.
     */
    public final void removeHelpFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment frag : fragments) {
                if (frag instanceof HelpMvpBaseFragment) {
                    transaction.remove(frag);
                    Logger.d("remove fragment --> " + frag.getClass().getSimpleName());
                }
            }
            // Commits right away so the removals finish before the caller adds the new fragments.
            transaction.commitNowAllowingStateLoss();
        }
    }

    public final void onPermissionGranted() {
    }

    public final void requestPermissionsIfNeeded() {
        if (PermissionHelper.hasPermissions()) {
            onPermissionGranted();
            return;
        }
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.requestPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the visible tab's fragment before the update-specific handling below.
        Fragment fragment = fragments.get(currentTabIndex);
        if (fragment != null && fragment instanceof HelpMvpBaseFragment) {
            ((HelpMvpBaseFragment) fragment).onActivityResult(requestCode, resultCode, data);
        }
        // 2021 is the same request code passed to InAppUpdateManager.getInstance. Any result other
        // than OK or canceled shows an error toast.
        if (requestCode == 2021) {
            if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
                Toast.makeText(this, R.string.str_error_tips_ouccur, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentTabIndex = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION", 0);
        }
        showFirstRunDialog(savedInstanceState);
        // tabLayout must be found before setupTabsByShopSupport, because the setup methods call
        // setTabData on it.
        tabLayout = (HelpTabLayout) findViewById(R.id.tab_layout);
        setupTabsByShopSupport();
        checkStoreAvailability();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The isRegistered guard avoids a second register call on the same subscriber, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyStatusBarColor(this, getResources().getColor(android.R.color.transparent), true);
        EventBusTracker.getInstance(this).startTracking();
        PreferenceHelper.putBoolean("app_launched", true);
        requestPermissionsIfNeeded();
        startStatusSync();
        // Cleared on every launch; onUpdateState sets it again when the store reports a higher
        // version code.
        PreferenceHelper.putBoolean("new_version_available", false);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        fetchFcmToken();
        // At cold start a push intent is handled only when push is enabled; onNewIntent does not
        // check that setting.
        if (PushNotificationHelper.isPushIntent(getIntent()) && PushNotificationHelper.isEnabled()) {
            handlePushIntent(getIntent());
        }
        this.setCountryLanguageProperty();
    }

    public final void setCountryLanguageProperty() {
        Map<String, String> userProperties = new HashMap<>();
        // Country and language are upper-cased and joined, so "us" and "en" become "US-EN".
        userProperties.put("country_language_select", AppConfig.getCountry().toUpperCase()+"-"+AppConfig.getLanguage().toUpperCase());
        AnalyticsMonitor.getInstance().setUserProperty(userProperties);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Undoes what onCreate started: status sync, EventBus registration and tracking, plus the
        // snack bar manager if one exists.
        stopStatusSync();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBusTracker.getInstance(this).stopTracking();
        if (snackProgressBarManager != null) {
            snackProgressBarManager.disable();
        }
        super.onDestroy();
    }

    public void onEventMainThread(ConfigReadyEvent event) {
        Logger.d("onEventMainThread-->ConfigReadyEvent");
        // The update manager is created lazily with request code 2021, update type NONE and this
        // activity as callback. Later events reuse it, and each event fetches config again and
        // checks for an update.
        if (inAppUpdateManager == null) {
            InAppUpdateManager updateManager = InAppUpdateManager.getInstance(this, 2021);
            updateManager.setUpdateType(UpdateType.NONE);
            updateManager.setCallback(this);
            inAppUpdateManager = updateManager;
        }
        inAppUpdateManager.fetchConfig();
        inAppUpdateManager.checkForUpdate();
    }

    public void onEventMainThread(LoginStateEvent event) {
        Logger.d("onEventMainThread-->LogStatusEvent");
        // Sync is restarted only on login; a logout event does nothing here.
        if (event.loggedIn) {
            startStatusSync();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so super never sees it. For example, the first
        // press shows the exit tip and sets exitPending. A second press within 2000 ms finishes
        // every activity; otherwise the delayed runnable clears the flag.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFragmentBackHandled()) {
                return true;
            }
            if (exitPending) {
                ActivityStackManager.getInstance().finishAll();
            } else {
                HelpApp.showExitTip(this, getString(R.string.exit_text));
                exitPending = true;
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000L);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Priority order: a push intent wins, then the locale-change flag (which recreates), then
        // a tab index. The default of -1 is rejected by the range check in showTabFragment.
        if (PushNotificationHelper.isPushIntent(intent)) {
            handlePushIntent(intent);
            return;
        }
        boolean isChange = intent.getBooleanExtra("PARAM_LOCAL_CHANGE", false);
        if (isChange) {
            recreate();
            return;
        }
        int tabIndex = intent.getIntExtra("PARAM_TABLE_INDEX", -1);
        showTabFragment(tabIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabLayout != null) {
            // Written under the key that initViews reads back.
            outState.putInt("HOME_CURRENT_TAB_POSITION", tabLayout.getCurrentTab());
        }
    }

    /**
     * Rebuilds the tabs from MainTab. Each fragment is created through the FragmentFactory by
     * class name, tagged with its simple name and added to fl_main in one transaction.
     */
    public final void initFragmentTabs() {
        removeHelpFragments();
        fragments.clear();
        MainTab[] allTabs = MainTab.values();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (MainTab tab : allTabs) {
            if (isForumHidden(tab == MainTab.FORUM)) {
                continue;
            }
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), tab.getFragment().getName());
            fragments.add(fragment);
            transaction.add(R.id.fl_main, fragment, tab.getFragment().getSimpleName());
        }
        currentTabIndex = 0;
        // Committed right away so showTabFragment can hide and show these fragments at once.
        transaction.commitNowAllowingStateLoss();
        showTabFragment(currentTabIndex);
        Logger.d("-getFragments--> " + getSupportFragmentManager().getFragments().size());
    }

    public final void initShopFragmentTabs() {
        removeHelpFragments();
        fragments.clear();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // getSupportInfo is dereferenced without a null check; the only caller,
        // setupTabsByShopSupport, runs this after a non-null check.
        if (!LocaleStorage.getSupportInfo().isFlashSit()) {
            ShopTab[] allTabs = ShopTab.values();
            for (ShopTab tab : allTabs) {
                if (isForumHidden(tab == ShopTab.FORUM)) {
                    continue;
                }
                Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), tab.getFragment().getName());
                fragments.add(fragment);
                transaction.add(R.id.fl_main, fragment, tab.getFragment().getSimpleName());
            }
        } else {
            FlashShopTab[] flashShopTabs = FlashShopTab.values();
            for (FlashShopTab tab : flashShopTabs) {
                if (isForumHidden(tab == FlashShopTab.FORUM)) {
                    continue;
                }
                Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), tab.getFragment().getName());
                fragments.add(fragment);
                transaction.add(R.id.fl_main, fragment, tab.getFragment().getSimpleName());
            }
        }

        currentTabIndex = 0;
        transaction.commitNowAllowingStateLoss();
        showTabFragment(currentTabIndex);
        Logger.d("-getFragments--> " + getSupportFragmentManager().getFragments().size());
    }

    /**
     * Must use the same enum and skip rule as initShopFragmentTabs, or tab positions and fragment
     * indices drift apart.
     */
    public final void setupShopTabs() {
        tabItems.clear();
        if (!LocaleStorage.getSupportInfo().isFlashSit()) {
            ShopTab[] allTabs = ShopTab.values();
            for (ShopTab tab : allTabs) {
                if (isForumHidden(tab == ShopTab.FORUM)) {
                    continue;
                }
                CustomTabEntity iTabEntity = new TabEntity(tab.getIndex(), getString(tab.getResTitleName()), tab.getResIconSelected(), tab.getResIconNormal());
                tabItems.add(iTabEntity);
            }
        } else {
            FlashShopTab[] flashTabs = FlashShopTab.values();
            for (FlashShopTab tab : flashTabs) {
                if (isForumHidden(tab == FlashShopTab.FORUM)) {
                    continue;
                }
                CustomTabEntity iTabEntity = new TabEntity(tab.getIndex(), getString(tab.getResTitleName()), tab.getResIconSelected(), tab.getResIconNormal());
                tabItems.add(iTabEntity);
            }
        }
        tabLayout.setTabData(tabItems);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            // As wired here, a select only hides the keyboard and calls onTabReselected on a
            // FlashWebFragment; fragment switching happens in onTabReselect.
            @Override
            public void onTabSelect(int position) {
                KeyboardUtils.hideKeyboard(tabLayout);
                if (fragments.get(position) instanceof FlashWebFragment) {
                    ((FlashWebFragment) fragments.get(position)).onTabReselected();
                }
            }

            @Override
            public void onTabReselect(int position) {
                KeyboardUtils.hideKeyboard(tabLayout);
                showTabFragment(position);
            }
        });
    }

    public final void initSnackProgressBar() {
        View parentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Attaches the manager to the content view. The display listener's callbacks are all
        // empty.
        snackProgressBarManager = new SnackProgressBarManager(parentView, this).setProgressBarColor(R.color.colorAccent).setBackgroundColor(SnackProgressBarManager.BACKGROUND_COLOR_DEFAULT).setTextSize(14f).setMessageMaxLines(2).setOnDisplayListener(new SnackProgressBarManager.OnDisplayListener() {

            @Override
            public void onShown(SnackProgressBar snackProgressBar, int onDisplayId) {

            }

            @Override
            public void onDismissed(SnackProgressBar snackProgressBar, int onDisplayId) {

            }

            @Override
            public void onLayoutInflated(SnackProgressBarLayout snackProgressBarView, FrameLayout outerContainer, SnackProgressBar snackProgressBar, int onDisplayId) {

            }
        });
    }

    public final void setupTabs() {
        tabItems.clear();
        MainTab[] allTabs = MainTab.values();
        for (MainTab tab : allTabs) {
            if (isForumHidden(tab == MainTab.FORUM)) {
                continue;
            }
            CustomTabEntity iTabEntity = new TabEntity(tab.getIndex(), getString(tab.getResTitleName()), tab.getResIconSelected(), tab.getResIconNormal());
            tabItems.add(iTabEntity);
        }
        tabLayout.setTabData(tabItems);
        // For the main tab set a select does nothing, and onTabReselect switches fragments.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                showTabFragment(position);
            }
        });
    }

    public final void setupTabsByShopSupport() {
        ShopAvailability storeInfo = LocaleStorage.getSupportInfo();
        // The tab entities are set before the fragments, because the showTabFragment call at the
        // end of each init method checks the position against tabItems.size().
        if (storeInfo != null && storeInfo.isSupportShop()) {
            setupShopTabs();
            initShopFragmentTabs();
        } else {
            setupTabs();
            initFragmentTabs();
        }
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void onUpdateState(UpdateStateHolder state) {
        if (state == null) {
            return;
        }
        // Compares the store's version code with the installed one, so other screens can read
        // new_version_available.
        if (state.getVersionCode() > AppUtils.getVersionCode(this)) {
            PreferenceHelper.putBoolean("new_version_available", true);
        }
        if (state.isDownloaded()) {
            showUpdateDoneSnackbar();
        }
        // While downloading, the progress bar is shown once. In any other state the manager
        // reference is dropped, so the next download builds a new one.
        if (state.isDownloading()) {
            showDownloadProgress();
        } else {
            snackProgressBarManager = null;
        }
    }

    @Override
    public void onUpdateError(int updateType, Throwable throwable) {
        Logger.d("onInAppUpdateError--> code : " + updateType + ", error : " + throwable);
    }

    public void showUpdateDoneSnackbar() {
        String snackbarText = getResources().getString(R.string.app_version_update_done_text);
        String snackbarAction = getResources().getString(R.string.app_version_reload_text);
        View parentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // An indefinite snackbar stays until the user taps reload, which asks the update manager
        // to complete the flexible update.
        Snackbar snackbar = Snackbar.make(parentView, snackbarText, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(snackbarAction, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                inAppUpdateManager.completeFlexibleUpdate();
            }
        });
        snackbar.show();
    }

    public final void fetchFcmToken() {
        // The token arrives asynchronously. On failure the error is logged and the stored token is
        // left alone.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Logger.d("Fetching FCM registration token failed:" + task.getException());
                return;
            }
            String token = task.getResult();
            Logger.d("FCM registration token received");
            // The server is told only about a new non-empty token; an unchanged token is just
            // stored again.
            if (!TextUtils.isEmpty(token) && !token.equals(PreferenceHelper.getString("KEY_FCM_TOKEN"))) {
                SyncToken.register(token);
            }
            PreferenceHelper.putString("KEY_FCM_TOKEN", token);
        });
    }

    public final void showDownloadProgress() {
        // The non-null manager acts as the guard that keeps one progress bar per download.
        if (snackProgressBarManager != null) {
            return;
        }
        initSnackProgressBar();
        SnackProgressBar snackProgressBar = new SnackProgressBar(200, getResources().getString(R.string.downloading_app)).setIsIndeterminate(true);
        snackProgressBarManager.show(snackProgressBar, 0);
    }

    public final boolean isForumHidden(boolean isFormFlag) {
        // Remote config is read on every call. The method returns true only for the forum tab when
        // the forum is switched off.
        boolean showForum = RemoteConfig.getInstance().getShowForum();
        return isFormFlag && !showForum;
    }

    public final void startStatusSync() {
        StatusSyncManager.getInstance().start();
    }

    public final void stopStatusSync() {
        StatusSyncManager.getInstance().stop();
    }

    public final void showFirstRunDialog(Bundle savedInstanceState) {
        // Shown only on a fresh launch, not when state is restored, and only until the
        // first-run-done flag is set.
        if (savedInstanceState == null) {
            if (!PreferenceHelper.getBoolean(FirstRunDialog.KEY_FIRST_RUN_DONE)) {
                FirstRunDialog runDialog = new FirstRunDialog();
                runDialog.show(this);
            }
        }
    }

    public final void showTabFragment(int position) {
        try {
            // Checked against tabItems, so tabItems must already be filled; a bad index is logged
            // and ignored.
            if (position < 0 || position >= tabItems.size()) {
                Logger.d("-----------out of index========");
                return;
            }

            tabLayout.setCurrentTab(position);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fr : fragments) {
                transaction.hide(fr);
            }
            transaction.show(fragments.get(position));
            // commitAllowingStateLoss lets this run even after state is saved, such as from
            // onNewIntent; any exception is logged, not thrown.
            transaction.commitAllowingStateLoss();
            currentTabIndex = position;
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    public final void handlePushIntent(Intent intent) {
        if (null == intent) {
            return;
        }

        Bundle pushBundle = intent.getExtras();
        if (null == pushBundle) {
            return;
        }

        Logger.d("Push_Notification:" + pushBundle.toString());

        // The handling flag stays true while the link opens, and the push title is stored before
        // navigation. An intent with no URI_ACTION only toggles the flag.
        PushNotificationHelper.setHandlingPush(true);
        String uriAction = pushBundle.getString("URI_ACTION");
        if (uriAction != null) {
            String coachInfoTitle = pushBundle.getString("PUSH_NOTIFICATION_TITLE");
            PushNotificationHelper.setPushTitle(coachInfoTitle);
            ServiceNavigator.openLink(this, uriAction);
        }
        PushNotificationHelper.setHandlingPush(false);
    }
}
