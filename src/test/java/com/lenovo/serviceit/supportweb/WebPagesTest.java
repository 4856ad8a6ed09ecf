package com.lenovo.serviceit.supportweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

import java.util.Locale;

import unnamed.AppConfig;
import unnamed.LocaleStorage;
import unnamed.ServiceNavigator;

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
        LocaleStorage.saveLocale(Locale.US);
        LocaleStorage.commitTmpLocale();
    }

    static FragmentActivity open(java.util.function.Consumer<Activity> nav) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        nav.accept(host);
        return (FragmentActivity) AppHost.next(host, 5);
    }

    @Test
    public void pages() throws Exception {
        FragmentActivity page = open(a -> ServiceNavigator.openShopPage(a, AppConfig.getBaseUrl() + "web/solution/sol-101", "Keyboard"));
        Fragment f = page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        System.out.println("PAGE " + page + " " + page.getSupportFragmentManager().getFragments());
        System.out.println("TEXTS " + AppHost.texts(page.getWindow().getDecorView()));
        XWebFragment x = (XWebFragment) page.getSupportFragmentManager().getFragments().get(0);
        System.out.println("URL " + shadowOf(x.webView).getLastLoadedUrl());

        page = open(a -> ServiceNavigator.openRichText(a, "Care", "<p>Keep it <b>dry</b></p>"));
        System.out.println("PAGE " + page + " " + page.getSupportFragmentManager().getFragments());
        System.out.println("TEXTS " + AppHost.texts(page.getWindow().getDecorView()));
        RichTextViewFragment r = (RichTextViewFragment) page.getSupportFragmentManager().getFragments().get(0);
        System.out.println("DATA " + shadowOf(r.webView).getLastLoadDataWithBaseURL().data);

        Activity le = open(a -> ServiceNavigator.openLenaUrl(a, AppConfig.getBaseUrl() + "web/chat"));
        System.out.println("LE " + le + " " + AppHost.texts(le.getWindow().getDecorView()));
    }
}
