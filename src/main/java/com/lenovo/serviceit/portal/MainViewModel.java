/*
 * Holds the main screen's tab state: the selected tab, which tabs are enabled, and which fragment
 * class backs each tab in the two layouts chosen by sitMode. showTab and refreshFragment take the
 * caller's FragmentManager and add, show, hide or recreate tab fragments in the tab container,
 * tagged by class simple name. Construction syncs cookies and starts FCM token registration.
 * setSitMode triggers the daily catalogue load and reports the saved country and language.
 * fetchProductsAsync may start a background poll that fills products, and updateMenuVisibility
 * shows or hides the shop and forum entries.
 */
package com.lenovo.serviceit.portal;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.firebase.fcm.SyncToken;
import com.lenovo.serviceit.firebase.remoteconfig.RemoteConfig;
import com.lenovo.serviceit.portal.forum.ForumFragment;
import com.lenovo.serviceit.portal.home.HomePhoneTabFragment;
import com.lenovo.serviceit.portal.home.HomeTabFragment;
import com.lenovo.serviceit.portal.me.UserCenterFragment;
import com.lenovo.serviceit.portal.service.ServiceTabFragment;
import com.lenovo.serviceit.portal.service.SupportServiceHomeFragment;
import com.lenovo.serviceit.portal.shop.ShopTabFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import unnamed.CatalogProduct;
import unnamed.LocalState;
import unnamed.DateUtils;
import unnamed.DeviceInfoProvider;
import de.greenrobot.event.EventBus;
import unnamed.GuideHelper;
import unnamed.HelpPreferences;
import unnamed.LocaleStorage;
import unnamed.LoginStatusHolder;
import unnamed.Logger;
import unnamed.PopupMessage;
import unnamed.SavedProduct;
import unnamed.ProductLookup;
import unnamed.Resource;
import unnamed.ShopAvailability;
import unnamed.ValueHolder;
import unnamed.WarrantyRecord;
import unnamed.WarrantyRepository;
import unnamed.WarrantyUpdater;
import unnamed.TokenStore;

public class MainViewModel extends ViewModel {
    /**
     * Not set in the constructor, so refreshRepository and getRepositoryData need it assigned
     * first.
     */
    public LocalState repository;
    /**
     * Keyed by tab menu id, with all five tabs starting disabled in the constructor.
     */
    public final SparseBooleanArray tabEnabled = new SparseBooleanArray();
    /**
     * Tab id to fragment class, used while sitMode is true.
     */
    public final SparseArray<Class<?>> flashTabClasses = new SparseArray<>();
    /**
     * Tab id to fragment class, used while sitMode is false; it differs from the flash map only in
     * the home and service tabs.
     */
    public final SparseArray<Class<?>> defaultTabClasses = new SparseArray<>();
    public final WarrantyUpdater tabState;
    public boolean initialized;
    /**
     * Recomputed in updateMenuVisibility together with normalShop; at most one of the two is true,
     * and both are false when there is no shop.
     */
    public boolean flashSitShop;
    public boolean normalShop;
    /**
     * Overwritten by pollProducts from a background thread on every lookup, even with null or an
     * empty list.
     */
    public List<CatalogProduct> products;
    public ProductLookup productLookup;
    public final WarrantyRepository userStore;
    public int selectedTab;
    /**
     * Chooses which of the two tab class maps showTab and isTabFragment use.
     */
    public boolean sitMode;

    public MainViewModel(WarrantyRepository userStore, WarrantyUpdater tabState) {
        this.userStore = userStore;
        this.tabState = tabState;
        productLookup = new ProductLookup(HelpApp.getInstance());
        tabEnabled.put(R.id.homeTabFragment, false);
        tabEnabled.put(R.id.shopTabFragment, false);
        tabEnabled.put(R.id.serviceTabFragment, false);
        tabEnabled.put(R.id.forumFragment, false);
        tabEnabled.put(R.id.userCenterFragment, false);
        selectedTab = R.id.homeTabFragment;
        // Besides the tab setup, each new instance performs app-wide work: cookie sync, the locale
        // flag, turning FCM auto-init on and requesting the token.
        TokenStore.getInstance().syncCookies();
        LocaleStorage.setLocalStored(true);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        registerFcmToken();
        // Must fill both class maps before showTab or isTabFragment is used.
        initTabClasses();
    }

