package com.lenovo.serviceit.portal.shop.dlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.home.HomeTabTest;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStackManager;
import unnamed.ProductItem;
import unnamed.ProductNavigator;
import unnamed.ShopSearchResult;

/** The shop's product search of a category (DLP) with its facet filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DlpSearchFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /** Opens the laptops search from the home tab and waits for its first page. */
    private static DlpSearchFragment openLaptops() throws Exception {
        MainActivity main = HomeTabTest.main();
        ProductNavigator.navigate(main, "help://lap/dlp?urlPath=laptops", "Laptops");
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        DlpSearchFragment search = (DlpSearchFragment) page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        RecyclerView rows = search.requireView().findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(rows).contains("Gamer 16 Pro"), 10));
        return search;
    }

    @Test
    public void searchListsTheCategorysProductsAndTheFilterNarrowsThem() throws Exception {
        DlpSearchFragment search = openLaptops();
        FragmentActivity page = search.requireActivity();
        RecyclerView rows = search.requireView().findViewById(R.id.rvList);
        assertTrue(AppHost.texts(rows).contains("ProBook 14 Gen 3"));

        search.requireView().findViewById(R.id.tvRefine).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        FragmentActivity filterPage = (FragmentActivity) AppHost.start(asked.intent);
        Fragment filter = filterPage.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        RecyclerView facets = filter.requireView().findViewById(R.id.rvList);
        assertTrue(AppHost.texts(facets).containsAll(List.of("Brand", "Screen size")));
        AppHost.tapRow(facets, "Screen size");
        AppHost.tapRow(facets, "16 (1)");
        filter.requireView().findViewById(R.id.tvApply).performClick();
        assertTrue(filterPage.isFinishing());
        Intent chosen = shadowOf(filterPage).getResultIntent();
        assertEquals(List.of("screen:16"), chosen.getStringArrayListExtra("PARAM_FACET"));
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, chosen);
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(rows).contains("ProBook 14 Gen 3"), 10));
        assertTrue(AppHost.texts(rows).contains("Gamer 16 Pro"));
    }

    @Test
    public void everyLoadedPageIsShownAgainWhenTheScreenIsRecreated() throws Exception {
        DlpSearchFragment search = openLaptops();
        FragmentActivity page = search.requireActivity();
        RecyclerView rows = search.requireView().findViewById(R.id.rvList);
        // the next page of a longer list arrives, then the system recreates the screen (a theme change)
        ShopSearchResult next = new ShopSearchResult();
        List<ProductItem> items = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            ProductItem item = new ProductItem();
            item.setTitle("Laptop " + i);
            items.add(item);
        }
        next.setResults(items);
        next.setTotalResults(45);
        search.showSearchResult(next);
        page.recreate();
        AppHost.idle(1);
        FragmentActivity again = (FragmentActivity) ActivityStackManager.getInstance().getTopActivity();
        DlpSearchFragment restored = (DlpSearchFragment) again.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        List<String> titles = new ArrayList<>();
        for (ProductItem item : restored.searchAdapter.getData()) {
            titles.add(item.getTitle());
        }
        assertEquals(22, titles.size());
        assertTrue(titles.toString(), titles.contains("Gamer 16 Pro") && titles.contains("Laptop 20"));
        // the next page asked for follows the 22 shown
        assertEquals(2, restored.pageIndex);
    }
}
