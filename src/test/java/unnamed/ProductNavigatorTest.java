package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.warranty.warrantypolicy.WarrantyPolicyFragment;
import com.lenovo.serviceit.supportweb.XWebFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The deep-link layer: help://lap links (SchemeActivity, ProductNavigator's table) and links of other sites. */
@RunWith(RobolectricTestRunner.class)
public class ProductNavigatorTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    static Activity link(String url) throws Exception {
        // AppHost.start gets the VIEW intent and returns the activity it started, which the tests
        // treat as the link's handler; a handler that is finishing and has started nothing means
        // the link opened no page.
        return AppHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Test
    public void pageComesFromTheQueryOrPathAndAnUnknownOneOpensNothing() throws Exception {
        // Both an unknown path and a bare host, with neither path nor page query, must close the
        // handler without starting any activity.
        for (String unknown : new String[]{"help://lap/nosuchpage", "help://lap"}) {
            Activity scheme = link(unknown);
            assertTrue(unknown, scheme.isFinishing());
            assertNull(unknown, shadowOf(scheme).getNextStartedActivity());
        }

        // The page query alone chooses the page here; the activity that follows is cast to
        // SimpleActivity further down, so the router's host is expected to hold the page.
        FragmentActivity page = (FragmentActivity) AppHost.next(link("help://lap?page=warrantypolicy"), 5);
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        assertTrue(String.valueOf(shown), shown instanceof WarrantyPolicyFragment);
        // the page has its own toolbar, so the router shows none
        assertEquals(View.GONE, ((SimpleActivity) page).toolbar.getVisibility());
    }

    @Test
    public void goodsListLinkHandsItsSubSeriesToThePage() throws Exception {
        // The plp path opens the goods list, and its subSeriesCode query decides what is shown;
        // success is judged by a product name showing up among the view's texts, polled through
        // AppHost.waitFor.
        FragmentActivity page = (FragmentActivity) AppHost.next(link("help://lap/plp?subSeriesCode=probook"), 5);
        Fragment goods = page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(goods.requireView()).contains("ProBook 14 Gen 3"), 10));

        // a group with no goods is no result, not a network error
        FragmentActivity none = (FragmentActivity) AppHost.next(link("help://lap/plp?subSeriesCode=nosuchgroup"), 5);
        Fragment empty = none.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(empty.requireView()).contains(none.getString(R.string.search_no_result)), 10));
        // Both checks are needed: the no-result text alone would not rule out a network error
        // being shown next to it.
        assertFalse(AppHost.texts(empty.requireView()).contains(none.getString(R.string.network_error)));
    }

    @Test
    public void otherSitesLeaveTheAppAndTheAppsOwnOpenInIt() throws Exception {
        link("help://lap/nosuchpage"); // starts the app's process and opens nothing
        // A plain Activity acts as the caller, so that the intent navigate starts can be read back
        // from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProductNavigator.navigate(host, "https://example.org/guide", "Guide");
        Intent outside = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.org/guide", outside.getDataString());
        // With no component the intent is implicit, left to whatever outside app handles https
        // links.
        assertNull(outside.getComponent());

        // A URL under the app's own base URL counts as the app's own site, so navigate opens it in
        // the in-app web page instead of leaving.
        String own = AppConfig.getBaseUrl() + "web/solution/sol-101";
        ProductNavigator.navigate(host, own, "Keyboard");
        FragmentActivity page = (FragmentActivity) AppHost.next(host, 5);
        XWebFragment web = (XWebFragment) page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        // The WebView's shadow records the last URL it loaded, showing that the web fragment
        // loaded the given link unchanged.
        assertEquals(own, shadowOf(web.webView).getLastLoadedUrl());
    }
}
