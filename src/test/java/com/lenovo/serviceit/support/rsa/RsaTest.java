/*
 * Checks the remote support authorisation page for a selected product against a freshly reset web
 * API stub. query makes a product current by serial, product id and brand, then opens the page
 * through its help link. It checks that the serial is offered among the query options and presses
 * query. One test expects the stub to answer with a model, serial and date; the other expects a
 * no-result toast.
 */
package com.lenovo.serviceit.support.rsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentRsaBinding;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ProductNavigator;

/** Remote support authorisation: the model and the date until which the selected product's software may be serviced. */
@RunWith(RobolectricTestRunner.class)
public class RsaTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountHost.freshServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    private static FragmentRsaBinding query(String serial, String productId, String brand) throws Exception {
        ServicePages.selectProduct(serial, productId, brand);
        FragmentActivity page = ServicePages.open(a -> ProductNavigator.navigate(a, "help://lap/rsa"));
        RsaFragment rsa = ServicePages.shown(page, RsaFragment.class);
        FragmentRsaBinding binding = (FragmentRsaBinding) rsa.getBinding();
        // Any option text containing the serial passes, so the product selected above must already
        // be offered before the query is sent; the failure message lists all option texts.
        assertTrue(AppHost.texts(binding.rvQueryOptions).toString(), AppHost.texts(binding.rvQueryOptions).stream().anyMatch(t -> t.contains(serial)));
        binding.btnQuery.performClick();
        // Lets the click's queued work start before the binding is returned to the test.
        AppHost.idle(1);
        return binding;
    }

    @Test
    public void selectedProductShowsItsModelAndDate() throws Exception {
        FragmentRsaBinding binding = query("ZY22G5PH", "phones/phone-g5", "MOTO");
        assertTrue(AppHost.waitFor(() -> binding.layoutResult.getVisibility() == View.VISIBLE, 20));
        assertEquals("XT2343-2", binding.tvModelName.getText().toString());
        assertEquals("ZY22G5PH", binding.tvSn.getText().toString());
        // Only the year is checked, so the assertion does not depend on how the date is formatted.
        assertTrue(binding.tvAvailTime.getText().toString(), binding.tvAvailTime.getText().toString().contains("2024"));
        // After a successful answer the query button is disabled.
        assertFalse(binding.btnQuery.isEnabled());
    }

    @Test
    public void productWithoutSoftwareGetsNoResult() throws Exception {
        FragmentRsaBinding binding = query("PF3ABC12", "laptops/probook-14-g3", "PCG");
        // Waits until any toast has appeared, then requires it to be the no-result message while
        // the result layout stays gone.
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20));
        assertEquals(binding.getRoot().getContext().getString(R.string.search_no_result), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.layoutResult.getVisibility());
    }
}
