package com.lenovo.serviceit.support.warranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.domain.WarrantyCheck;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.utils.WarrantyCheckParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

import unnamed.LocaleStorage;
import unnamed.SimplePageType;

/** Warranty check by serial number, on a phone (the warranty web page) and on a tablet (status and dates). */
@RunWith(RobolectricTestRunner.class)
public class WarrantyCheckTest {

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

    /** Opens the warranty check through the app's link help://lap/warrantycheck, returns the page shown. */
    public static Fragment openLink(String query) throws Exception {
        Activity scheme = AppHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("help://lap/warrantycheck" + query)));
        FragmentActivity page = (FragmentActivity) AppHost.next(scheme, 5);
        return page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
    }

    /** Opens the tablet page (SimplePageType.WARRANTY_CHECK_TABLET) for a serial in the router activity. */
    static Fragment openTablet(String serial) throws Exception {
        Bundle args = new Bundle();
        args.putString("product_sn", serial);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleActivity.class);
        intent.putExtra("BUNDLE_KEY_ARGS", args);
        intent.putExtra("BUNDLE_KEY_PAGE", SimplePageType.WARRANTY_CHECK_TABLET.getValue());
        intent.putExtra("BUNDLE_KEY_TITLE", false);
        FragmentActivity page = (FragmentActivity) AppHost.start(intent);
        return page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
    }

    static String loadedUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    public static boolean pageLoaded(WarrantyCheckFragment page, String part) {
        String url = loadedUrl(page.webView);
        return url != null && url.contains(part);
    }

    @Test
    public void serialLoadsItsWarrantyPage() throws Exception {
        WarrantyCheckFragment page = (WarrantyCheckFragment) openLink("?product_sn=PF3ABC12");
        assertEquals("PF3ABC12", ((TextView) page.requireView().findViewById(R.id.input_edit)).getText().toString());
        assertTrue(AppHost.waitFor(() -> pageLoaded(page, "sn=PF3ABC12&mtm=21AB0012US"), 20));
        assertTrue(loadedUrl(page.webView).startsWith(System.getProperty(WebApiServer.BASE_URL_PROPERTY)));
    }

    @Test
    public void invalidSerialIsRefusedWithoutLookup() throws Exception {
        WarrantyCheckFragment page = (WarrantyCheckFragment) openLink("");
        View root = page.requireView();
        ((EditText) root.findViewById(R.id.input_edit)).setText("PF3#ABC12");
        root.findViewById(R.id.search_button).performClick();
        AppHost.idle(1);
        TextView error = root.findViewById(R.id.error_text);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(page.getString(R.string.warranty_check_invalid_input), error.getText().toString());
        assertNull(loadedUrl(page.webView));
    }

    @Test
    public void serialOfTwoProductsAsksWhichOne() throws Exception {
        WarrantyCheckFragment page = (WarrantyCheckFragment) openLink("?product_sn=DUP00001");
        assertTrue(AppHost.waitFor(() -> page.popMenu != null, 20));
        ListView rows = page.popMenu.dialog.findViewById(R.id.list_view);
        assertEquals(2, rows.getAdapter().getCount());
        rows.getAdapter().getView(1, null, rows).performClick();
        page.popMenu.okButton.performClick();
        // the chosen product's machine type goes with the serial; its page names that product
        String chosen = (String) rows.getAdapter().getItem(1);
        assertTrue(AppHost.waitFor(() -> pageLoaded(page, "sn=DUP00001&mtm=" + chosen), 20));
    }

    @Test
    public void tabletShowsStatusAndDates() throws Exception {
        Fragment page = openTablet("HA0TAB11");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page.requireView()).contains("2030-09-19"), 20));
        List<String> shown = AppHost.texts(page.requireView());
        assertTrue(shown.toString(), shown.contains("In warranty"));
        assertTrue(shown.toString(), shown.contains("HA0TAB11"));
        assertTrue(shown.toString(), shown.contains("2024-09-20"));
    }

    @Test
    public void tabletShowsExpiredAndUnknownSerials() throws Exception {
        Fragment expired = openTablet("MP1XYZ99");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(expired.requireView()).contains("Out of warranty"), 20));
        assertTrue(AppHost.texts(expired.requireView()).contains("2021-05-31"));

        Fragment unknown = openTablet("ZZ000000");
        String notFound = unknown.getString(R.string.warranty_check_error_message);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(unknown.requireView()).contains(notFound), 20));
        assertEquals(View.VISIBLE, unknown.requireView().findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void tabletSerialOfTwoProductsShowsThePickedOne() throws Exception {
        Fragment page = openTablet("DUP00001");
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_view) != null, 20));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView rows = picker.findViewById(R.id.list_view);
        rows.getAdapter().getView(1, null, rows).performClick();
        picker.findViewById(R.id.btn_ok).performClick();
        // the second record is the Slate 11
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page.requireView()).contains("Slate 11"), 20));
    }

    @Test
    public void optionsOfAWarrantyResponseAreReadAsAnOption() {
        WarrantyCheck check = WarrantyCheckParser.parse("<wiOutputForm><wiOptions></wiOptions>"
                + "<machineInfo><serial>pf3abc12</serial></machineInfo></wiOutputForm>");
        assertEquals("PF3ABC12", check.machineInfo.serial);
        assertEquals(1, check.wiOptions.size());
        assertNotNull(check.wiOptions.get(0));
    }
}
