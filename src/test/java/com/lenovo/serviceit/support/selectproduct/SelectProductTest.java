package com.lenovo.serviceit.support.selectproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DeviceInfoProvider;
import unnamed.PageType2;
import unnamed.SelectedProduct;
import unnamed.ServiceNavigator;

/** Job 5: choose the current product by its serial number from the select-product page. */
@RunWith(RobolectricTestRunner.class)
public class SelectProductTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    private static FragmentActivity openSelectProduct() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
        ServiceNavigator.startSimplePageWithTitleArgs(host, "Change", PageType2.SELECT_PRODUCT, bundle);
        return (FragmentActivity) AppHost.next(host, 5);
    }

    @Test
    public void serialSearchMakesTheProductCurrent() throws Exception {
        FragmentActivity page = openSelectProduct();
        page.findViewById(R.id.tvSearchHint).performClick();
        Activity search = AppHost.next(page, 5);
        EditText input = search.findViewById(R.id.etSearch);
        input.setText("PF3ABC12");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rvItems);
        assertTrue(AppHost.waitFor(() -> results.getChildCount() > 0, 20));
        assertTrue(AppHost.texts(results).contains("ProBook 14 Gen 3"));
        results.getChildAt(0).findViewById(R.id.btnAction).performClick();
        AppHost.idle(1);
        SelectedProduct current = new DeviceInfoProvider(page).getSelectedProduct();
        assertNotNull(current);
        assertEquals("laptops/probook-14-g3", current.ProductId);
        assertTrue(search.isFinishing());
        assertTrue(page.isFinishing());
    }
}
