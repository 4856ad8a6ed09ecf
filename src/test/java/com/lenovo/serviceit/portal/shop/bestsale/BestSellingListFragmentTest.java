package com.lenovo.serviceit.portal.shop.bestsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.home.HomeTabTest;
import com.lenovo.serviceit.portal.shop.ShopTabTest;
import com.lenovo.serviceit.router.SimpleShopActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.ProductNavigator;

/** The shop's best sellers of a product type, opened by the app's help://lap/bestsale link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BestSellingListFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /**
     * Fails at once, naming the shown fragment, when the link leads to another page, so each test
     * starts from the list.
     */
    static Fragment open(MainActivity main, String link) throws Exception {
        ProductNavigator.navigate(main, link);
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        assertTrue(String.valueOf(shown), shown instanceof BestSellingListFragment);
        return shown;
    }

    @Test
    public void bestSellersOfATypeAreListedAndOneOpensInTheShop() throws Exception {
        MainActivity main = HomeTabTest.main();
        Fragment list = open(main, "help://lap/bestsale?type=laptops");
        RecyclerView rows = list.requireView().findViewById(R.id.rvList);
        // Rows arrive from the server asynchronously; once "ProBook 14 Gen 3" shows, the other
        // product and its price are checked in the same list.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(rows).contains("ProBook 14 Gen 3"), 10));
        List<String> shown = AppHost.texts(rows);
        assertTrue(shown.toString(), shown.containsAll(List.of("Gamer 16 Pro", "$899.00")));

        AppHost.tapRow(rows, "Gamer 16 Pro");
        Activity shop = AppHost.next(list.requireActivity(), 5);
        assertTrue(shop instanceof SimpleShopActivity);
        WebView web = ShopTabTest.webView(shop.getWindow().getDecorView());
        // The tapped row opens SimpleShopActivity whose WebView URL names both the type and the
        // tapped product, "laptops/gamer-16-pro".
        assertTrue(web.getUrl(), web.getUrl().contains("product=laptops/gamer-16-pro"));
    }

    @Test
    public void aLinkWithoutATypeShowsTheEmptyPage() throws Exception {
        Fragment list = open(HomeTabTest.main(), "help://lap/bestsale");
        // Without a type the empty view's only text is "No results"; idle lets the page settle
        // before it is read.
        AppHost.idle(1);
        assertEquals(List.of("No results"), AppHost.texts(list.requireView().findViewById(R.id.emptyView)));
    }
}
