package com.lenovo.serviceit.supportweb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.ProductNavigator;

/** Click to call: the app's link opens the support site's click-to-call page inside the app. */
@RunWith(RobolectricTestRunner.class)
public class ClickToCallTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountHost.freshServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Test
    public void linkOpensClickToCallPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String url = AppConfig.getBaseUrl() + "web/click-to-call";
        FragmentActivity page = ServicePages.open(a -> ProductNavigator.navigate(a, "help://lap/clickToCall?url=" + Uri.encode(url)));
        ClickToCallFragment call = ServicePages.shown(page, ClickToCallFragment.class);
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(call.webView).getLastLoadedUrl())
                .startsWith(url), 10));
    }
}