    public final void registerFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(MainViewModel::onFcmTokenComplete);
    }

    /**
     * Completion callback for the token request; a failed task is only logged and nothing is
     * stored.
     */
    public static void onFcmTokenComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Logger.info("Fetching FCM registration token failed:" + task.getException());
            return;
        }
        String token = task.getResult();
        Logger.info("FCM registration token is -> FCM registration Token:" + token);
        // Re-register with the backend only when the token changed
        if (!TextUtils.isEmpty(token) && !token.equals(HelpPreferences.getString2("KEY_FCM_TOKEN"))) {
            SyncToken.register("firstOpen");
        }
        // Stored even when unchanged or empty, so the next comparison uses the latest result.
        HelpPreferences.putString2("KEY_FCM_TOKEN", token);
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Walks the active class map once. The entry whose key equals index is shown, or created and
     * added if no fragment has its tag yet, and every other existing tab fragment is hidden. For
     * example, index shopTabFragment with only home added hides home and adds the shop fragment.
     * If index matches no key, all tabs are hidden. It returns true in every case.
     */
    public boolean showTab(FragmentManager fragmentManager, int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setReorderingAllowed(true);

        if (sitMode) {
            for (int i = 0; i < flashTabClasses.size(); i++) {
                int key = flashTabClasses.keyAt(i);
                Class<?> clazz = flashTabClasses.get(key);
                // The tag is the class simple name, the same tag that addTabFragment and
                // refreshFragment use.
                Fragment fragment = fragmentManager.findFragmentByTag(clazz.getSimpleName());
                if (key == index) {
                    if (fragment != null) transaction.show(fragment);
                    else addTabFragment(transaction, fragmentManager, clazz);
                } else {
                    if (fragment != null) transaction.hide(fragment);
                }
            }
        } else {
            for (int i = 0; i < defaultTabClasses.size(); i++) {
                int key = defaultTabClasses.keyAt(i);
                Class<?> clazz = defaultTabClasses.get(key);
                Fragment fragment = fragmentManager.findFragmentByTag(clazz.getSimpleName());
                if (key == index) {
                    if (fragment != null) transaction.show(fragment);
                    else addTabFragment(transaction, fragmentManager, clazz);
                } else {
                    if (fragment != null) transaction.hide(fragment);
                }
            }
        }
        // Committed at once, so the fragments are shown or hidden by the time this returns.
        transaction.commitNow();
        return true;
    }

    /**
     * Recomputes both shop flags on each call. The shop item is visible when either flag is true,
     * the forum item follows remote config, and other items are left unchanged. Null support info
     * counts as no shop.
     */
    public void updateMenuVisibility(Menu menu) {
        ShopAvailability info = LocaleStorage.getSupportInfo();
        boolean hasShop = info != null && info.isSupportShop();
        flashSitShop = hasShop && info.isFlashSit();
        normalShop = hasShop && !info.isFlashSit();
        boolean forumVisible = RemoteConfig.getInstance().getShowForum();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            switch (item.getItemId()) {
                case R.id.shopTabFragment:
                    item.setVisible(flashSitShop || normalShop);
                    break;
                case R.id.forumFragment:
                    item.setVisible(forumVisible);
                    break;
            }
        }
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public final void uploadCountryProperty() {
        // Sets one analytics user property; for example, country "us" and language "en" give
        // "US-EN".
        String country = LocaleStorage.getSavedCountry().toUpperCase();
        String language = LocaleStorage.getSavedLanguage().toUpperCase();
        Map<String, String> properties = new HashMap<>();
        String key = "country_language_select";
        properties.put(key, country + "-" + language);
        AnalyticsMonitor.getInstance().setUserProperty(properties);
    }

    /**
     * Creates the fragment through the manager's factory with the application class loader, then
     * adds and shows it within the caller's transaction, which the caller commits.
     */
    public final void addTabFragment(FragmentTransaction transaction, FragmentManager fragmentManager, Class<?> clazz) {
        Fragment fragment = fragmentManager.getFragmentFactory()
                .instantiate(HelpApp.getInstance().getClassLoader(), clazz.getName());
        transaction.add(R.id.tabFragment, fragment, clazz.getSimpleName()).show(fragment);
    }

    @Nullable
    public CompletableFuture<Void> fetchProductsAsync(GuideHelper guideHelper) {
        DeviceInfoProvider util = new DeviceInfoProvider(HelpApp.getInstance());
        SavedProduct productInfo = util.getProductInfo();
        boolean detectClosed = HelpPreferences.getBoolean2("detect_product_close");
        if (productInfo == null && !detectClosed) {
            // Lower-cased so the brand check ignores case.
            String brand = Build.BRAND.toLowerCase();
            if (brand.contains("lenovo") || brand.contains("motorola")) {
                return CompletableFuture.runAsync(() -> pollProducts(guideHelper));
            }
        }
        return null;
    }

    public void disableTab(int index) {
        tabEnabled.put(index, false);
    }

    /**
     * Changes only keys already in the map; since the constructor seeds all five tabs, this
     * enables all of them.
     */
    public void enableAllTabs() {
        Logger.info("showLena:enableAllForceUpdate");
        for (int i = 0; i < tabEnabled.size(); i++) {
            int key = tabEnabled.keyAt(i);
            tabEnabled.put(key, true);
        }
    }

    public void enableTab(int index) {
        tabEnabled.put(index, true);
    }

    public void refreshRepository() {
        repository.requestConfig();
    }

    public String tabName(int id) {
        // Unknown ids fall through to the default, so any id not listed returns "home".
        switch (id) {
            default:
            case R.id.homeTabFragment:
                return "home";
            case R.id.serviceTabFragment:
                return "service";
            case R.id.shopTabFragment:
                return "shop";
            case R.id.forumFragment:
                return "forum";
            case R.id.userCenterFragment:
                return "me";
        }
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public List<CatalogProduct> getProducts() {
        return products;
    }

    public LiveData<Resource<PopupMessage>> getRepositoryData() {
        return repository.getResultLiveData();
    }

    public void setSitMode(boolean sitMode) {
        this.sitMode = sitMode;
        // The product catalogue (ProductListLoader) is downloaded at most once per day, judged by
        // the product save date that it writes.
        if (!DateUtils.isProductSaveDateToday()) {
            userStore.config.loadProducts();
        }
        // Reported on every mode change, after the catalogue check.
        uploadCountryProperty();
    }

    public final void initTabClasses() {
        flashTabClasses.put(R.id.homeTabFragment, HomePhoneTabFragment.class);
        flashTabClasses.put(R.id.shopTabFragment, ShopTabFragment.class);
        flashTabClasses.put(R.id.serviceTabFragment, SupportServiceHomeFragment.class);
        flashTabClasses.put(R.id.forumFragment, ForumFragment.class);
        flashTabClasses.put(R.id.userCenterFragment, UserCenterFragment.class);
        defaultTabClasses.put(R.id.homeTabFragment, HomeTabFragment.class);
        defaultTabClasses.put(R.id.shopTabFragment, ShopTabFragment.class);
        defaultTabClasses.put(R.id.serviceTabFragment, ServiceTabFragment.class);
        defaultTabClasses.put(R.id.forumFragment, ForumFragment.class);
        defaultTabClasses.put(R.id.userCenterFragment, UserCenterFragment.class);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        initialized = false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isTabEnabled(int index) {
        // An id not in the map returns false, the SparseBooleanArray default.
        return tabEnabled.get(index);
    }

    /**
     * Compares the exact runtime class with the values of the active map, so subclasses do not
     * match. A class from the other mode's map returns false unless both maps hold it, as
     * ShopTabFragment, ForumFragment and UserCenterFragment do.
     */
    public final boolean isTabFragment(Fragment fragment) {
        Class<? extends Fragment> clazz = fragment.getClass();
        if (sitMode) {
            for (int i = 0; i < flashTabClasses.size(); i++) {
                int key = flashTabClasses.keyAt(i);
                if (flashTabClasses.get(key) == clazz) return true;
            }
        } else {
            for (int i = 0; i < defaultTabClasses.size(); i++) {
                int key = defaultTabClasses.keyAt(i);
                if (defaultTabClasses.get(key) == clazz) return true;
            }
        }
        return false;
    }

    public void clearTab(int index) {
        tabState.onStatusChanged(index);
    }

    /**
     * Runs at most 301 attempts: i goes from 0 to 300 under the check ++i <= 300, each attempt
     * ending in a 2 s sleep unless products were found, so it can last about ten minutes. While
     * the guide check reports a guide, no lookup is made and the loop only waits.
     */
    public final void pollProducts(GuideHelper guideHelper) {
        String model = Build.MODEL;
        int i = 0;
        // Retries every two seconds until products for this model are found
        do {
            if (!guideHelper.hasGuide(HelpApp.getInstance())) {
                List<CatalogProduct> list = productLookup.lookupProducts(model);
                products = list;
                if (list != null && !list.isEmpty()) {
                    return;
                }
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                // An interruption is printed, and the loop goes on to the next attempt.
                e.printStackTrace();
            }
        } while (++i <= 300);
    }

    public LiveData<WarrantyRecord> getStateLiveData() {
        return tabState.getWarrantyLiveData();
    }

    /**
     * The shop tab is enabled again only in the flash layout, while the forum tab is enabled on
     * every login status event.
     */
    public void onLogStatusEvent(LoginStatusHolder event) {
        Logger.info("onEventMainThread-->LogStatusEvent");
        if (flashSitShop) {
            enableTab(R.id.shopTabFragment);
        }
        enableTab(R.id.forumFragment);
    }

    /**
     * Posts the tab id on the event bus only for the shop tab in flash mode and for the forum tab;
     * other selections post nothing.
     */
    public void onMenuItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.shopTabFragment && flashSitShop) {
            EventBus.getDefault().post(new ValueHolder(R.id.shopTabFragment));
        }
        if (menuItem.getItemId() == R.id.forumFragment) {
            EventBus.getDefault().post(new ValueHolder(R.id.forumFragment));
        }
    }

    /**
     * Replaces a tab fragment with a new instance under the same class-name tag and adds it
     * hidden. Fragments that are not in the active map are left alone.
     */
    public void refreshFragment(FragmentManager fragmentManager, Fragment fragment) {
        Class<? extends Fragment> clazz = fragment.getClass();
        if (isTabFragment(fragment)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            // The removal is committed before the new instance is added, so the old fragment no
            // longer holds the tag when the new one is added.
            transaction.remove(fragment).commitNow();
            Fragment reInstance = fragmentManager.getFragmentFactory()
                    .instantiate(HelpApp.getInstance().getClassLoader(), clazz.getName());
            transaction = fragmentManager.beginTransaction().setReorderingAllowed(true);
            transaction.add(R.id.tabFragment, reInstance, clazz.getSimpleName()).hide(reInstance).commitNow();
        }
    }
}
