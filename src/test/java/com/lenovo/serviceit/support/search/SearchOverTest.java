/*
 * Covers the search page opened from the search bars, whose view pager has a products tab and a
 * support tab. openSearch starts it from a bare activity, passing the tab, a campaign id and a
 * source in its arguments. The single test searches on the support tab and opens a video result.
 * It then switches to the products tab, whose search starts a shop web page. Last, it opens the
 * page again to see both keywords in the history, so its steps depend on their order.
 */
package com.lenovo.serviceit.support.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentSearchOverBinding;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.knowledge.video.VideoPlayActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Locale;

import unnamed.AppConfig;
import unnamed.Content;
import unnamed.LocaleStorage;
import unnamed.SimplePageType;
import unnamed.ServiceNavigator;

/** The search page of the search bars (SimplePageType.SEARCH_OVER_PAGE): support results, the shop's search and the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchOverTest {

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
        // Every test starts under the US locale, committed right after it is saved.
        LocaleStorage.saveLocale(Locale.US);
        LocaleStorage.commitTmpLocale();
    }

    static FragmentActivity openSearch(String tab) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", tab);
        bundle.putString("CID", "home-search");
        bundle.putString("SOURCE", "home");
        ServiceNavigator.startSimplePageNoTitleArgs(host, SimplePageType.SEARCH_OVER_PAGE, bundle);
        // AppHost.next returns the activity the host started; it is cast because the page hosts
        // fragments.
        return (FragmentActivity) AppHost.next(host, 5);
    }

    @Test
    public void supportTabShowsResultsAndProductsTabOpensTheShopSearch() throws Exception {
        FragmentActivity page = openSearch("support");
        FragmentSearchOverBinding over = ((SearchOverFragment) page.getSupportFragmentManager().findFragmentById(R.id.fm_container)).getBinding();
        // Asking for the support tab selects page 1 of the pager; the products tab is page 0.
        assertEquals(1, over.viewpager.getCurrentItem());
        over.etSearch.setText("battery");
        // The search runs through the keyboard's search action, as a user would trigger it.
        over.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The heading with its count of 3 comes from the stub's answer for battery.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(over.viewpager).contains("3 results for \"battery\""), 10));
        assertTrue(AppHost.texts(over.viewpager).contains("Battery care guide"));
        // a video result plays in the video page
        AppHost.tapRow((RecyclerView) over.viewpager.findViewById(R.id.rvList), "How to replace the battery");
        // getNextStartedActivity removes the intent from the shadow's queue, so the later read
        // sees only the shop page start.
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        // The video is passed as a serialized Content, whose docId identifies the tapped row.
        assertEquals("vid-201", ((Content) video.getSerializableExtra("EXTRA_VIDEO")).docId);

        // the products tab searches the shop's website
        over.tabs.selectTab(over.tabs.getTabAt(0));
        // Lets the tab switch settle before the new keyword is typed.
        AppHost.idle(1);
        over.etSearch.setText("probook");
        over.iconSearch.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SimplePageType.X_HTML_WEB_PAGE.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", -1));
        // Both the keyword and the CID given in the arguments go into the shop's search URL, the
        // CID as IPromoID.
        assertEquals(AppConfig.getShopUrl() + "search?text=probook&IPromoID=home-search",
                next.getBundleExtra("BUNDLE_KEY_ARGS").getString("PARAMS_URL_CommonWebFragment"));

        // the next search page offers both keywords again, each under its tab
        FragmentActivity again = openSearch("product");
        // All texts of the new page in order: the cancel button, both tab titles, then the history
        // with the latest keyword first.
        assertEquals(Arrays.asList("Cancel", "Products", "Support", "probook", "battery"), AppHost.texts(again.getWindow().getDecorView()));
    }
}
