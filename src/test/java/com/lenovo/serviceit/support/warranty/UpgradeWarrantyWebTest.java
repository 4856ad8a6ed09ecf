/*
 * Drives the warranty page's upgrade link under Robolectric. The test opens the warranty check for
 * a serial through the app's link and waits until its WebView has loaded that serial's page. It
 * then hands the fragment's client a tapped link to the upgrade path on the server's base URL. The
 * fragment must claim the link and start the shop router activity, whose container fragment loads
 * exactly that URL and whose window shows the upgrade warranty title. The server is started once
 * for the class and stopped after it, and the locale is fixed to US before each test.
 */
package com.lenovo.serviceit.support.warranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.router.SimpleShopActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import unnamed.LocaleStorage;

/** Upgrade or extend warranty: the warranty page's upgrade link opens the upgrade page in the app. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeWarrantyWebTest {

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

    /** A link the user taps in the web page, as the WebView hands it to its client. */
    static WebResourceRequest tap(String url) {
        // The request reports a main-frame GET with a user gesture, no redirect and no headers, so
        // nothing but its URL sets it apart from any other plain tap.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void upgradeLinkOpensUpgradePage() throws Exception {
        WarrantyCheckFragment warranty = (WarrantyCheckFragment) WarrantyCheckTest.openLink("?product_sn=PF3ABC12");
        // The warranty page loads asynchronously, so the check polls pageLoaded with the limit of
        // 20 that AppHost.waitFor takes, rather than asserting at once.
        assertTrue(AppHost.waitFor(() -> WarrantyCheckTest.pageLoaded(warranty, "sn=PF3ABC12"), 20));
        String link = System.getProperty(WebApiServer.BASE_URL_PROPERTY) + "web/warranty-lookup/us/en/upgradewarranty?sn=PF3ABC12";
        // A true result means the fragment takes the link itself instead of letting the WebView
        // navigate to it.
        assertTrue(warranty.shouldOverrideUrlLoading(warranty.webView, tap(link)));

        // The shop screen is the activity started next from the warranty page's activity, fetched
        // with a limit of 5.
        FragmentActivity shop = (FragmentActivity) AppHost.next(warranty.requireActivity(), 5);
        assertTrue(shop instanceof SimpleShopActivity);
        Fragment page = shop.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        assertTrue(page instanceof UpgradeWarrantyWebFragment);
        // The very same link string, with its sn query, must reach the upgrade page's WebView.
        assertEquals(link, shadowOf(((UpgradeWarrantyWebFragment) page).webView).getLastLoadedUrl());
        assertTrue(AppHost.texts(shop.getWindow().getDecorView()).contains(shop.getString(R.string.str_service_upgrade_warranty)));
    }
}
