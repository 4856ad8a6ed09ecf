/*
 * Tests the manual list of a stored product against a stub server, with the locale set to US
 * before each test. openManuals saves a product with a fixed id and the serial it is given, opens
 * the manuals page from a plain activity and returns that page. A tap on a manual is checked
 * through the intent it starts, without running it. A serial that has no manuals must show the
 * no-result text and an empty list.
 */
package com.lenovo.serviceit.support.knowledge.usermanual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.router.SimpleShopActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import unnamed.AppConfig;
import unnamed.DeviceInfoProvider;
import unnamed.LocaleStorage;
import unnamed.SavedProduct;
import unnamed.ServiceNavigator;

/** The user manuals of the selected product, one opened as the app opens documents. */
@RunWith(RobolectricTestRunner.class)
public class UserManualTest {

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
     * Only the serial varies between callers: PF3ABC12 gets two manuals from the server and
     * J300SRV1 gets none.
     */
    static FragmentActivity openManuals(String serial) throws Exception {
        SavedProduct product = new SavedProduct();
        product.ProductId = "laptops/probook-14-g3";
        product.Serial = serial;
        new DeviceInfoProvider(RuntimeEnvironment.getApplication()).saveSelectedProduct(product);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceNavigator.openUserManual(host);
        return (FragmentActivity) AppHost.next(host, 5);
    }

    @Test
    public void manualsOfTheSelectedProductOpenAsDocuments() throws Exception {
        FragmentActivity page = openManuals("PF3ABC12");
        RecyclerView list = page.findViewById(R.id.rvManual);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2, 10));
        // A row's subtitle joins the language, the format and the date with middle dots.
        assertTrue(AppHost.texts(list).contains("en · PDF · 2023-02-01"));

        AppHost.tapRow(list, "ProBook 14 Gen 3 User Guide");
        // getNextStartedActivity returns the intent the tap started, so its target and extras can
        // be read.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SimpleShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ProBook 14 Gen 3 User Guide", next.getStringExtra("BUNDLE_KEY_TITLE_STRING"));
        // The page address travels in the args bundle and must end with url= followed by the base
        // URL and the file path, so the PDF opens inside a web page.
        String url = next.getBundleExtra("BUNDLE_KEY_ARGS").getString("PARAMS_URL_CommonWebFragment");
        assertTrue(url, url.endsWith("url=" + AppConfig.getBaseUrl() + "files/manuals/probook-14-ug.pdf"));
    }

    @Test
    public void productWithoutManualsShowsNoResult() throws Exception {
        FragmentActivity page = openManuals("J300SRV1");
        String none = page.getString(R.string.search_no_result);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page.getWindow().getDecorView()).contains(none), 10));
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rvManual)).getChildCount());
    }
}
