package com.lenovo.serviceit.portal.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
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

import java.util.List;

import unnamed.AppConfig;
import unnamed.ServiceNavigator;

/** The shop tab of the main screen: the flash shop (United States) and the category shop (Germany). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ShopTabTest {
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    static Fragment shopChild(MainActivity main) {
        main.selectTab(R.id.shopTabFragment);
        AppHost.idle(1);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("ShopTabFragment");
        return tab.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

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
        assertEquals(base + "web/shop/us/flash/", web.getUrl());

        shop.getBinding().cartButton.performClick();
        AppHost.idle(1);
        assertEquals(base + "web/shop/us/cart", web.getUrl());
    }

    @Test
    public void flashCategoryDrawerListsTheNavigationAndOpensACategory() throws Exception {
        FlashWebFragment shop = (FlashWebFragment) shopChild(HomeTabTest.main());
        shop.getBinding().categoryButton.performClick();
        // the drawer slides in (its animation needs frames, which nothing draws here)
        assertTrue(shop.getBinding().categoryButton.isSelected());
        RecyclerView list = shop.requireView().findViewById(R.id.rvCategory);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Tablets"), 10));
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(List.of("Laptops", "Phones")));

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
        assertTrue(AppHost.texts(right).toString(), AppHost.texts(right).containsAll(List.of("Laptop series", "ProBook", "$899.00")));

        AppHost.tapRow(menu, "Tablets");
        AppHost.idle(1);
        List<String> tablets = AppHost.texts(shop.requireView().findViewById(R.id.flContainer));
        assertTrue(tablets.toString(), tablets.contains("Slate") && !tablets.contains("Laptop series"));

        AppHost.tapRow(menu, "Laptops");
        AppHost.idle(1);
        RecyclerView tiles = shop.requireView().findViewById(R.id.gvItems);
        AppHost.tapRow(tiles, "ProBook");
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        Fragment goods = page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        assertTrue(String.valueOf(goods), goods instanceof CategoryItemListFragment);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(goods.requireView()).contains("ProBook 14 Gen 3"), 10));
        assertFalse(AppHost.texts(goods.requireView()).toString(), AppHost.texts(goods.requireView()).contains("Slate 11"));
    }

    @Test
    public void cartPurchasesAndWalletOpenInTheShopActivity() throws Exception {
        MainActivity main = HomeTabTest.mainIn("Germany", "de-DE");
        CategoryHomeFragment shop = (CategoryHomeFragment) shopChild(main);
        shop.requireView().findViewById(R.id.viewCart).performClick();
        Activity cart = AppHost.next(main, 5);
        assertTrue(cart instanceof SimpleShopActivity);
        assertEquals(base + "web/shop/de/cart", webView(cart.getWindow().getDecorView()).getUrl());

        ServiceNavigator.openShopPurchases(main);
        assertEquals(AppConfig.getPurchasesUrl(), webView(AppHost.next(main, 5).getWindow().getDecorView()).getUrl());
        ServiceNavigator.openAccountWallet(main);
        assertEquals(base + "web/shop/de/myaccount/wallet", webView(AppHost.next(main, 5).getWindow().getDecorView()).getUrl());
    }
}
