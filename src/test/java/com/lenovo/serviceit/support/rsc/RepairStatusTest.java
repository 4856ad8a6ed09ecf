/*
 * Exercises the repair-status page. Opening it with a serial loads a status URL for that serial in
 * its WebView, and an empty search is refused before any lookup. The page-load callback may be
 * called from a thread other than the main one and must still hide the empty layout. Under a Hong
 * Kong locale, the navigator starts a separate web page instead. The tests read the loaded URL,
 * the views and the next started intent through Robolectric shadows.
 */
package com.lenovo.serviceit.support.rsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;
import com.lenovo.serviceit.supportweb.iframe.WebViewDetailView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;
import unnamed.LocaleStorage;
import unnamed.SimplePageType;
import unnamed.ServiceNavigator;

/** Repair status: a serial number is checked, then the support site's status page for it is shown. */
@RunWith(RobolectricTestRunner.class)
public class RepairStatusTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountHost.freshServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Test
    public void serialOpensItsStatusPage() throws Exception {
        FragmentActivity page = ServicePages.open(a -> ServiceNavigator.openRepairStatusWithSerial(a, "PF3ABC12"));
        RepairStatusFragment status = ServicePages.shown(page, RepairStatusFragment.class);
        // String.valueOf turns a not-yet-loaded null URL into text, so the poll keeps waiting
        // instead of throwing.
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(status.webView).getLastLoadedUrl()).contains("SerialNumber=PF3ABC12"), 20));
        // Besides the serial, the URL must point at the repairstatus path under the us/en segment.
        assertTrue(shadowOf(status.webView).getLastLoadedUrl().contains("/us/en/servicerequest/repairstatus?"));
    }

    @Test
    public void emptyEntryIsRefusedWithoutLookup() throws Exception {
        FragmentActivity page = ServicePages.open(ServiceNavigator::openRepairStatus);
        RepairStatusFragment status = ServicePages.shown(page, RepairStatusFragment.class);
        // Presses search while the input is still empty.
        status.getBinding().searchInput.searchButton.performClick();
        AppHost.idle(1);
        assertEquals(View.VISIBLE, status.getBinding().searchInput.errorText.getVisibility());
        assertEquals(page.getString(com.lenovo.serviceit.R.string.warranty_check_invalid_input),
                status.getBinding().searchInput.errorText.getText().toString());
        // Passes when nothing was loaded or when the loaded URL is not a status page, so an
        // unrelated page in the WebView does not fail the test.
        assertTrue(shadowOf(status.webView).getLastLoadedUrl() == null
                || !shadowOf(status.webView).getLastLoadedUrl().contains("repairstatus"));
    }

    @Test
    public void pageLoadFinishedOnTheBridgeThreadHidesTheEmptyLayout() throws Exception {
        FragmentActivity page = ServicePages.open(ServiceNavigator::openRepairStatus);
        WebViewDetailView detail = ServicePages.shown(page, RepairStatusFragment.class).getBinding().detailView;
        // Before any load has finished, the empty layout is showing.
        assertEquals(View.VISIBLE, detail.binding.emptyStub.getVisibility());
        // the page's script calls the bridge, which runs on the WebView's own thread
        Throwable[] thrown = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                detail.pageLoadFinished();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        // join waits for the callback to return, so thrown[0] is settled before it is checked.
        bridge.start();
        bridge.join();
        assertNull(thrown[0]);
        // Runs any work the callback queued on the main looper before the visibility is read.
        AppHost.idle(1);
        assertEquals(View.GONE, detail.binding.emptyStub.getVisibility());
    }

    @Test
    public void hongKongUsesItsOwnStatusSite() throws Exception {
        MainActivity main = ServicePages.main();
        // The temporary country and language are committed before the navigator is called, so it
        // sees HK and en.
        LocaleStorage.saveTmpCountry("HK");
        LocaleStorage.saveTmpLanguage("en");
        LocaleStorage.commitTmpLocale();
        ServiceNavigator.openRepairStatus(main);
        // The intent names the plain web page type and a URL under the app's base URL for hk/en,
        // instead of the status fragment.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SimplePageType.X_HTML_WEB_PAGE.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", -1));
        assertTrue(next.getBundleExtra("BUNDLE_KEY_ARGS").getString("PARAMS_URL_CommonWebFragment")
                .startsWith(AppConfig.getBaseUrl() + "web/repair-status/hk/en"));
    }
}
