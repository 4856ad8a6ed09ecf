/*
 * Robolectric tests of the settings screen, opened from the me tab's settings icon on a main
 * screen built for each test against a freshly started web API server, which is stopped after each
 * test. openSettings keeps the started settings activity in settings, which open, text and the
 * dialog helpers then read; open taps a list option and returns the page that the activity's
 * NavHostFragment shows, while tapInDialog and dialogText work on the dialog on top. The tests
 * cover clearing the cache, the version page, the privacy and licence pages and the account
 * deletion page.
 */
package com.lenovo.serviceit.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;
import com.lenovo.serviceit.support.contactus.ContactUsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Scanner;

import unnamed.FileUtils;

/** The settings page, opened from the me tab's settings icon, and its options. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivity main;
    private FragmentActivity settings;

    @Before
    public void openApp() throws Exception {
        AccountHost.freshServer();
        main = AccountHost.mainScreen();
    }

    @After
    public void stopServer() {
        WebApiServer.stop();
    }

    /**
     * Must run before open or text, which both read the settings field set here.
     */
    private void openSettings() throws Exception {
        AccountHost.meTab(main).requireView().findViewById(R.id.ivSettings).performClick();
        settings = (FragmentActivity) AppHost.next(main, 5);
    }

    /** Taps an option of the list and returns the page it shows. */
    private Fragment open(int option) {
        settings.findViewById(option).performClick();
        AppHost.idle(1);
        // The option page is the navigation host's primary navigation fragment, the one currently
        // shown; a settings activity without a NavHostFragment fails the test.
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).getChildFragmentManager().getPrimaryNavigationFragment();
            }
        }
        throw new AssertionError("no navigation host");
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /** Taps the button with the given text in the dialog on top. */
    private static void tapInDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only touchable views are searched, and the first TextView whose text equals label is
        // clicked; the failure message lists every text in the dialog.
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                v.performClick();
                AppHost.idle(1);
                return;
            }
        }
        throw new AssertionError("no " + label + " in " + AppHost.texts(dialog.getWindow().getDecorView()));
    }

    private static String dialogText() {
        // Joins the dialog's texts with newlines so one contains check can match any of them.
        return String.join("\n", AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void clearingTheCacheDeletesItsFilesAndShowsNoSize() throws Exception {
        // A 20 KiB file (20 * 1024 bytes) under the cache root makes the listed cache size
        // something other than "0K" before clearing.
        File page = new File(FileUtils.getCacheRoot(), "pages/page.bin");
        page.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write(new byte[20 * 1024]);
        }
        openSettings();
        assertNotEquals("0K", text(R.id.tvClearSize));

        Fragment clear = open(R.id.llClear);
        assertTrue(clear instanceof ClearCacheFragment);
        settings.findViewById(R.id.clearButton).performClick();
        // The clear dialog's confirm button carries the clear_cache_no_file_title label; the
        // cleared message then comes in a dialog the test waits for.
        tapInDialog(settings.getString(R.string.clear_cache_no_file_title));
        assertTrue(AppHost.waitFor(() -> dialogText().contains(settings.getString(R.string.clear_cache_file_cleared)), 10));
        assertFalse(page.exists());

        tapInDialog(settings.getString(R.string.ok));
        // Going back to the list refreshes its size line, which then reads "0K".
        settings.getOnBackPressedDispatcher().onBackPressed();
        AppHost.idle(1);
        assertEquals("0K", text(R.id.tvClearSize));
    }

    @Test
    public void anEmptyCacheHasNothingToClear() throws Exception {
        openSettings();
        open(R.id.llClear);
        // listFiles returns null when the directory is missing, which is treated as nothing to
        // delete; the cache is emptied after the page opens and before the button is pressed, so
        // the page finds no files.
        File[] cached = new File(FileUtils.getCacheRoot()).listFiles();
        for (File f : cached == null ? new File[0] : cached) {
            FileUtils.deleteRecursively(f.getAbsolutePath());
        }
        settings.findViewById(R.id.clearButton).performClick();
        AppHost.idle(0);
        assertTrue(dialogText().contains(settings.getString(R.string.clear_cache_more_nofile)));
    }

    @Test
    public void versionUpdateShowsThisVersionAsTheLatest() throws Exception {
        openSettings();
        // the app's version (the manifest's versionName) in the list and on its page
        assertEquals("Version 3.2.1", text(R.id.tvVersion));
        assertTrue(open(R.id.tvVersionUpdate) instanceof VersionUpdateFragment);

        // The version page repeats the version followed by the latest-version text, and btnUpdate
        // is expected to be disabled.
        assertEquals("Version 3.2.1 "
                + settings.getString(R.string.app_version_latest_text), text(R.id.tvAppVersion));
        assertFalse(settings.findViewById(R.id.btnUpdate).isEnabled());
    }

    /**
     * Depth-first search returning the first WebView in child order, or null when the tree has
     * none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void privacyPolicyAndLicencesShowTheirPages() throws Exception {
        openSettings();
        Fragment privacy = open(R.id.tvPrivacyPolicy);
        // The privacy page loads a fixed address in a WebView, read through the shadow's last
        // loaded URL.
        assertEquals("https://www.vendor.example/privacy", shadowOf(webView(privacy.requireView())).getLastLoadedUrl());

        // Going back first returns to the list, whose option views open looks up in the activity.
        settings.getOnBackPressedDispatcher().onBackPressed();
        AppHost.idle(1);
        Fragment licences = open(R.id.tvThirdPartyLicense);
        String url = shadowOf(webView(licences.requireView())).getLastLoadedUrl();
        // The licences page loads an app asset; reading that asset directly checks that it exists
        // and holds HTML.
        assertEquals("file:///android_asset/third_party_license.html", url);
        try (InputStream in = settings.getAssets().open("third_party_license.html")) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("<html"));
        }
    }

    @Test
    public void deletingTheAccountIsExplained() throws Exception {
        openSettings();
        assertTrue(open(R.id.tvUnregister) instanceof UnregisterFragment);
        // The page text starts with the account deletion explanation.
        assertTrue(text(R.id.content).startsWith("To delete your account"));

        // its link "contact customer support" opens the contact us page
        TextView content = settings.findViewById(R.id.content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        // Calling the first ClickableSpan's onClick acts as a tap on the link; the activity it
        // starts from settings must hold ContactUsFragment, or shown fails.
        ServicePages.shown((FragmentActivity) AppHost.next(settings, 5), ContactUsFragment.class);
    }
}
