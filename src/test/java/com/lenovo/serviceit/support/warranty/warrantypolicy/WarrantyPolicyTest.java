package com.lenovo.serviceit.support.warranty.warrantypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import unnamed.DeviceInfoProvider;
import unnamed.LocaleStorage;
import unnamed.SimplePageType;
import unnamed.SavedProduct;

/** Warranty policy: the policy PDFs of the chosen product, in the user's language, switchable by language. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyPolicyTest {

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

    static Activity openLink() throws Exception {
        Activity scheme = AppHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("help://lap/warrantypolicy")));
        // Returns whatever activity the link's activity starts next, within the limit of 5. That
        // may be the policy page or nothing shown at all.
        return AppHost.next(scheme, 5);
    }

    static String shown(WarrantyPolicyFragment page) {
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    @Test
    public void showsPolicyOfChosenProductInUsersLanguage() throws Exception {
        SavedProduct product = new SavedProduct();
        product.ProductId = "laptops/probook-14-g3";
        product.Name = "ProBook 14 Gen 3";
        // The product must be saved before the link opens, because the page picks its policies by
        // the selected product.
        new DeviceInfoProvider(RuntimeEnvironment.getApplication()).saveSelectedProduct(product);

        FragmentActivity activity = (FragmentActivity) openLink();
        WarrantyPolicyFragment page = (WarrantyPolicyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        // The PDF loads asynchronously, and with the US locale the first file shown is the English
        // one.
        assertTrue(AppHost.waitFor(() -> shown(page) != null && shown(page).endsWith("pcg-en.pdf"), 20));

        // the language menu lists one entry per policy of the product's brand; picking another language shows its PDF
        page.requireView().findViewById(R.id.ivSearch).performClick();
        assertEquals(2, page.languageAdapter.getCount());
        // The handler is called directly, with position 1 and id 1 naming the second language. The
        // parent and view are null because it is not called from a real list.
        page.onDropDownItemClick(null, null, 1, 1);
        assertTrue(shown(page).endsWith("pcg-de.pdf"));
    }

    @Test
    public void withoutProductAsksToChooseOneFirst() throws Exception {
        Activity activity = openLink();
        // Without a product, the link's activity finishes instead of showing a page.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The default of -1 makes a missing page extra fail the comparison with the SELECT_PRODUCT
        // value.
        assertEquals(SimplePageType.SELECT_PRODUCT.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", -1));
    }
}
