/*
 * Exercises the in-app web screens. Most tests open a screen through ServiceNavigator from a bare
 * host activity, take the activity started next, find the fragment in R.id.fm_container and
 * inspect its WebView through Robolectric's shadow: the last loaded URL, the last HTML with its
 * base URL, or the installed WebViewClient's answer to a fake request built by link. A stub web
 * API runs for the whole class. Every test starts with the US locale committed, and the LeUrl
 * test's expected country and language values depend on that.
 */
package com.lenovo.serviceit.supportweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.supportweb.leurl.LeUrlShowActivity;
import com.lenovo.serviceit.ui.widget.Html5WebView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.LocaleStorage;
import unnamed.ServiceNavigator;

/** Web pages (X_HTML_WEB_PAGE), rich text (RICH_TEXT_PAGE) and links shown in LeUrlShowActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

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
        // Both calls run before each test, so no test sees a locale left over from another one.
        LocaleStorage.saveLocale(Locale.US);
        LocaleStorage.commitTmpLocale();
    }

    /**
     * Builds a plain Activity, lets nav start a screen from it, and returns the activity
     * AppHost.next reports within 5. The cast means nav must open a FragmentActivity, or it throws
     * ClassCastException.
     */
    static FragmentActivity open(java.util.function.Consumer<Activity> nav) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        nav.accept(host);
        return (FragmentActivity) AppHost.next(host, 5);
    }

    @Test
    public void webPageLoadsItsAddressUnderItsTitle() throws Exception {
        String url = AppConfig.getBaseUrl() + "web/solution/sol-101";
        FragmentActivity page = open(a -> ServiceNavigator.openShopPage(a, url, "Keyboard"));
        XWebFragment web = (XWebFragment) page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        // Equality shows the fragment loads the given address unchanged, with nothing added to it.
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("Keyboard"));
    }

    @Test
    public void pageLinksToOtherHostsLeaveTheApp() throws Exception {
        FragmentActivity page = open(a -> ServiceNavigator.openShopPage(a, AppConfig.getBaseUrl() + "web/solution/sol-101", "Keyboard"));
        XWebFragment web = (XWebFragment) page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        // This is the client the fragment installed, so calling it directly tests the fragment's
        // routing. A false result lets the WebView load the link itself, and true means the app
        // dealt with it.
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // the app's own pages load in place
        assertFalse(client.shouldOverrideUrlLoading(web.webView, link(AppConfig.getBaseUrl() + "web/solution/sol-102")));
        // another site opens outside the app
        assertTrue(client.shouldOverrideUrlLoading(web.webView, link("https://example.org/guide")));
        // getNextStartedActivity removes the intent it returns, so the later null check only sees
        // activities started after this one.
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.org/guide", outside.getDataString());
        // a local file is refused
        assertTrue(client.shouldOverrideUrlLoading(web.webView, link("file:///sdcard/page.html")));
        // Null shows the file link was consumed without starting any activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void pageLeftWhileItsSignInIsRenewedStaysClosedWhenTheRenewalFails() throws Exception {
        MainActivity main = AccountHost.mainScreen();
        // Signing in first gives the page a session whose renewal the sign-in redirect below sets
        // off.
        AccountHost.signInFromMeTab(main, AccountHost.meTab(main));
        // a fresh web API knows none of the app's tokens, so the renewal is refused
        AccountHost.freshServer();
        ServiceNavigator.openShopPage(main, AppConfig.getBaseUrl() + "web/solution/sol-101", "Keyboard");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent is built into an activity by hand rather than through AppHost.next.
        // This keeps the ActivityController, so the test can later drive pause, stop and destroy
        // itself.
        ActivityController<? extends Activity> page = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        XWebFragment web = (XWebFragment) ((FragmentActivity) page.get()).getSupportFragmentManager().findFragmentById(R.id.fm_container);
        // the page goes to the sign-in page, and the user leaves before the renewal answers
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, link(AppConfig.getBaseUrl() + "signin")));
        // The whole teardown runs right after the redirect, before the renewal can answer.
        page.pause().stop().destroy();
        // The flag must return to false even though its page is destroyed. The test fails if it
        // stays set for the whole wait.
        assertTrue(AppHost.waitFor(() -> !web.reLoginInProgress.get(), 10));
    }

    @Test
    public void newWindowLoadsItsTargetInTheOpeningView() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built straight on a bare activity, with no fragment, so only Html5WebView's
        // own chrome client is involved.
        Html5WebView view = new Html5WebView(host);
        WebView.WebViewTransport transport = view.new WebViewTransport();
        // A WebView asks for a new window in this way: a Message carrying a WebViewTransport. True
        // means the view accepted the request and put a window into the transport.
        assertTrue(view.webChromeClient.onCreateWindow(view, false, false,
                Message.obtain(new Handler(Looper.getMainLooper()), 0, transport)));
        // the script's window goes to its target
        String target = AppConfig.getBaseUrl() + "web/solution/sol-102";
        WebView window = transport.getWebView();
        // The popup's client returns true for the target, and the opening view is the one that
        // loads it, as the next check shows.
        assertTrue(shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, target));
        assertEquals(target, shadowOf(view).getLastLoadedUrl());
    }

    /**
     * A minimal main-frame GET request with a user gesture, no redirect and no headers. Only the
     * URL differs between the checks that use it.
     */
    static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void richTextShowsItsContentOrThePlaceholder() throws Exception {
        FragmentActivity page = open(a -> ServiceNavigator.openRichText(a, "Care", "<p>Keep it <b>dry</b></p>"));
        RichTextViewFragment text = (RichTextViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        // The HTML is wrapped in a body element, and the base URL is the web API's, so relative
        // links in the content resolve against it.
        assertTrue(shadowOf(text.webView).getLastLoadDataWithBaseURL().data.contains("<body><p>Keep it <b>dry</b></p></body>"));
        assertEquals(AppConfig.getBaseUrl(), shadowOf(text.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("Care"));

        // an item without content shows the placeholder text
        page = open(a -> ServiceNavigator.openRichText(a, "Care", ""));
        text = (RichTextViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        assertTrue(shadowOf(text.webView).getLastLoadDataWithBaseURL().data.contains(page.getString(R.string.solution_empty_content)));
    }

    @Test
    public void linkPageLoadsTheLink() throws Exception {
        Activity page = open(a -> ServiceNavigator.openLenaUrl(a, "home"));
        LeUrlShowActivity le = (LeUrlShowActivity) page;
        // The address is read back from the launch intent's mUrl extra and passed as the failure
        // message, so a mismatch prints it.
        String url = le.getIntent().getStringExtra("mUrl");
        // The country and language values follow from the US locale set in chooseLocale. Their
        // spaces appear unencoded in the stored address.
        assertTrue(url, url.contains("?country=United States&language=English&data="));
        assertEquals(url, shadowOf(le.webView).getLastLoadedUrl());
    }
}
