/*
 * Drives the main screen through Robolectric from the home tab to the in-app click-to-call page. A
 * stub web API is started once for the class and stopped after it. The test waits for the home
 * tab's tile list to show "Contact us" and taps that row. It then takes the activity started next
 * and checks that its ClickToCallFragment's web view loads an address under the configured base
 * URL.
 */
package com.lenovo.serviceit.supportweb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppConfig;

/** Click to call: the home tab's tile (a link of the app) opens the support site's click-to-call page inside the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ClickToCallTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before every test in the class, so the tests share one server until stopServer
        // runs.
        AccountHost.freshServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Test
    public void homeTileOpensClickToCallPage() throws Exception {
        // The phone-state permission is granted on the shadow application before the main screen
        // is built, so the whole flow runs with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String url = AppConfig.getBaseUrl() + "web/click-to-call";
        MainActivity main = ServicePages.main();
        // The tile list may not exist or hold its rows right away, so the test polls until both
        // conditions hold and fails if the limit of 10 passes first.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.rvTileItems) != null
                && AppHost.texts(main.findViewById(R.id.rvTileItems)).contains("Contact us"), 10));
        AppHost.tapRow(main.findViewById(R.id.rvTileItems), "Contact us");
        // AppHost.next yields the activity the tap started; ServicePages.shown then finds the
        // ClickToCallFragment in it.
        ClickToCallFragment call = ServicePages.shown((FragmentActivity) AppHost.next(main, 5), ClickToCallFragment.class);
        // startsWith rather than equals lets the page append more after the path, for example a
        // query. String.valueOf turns a null last URL into "null", so the check stays false
        // instead of throwing while nothing has loaded.
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(call.webView).getLastLoadedUrl())
                .startsWith(url), 10));
    }
}
