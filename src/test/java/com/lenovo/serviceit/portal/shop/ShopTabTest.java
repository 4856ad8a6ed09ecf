/*
 * Robolectric tests of the main screen's shop tab, run against the local web API server that the
 * class starts once and stops after the last test. shopChild switches to the tab and returns
 * whatever fragment its child container holds: a United States main screen yields the web-based
 * FlashWebFragment and a German one the native CategoryHomeFragment. webView finds the page's
 * WebView in a view tree, and request builds the WebResourceRequest handed straight to the page's
 * WebViewClient. Every expected shop URL is built from the server address kept in base, so
 * startServer has to run before any test.
 */
package com.lenovo.serviceit.portal.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.oauth2.LoginActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.home.HomeTabTest;
import com.lenovo.serviceit.portal.shop.category.CategoryHomeFragment;
import com.lenovo.serviceit.portal.shop.category.CategoryItemListFragment;
import com.lenovo.serviceit.router.SimpleShopActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.ServiceNavigator;

/** The shop tab of the main screen: the flash shop (United States) and the category shop (Germany). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ShopTabTest {
    /**
     * Root URL of the running server, set once in startServer; expected URLs append a path to it,
     * so base + "web/shop/us/cart" is the US cart page.
     */
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // AppHost.startServer returns the server's base URL, which is kept for the assertions.
        base = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /**
     * Selects the shop tab and returns the fragment inside its fragmentContainer; the caller casts
     * it to the class it expects for the main screen's country.
     */
    static Fragment shopChild(MainActivity main) {
        main.selectTab(R.id.shopTabFragment);
        // Lets queued main-thread work, including the tab switch's fragment transaction, run
        // before the lookup, since fragment commits are carried out later on the main looper.
        AppHost.idle(1);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("ShopTabFragment");
        // The shop tab shows its page through its own child fragment manager, not the activity's,
        // so the lookup goes through the tab fragment found by its tag.
        return tab.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Depth-first search returning the first WebView in child order, or null when the tree has
     * none; a view that is itself a WebView is returned without looking further.
     */
    public static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void flashShopLoadsItsSiteAndTheCart() throws Exception {
        FlashWebFragment shop = (FlashWebFragment) shopChild(HomeTabTest.main());
        WebView web = webView(shop.requireView());
        // The tab opens at the flash shop root for the US, and the cart button then loads the cart
        // into the same WebView rather than starting a new page.
        assertEquals(base + "web/shop/us/flash/", web.getUrl());

        shop.getBinding().cartButton.performClick();
        AppHost.idle(1);
        assertEquals(base + "web/shop/us/cart", web.getUrl());

        // its search bar searches the products, for the flash shop
        shop.getBinding().searchView.getChildAt(0).performClick();
        // The click starts a search activity whose arguments sit in the BUNDLE_KEY_ARGS bundle;
        // SOURCE tells the flash shop ("shop_flash") apart from the category shop ("shop_hybris"
        // in cartPurchasesAndWalletOpenInTheShopActivity).
        Bundle search = shadowOf(shop.requireActivity()).getNextStartedActivity().getBundleExtra("BUNDLE_KEY_ARGS");
        assertEquals("product", search.getString("TYPE"));
        assertEquals("shop_flash", search.getString("SOURCE"));
    }

    @Test
    public void flashShopKeepsThePagesComparisonAndOpensItFromMore() throws Exception {
        FlashWebFragment shop = (FlashWebFragment) shopChild(HomeTabTest.main());
        // the shop page's script reports the products chosen for comparison (leIntent.compareInfo)
        shop.compareInfo("{\"count\":2,\"compareUrl\":\"" + base + "web/shop/us/compare\"}");
        // the bridge hands the data to the main thread
        AppHost.idle(0);
        // A count of 2 in the reported JSON leaves the More button selected, marking that a
        // comparison is waiting.
        assertTrue(shop.getBinding().moreButton.isSelected());

        shop.getBinding().moreButton.performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        View compare = more.findViewById(R.id.llCompare);
        // The More dialog's compare row carries the count from the JSON, so count 2 gives "Compare
        // (2)"; on failure the message prints the row's texts.
        assertTrue(AppHost.texts(compare).toString(), AppHost.texts(compare).contains("Compare (2)"));
        compare.performClick();
        // Tapping the row loads the reported compareUrl into the tab's WebView.
        assertEquals(base + "web/shop/us/compare", webView(shop.requireView()).getUrl());
    }

    @Test
    public void flashShopSendsCheckoutToSignInAndOtherSitesOutside() throws Exception {
        MainActivity main = HomeTabTest.main();
        FlashWebFragment shop = (FlashWebFragment) shopChild(main);
        WebView web = webView(shop.requireView());
        // The Robolectric shadow exposes the client the fragment installed, so the test can call
        // shouldOverrideUrlLoading directly instead of driving real page loads.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A true result means the app took over the URL: a checkout page on the shop host sends
        // the user to LoginActivity instead of loading.
        assertTrue(client.shouldOverrideUrlLoading(web, request(base + "web/shop/us/checkout")));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://payments.example/pay")));
        // getNextStartedActivity removes each intent it returns, so this call sees only the one
        // started for the outside URL, a plain ACTION_VIEW carrying the same address.
        Intent outside = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://payments.example/pay", outside.getDataString());
        // a shop page loads in the tab itself
        assertFalse(client.shouldOverrideUrlLoading(web, request(base + "web/shop/us/laptops")));
    }

    /**
     * A main-frame GET with a user gesture, no redirect and no headers, so only the URL differs
     * between calls; the anonymous class captures url, which must stay effectively final.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    @Test
    public void flashCategoryDrawerListsTheNavigationAndOpensACategory() throws Exception {
        FlashWebFragment shop = (FlashWebFragment) shopChild(HomeTabTest.main());
        shop.getBinding().categoryButton.performClick();
        // the drawer slides in (its animation needs frames, which nothing draws here)
        assertTrue(shop.getBinding().categoryButton.isSelected());
        RecyclerView list = shop.requireView().findViewById(R.id.rvCategory);
        // The category list fills asynchronously, so the test waits until "Tablets" appears before
        // checking the other entries.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Tablets"), 10));
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(List.of("Laptops", "Phones")));

        // Tapping a row loads that category's page in the tab's WebView, here "Tablets" to
        // web/shop/us/tablets.
        AppHost.tapRow(list, "Tablets");
        assertEquals(base + "web/shop/us/tablets", webView(shop.requireView()).getUrl());
    }

    @Test
    public void categoryShopShowsTheCategoriesAndATileOpensItsGoods() throws Exception {
        MainActivity main = HomeTabTest.mainIn("Germany", "de-DE");
        CategoryHomeFragment shop = (CategoryHomeFragment) shopChild(main);
        RecyclerView menu = shop.requireView().findViewById(R.id.rcvLeftMenu);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(menu).contains("Tablets"), 10));
        View right = shop.requireView().findViewById(R.id.flContainer);
        // On a German screen the native category shop shows a left menu of categories and a right
        // panel that starts with the laptop content ("Laptop series", "ProBook", "$899.00").
        assertTrue(AppHost.texts(right).toString(), AppHost.texts(right).containsAll(List.of("Laptop series", "ProBook", "$899.00")));

        AppHost.tapRow(menu, "Tablets");
        AppHost.idle(1);
        List<String> tablets = AppHost.texts(shop.requireView().findViewById(R.id.flContainer));
        // After "Tablets" is tapped "Slate" appears and "Laptop series" is gone, so the right
        // panel was replaced rather than added to.
        assertTrue(tablets.toString(), tablets.contains("Slate") && !tablets.contains("Laptop series"));

        AppHost.tapRow(menu, "Laptops");
        AppHost.idle(1);
        RecyclerView tiles = shop.requireView().findViewById(R.id.gvItems);
        // a tile without a code opens its page in the shop; one with a code lists its goods
        AppHost.tapRow(tiles, "All laptop deals");
        // The codeless tile starts SimpleShopActivity with the page URL under
        // PARAMS_URL_CommonWebFragment; startsWith accepts anything after the deals path.
        Intent deals = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleShopActivity.class.getName(), deals.getComponent().getClassName());
        String url = deals.getBundleExtra("BUNDLE_KEY_ARGS").getString("PARAMS_URL_CommonWebFragment");
        assertTrue(url, url.startsWith(base + "web/shop/us/deals/laptops"));
        AppHost.tapRow(tiles, "ProBook");
        // The coded tile starts a router activity whose fm_container holds
        // CategoryItemListFragment, and the last check shows it lists only that code's goods, not
        // the tablets.
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        Fragment goods = page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        assertTrue(String.valueOf(goods), goods instanceof CategoryItemListFragment);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(goods.requireView()).contains("ProBook 14 Gen 3"), 10));
        assertFalse(AppHost.texts(goods.requireView()).toString(), AppHost.texts(goods.requireView()).contains("Slate 11"));
    }

    @Test
    public void categoryShopShowsTheNetworkErrorAndRetryLoadsIt() throws Exception {
        MainActivity main = HomeTabTest.mainIn("Germany", "de-DE");
        // The server is stopped after the main screen exists but before the shop tab is selected,
        // so the category request fails and the empty view shows "Network error".
        WebApiServer.stop();
        CategoryHomeFragment shop = (CategoryHomeFragment) shopChild(main);
        View empty = shop.getBinding().emptyView;
        assertTrue(AppHost.waitFor(() -> AppHost.texts(empty).contains("Network error"), 10));

        // Restarting the server before tapping the retry button lets the reload succeed; the menu
        // then fills and the empty view is set to GONE.
        AppHost.startServer();
        empty.findViewById(R.id.btnTips).performClick();
        RecyclerView menu = shop.requireView().findViewById(R.id.rcvLeftMenu);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(menu).contains("Laptops"), 10));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void cartPurchasesAndWalletOpenInTheShopActivity() throws Exception {
        MainActivity main = HomeTabTest.mainIn("Germany", "de-DE");
        CategoryHomeFragment shop = (CategoryHomeFragment) shopChild(main);
        // On the German screen the cart opens SimpleShopActivity at the de cart page; AppHost.next
        // returns the activity started from main.
        shop.requireView().findViewById(R.id.viewCart).performClick();
        Activity cart = AppHost.next(main, 5);
        assertTrue(cart instanceof SimpleShopActivity);
        assertEquals(base + "web/shop/de/cart", webView(cart.getWindow().getDecorView()).getUrl());

        // ServiceNavigator opens purchases and the wallet each in a new activity, checked by the
        // URL in that activity's WebView; the purchases URL comes from AppConfig rather than from
        // base.
        ServiceNavigator.openShopPurchases(main);
        assertEquals(AppConfig.getPurchasesUrl(), webView(AppHost.next(main, 5).getWindow().getDecorView()).getUrl());
        ServiceNavigator.openAccountWallet(main);
        assertEquals(base + "web/shop/de/myaccount/wallet", webView(AppHost.next(main, 5).getWindow().getDecorView()).getUrl());

        // the category shop's search bar searches the products
        shop.getBinding().searchView.getChildAt(0).performClick();
        // Same search arguments as the flash shop, except that SOURCE is "shop_hybris" for the
        // category shop.
        Bundle search = shadowOf(main).getNextStartedActivity().getBundleExtra("BUNDLE_KEY_ARGS");
        assertEquals("product", search.getString("TYPE"));
        assertEquals("shop_hybris", search.getString("SOURCE"));
    }
}
