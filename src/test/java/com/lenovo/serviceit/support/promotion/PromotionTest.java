/*
 * Tests a promotion page against a stub server, with the US locale set before each test.
 * openPromotion opens the page for an id from a plain activity, always with the title "Deals".
 * find walks fragment managers depth first to reach the detail. The tests tap an entry and check
 * the address its web view loaded, on both phone and tablet layouts. An empty id must leave the
 * page empty.
 */
package com.lenovo.serviceit.support.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Locale;

import unnamed.AppConfig;
import unnamed.LocaleStorage;
import unnamed.ServiceNavigator;

/** A promotion page's entries (PAGE_CONTENT) and the entry opened in its web page. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Before
    public void chooseLocale() {
        LocaleStorage.saveLocale(Locale.US);
        LocaleStorage.commitTmpLocale();
    }

    /**
     * Checks each fragment before its children and returns the first match, or null when none
     * exists at any depth.
     */
    static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T t = find(f.getChildFragmentManager(), type);
            if (t != null) return t;
        }
        return null;
    }

    static FragmentActivity openPromotion(String id) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceNavigator.openPromotion(host, id, "Deals");
        return (FragmentActivity) AppHost.next(host, 5);
    }

    @Test
    public void promotionsListAndOpenTheTappedOne() throws Exception {
        FragmentActivity page = openPromotion("promo-deals");
        RecyclerView list = page.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Tablet bundle"), 10));
        // Besides the rows, the page shows the title passed in and the promotion's header texts.
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("Deals", "Back to school", "Free case with Slate 11")));

        AppHost.tapRow(list, "Tablet bundle");
        PromotionDetailFragment detail = find(page.getSupportFragmentManager(), PromotionDetailFragment.class);
        assertTrue(AppHost.waitFor(() -> shadowOf(detail.webView).getLastLoadedUrl() != null, 10));
        String url = shadowOf(detail.webView).getLastLoadedUrl();
        // The detail loads the entry's address as a URL, which must start with the base URL and
        // the shop path with the entry's promo parameter.
        assertTrue(url, url.startsWith(AppConfig.getBaseUrl() + "web/shop?promo=slate"));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("Tablet bundle"));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void tabletShowsTheEntryBesideTheList() throws Exception {
        FragmentActivity page = openPromotion("promo-deals");
        RecyclerView list = page.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Tablet bundle"), 10));
        AppHost.tapRow(list, "Tablet bundle");
        PromotionDetailFragment detail = find(page.getSupportFragmentManager(), PromotionDetailFragment.class);
        // the entry opens in the list's second pane
        assertTrue(detail.getParentFragment() instanceof PromotionListFragment);
        assertTrue(shadowOf(detail.webView).getLastLoadedUrl().startsWith(AppConfig.getBaseUrl() + "web/shop?promo=slate"));
        assertTrue(list.isShown());
    }

    @Test
    public void promotionWithoutIdShowsEmptyPage() throws Exception {
        // With an empty id, the empty view must show layout type 0 and the promotions LiveData
        // must still hold no value.
        FragmentActivity page = openPromotion("");
        PromotionListFragment list = find(page.getSupportFragmentManager(), PromotionListFragment.class);
        assertEquals(0, list.getBinding().emptyView.getLayoutType());
        assertNull(list.promotionViewModel.getPromotions().getValue());
    }
}
