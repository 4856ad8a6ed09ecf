/*
 * Robolectric test that fixes the locale to the United States, opens the feedback page through
 * ServiceNavigator from a bare Activity, and checks that the feedback fragment's WebView loads the
 * form for that country and language and that the page shows "Feedback". The web API server is
 * started before the test and stopped after it.
 */
package com.lenovo.serviceit.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import unnamed.AppConfig;
import unnamed.LocaleStorage;
import unnamed.PageType;
import unnamed.ServiceNavigator;

/** App feedback: the feedback page (PageType.FEEDBACK) loads the form FEEDBACK_PAGE names. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Test
    public void feedbackPageLoadsTheCountrysForm() throws Exception {
        LocaleStorage.saveLocale(Locale.US);
        // saveLocale stores Locale.US and commitTmpLocale follows it before any page opens; the
        // expected URL's "us/en" comes from that locale.
        LocaleStorage.commitTmpLocale();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceNavigator.startNavPage(host, PageType.FEEDBACK, null);
        FragmentActivity page = (FragmentActivity) AppHost.next(host, 5);
        FeedBackFragment feedback = null;
        // The fragment sits one level down, inside a child manager of a top-level fragment, so
        // both levels are scanned; if several matched, the last one found would be kept.
        for (Fragment nav : page.getSupportFragmentManager().getFragments()) {
            for (Fragment f : nav.getChildFragmentManager().getFragments()) {
                if (f instanceof FeedBackFragment) {
                    feedback = (FeedBackFragment) f;
                }
            }
        }
        // The lambda below needs an effectively final variable, and feedback is reassigned inside
        // the loop.
        FeedBackFragment form = feedback;
        // The page loads asynchronously, so the test waits for any loaded URL before comparing it.
        assertTrue(AppHost.waitFor(() -> shadowOf(form.webView).getLastLoadedUrl() != null, 10));
        assertEquals(AppConfig.getBaseUrl() + "web/feedback/us/en", shadowOf(form.webView).getLastLoadedUrl());
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("Feedback"));
    }
}
