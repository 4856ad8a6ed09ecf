/*
 * Checks the service tab's list of categories and options, and the page each option opens. Each
 * test opens the main screen with ServicePages.main, selects the tab's bottom-bar item and waits
 * for "Warranty check" to show. Row names are read from the adapter's data rather than from views,
 * so rows off screen count too. One server serves the class. failedLoadOffersRetry stops it and
 * then starts a fresh one before tapping Retry.
 */
package com.lenovo.serviceit.portal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentIwsBinding;
import com.lenovo.serviceit.portal.pop.activity.ProofOfPurchaseActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;
import com.lenovo.serviceit.support.diagnose.activity.DiagnoseActivity;
import com.lenovo.serviceit.support.diagnose.fragment.DeviceUsageFragment;
import com.lenovo.serviceit.support.iws.IwsFragment;
import com.lenovo.serviceit.support.provider.ServiceProviderFragment;
import com.lenovo.serviceit.support.warranty.warrantypolicy.WarrantyPolicyFragment;
import com.lenovo.serviceit.support.warrantypromotion.WarrantyPromotionMainFragment;
import com.lenovo.serviceit.supportweb.XWebFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CatalogProduct;
import unnamed.ItemBinder;
import unnamed.ServiceItem;

/** The service tab: its categories and options from the web API, each option opening its page. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

    /**
     * A single server is shared by all tests, and it is stopped after the last one.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AccountHost.freshServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Test
    public void tabListsServicesAndOpensTheChosenOne() throws Exception {
        // Selecting the item switches tabs just as a tap on the bottom bar would.
        MainActivity main = ServicePages.main();
        ((BottomNavigationView) main.findViewById(R.id.navBottom)).setSelectedItemId(R.id.serviceTabFragment);
        AppHost.idle(1);
        RecyclerView list = main.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Warranty check"), 20));
        // a header row per category, then its options (a category without options has none)
        List<String> rows = rows(main);
        // Category headers and their options come in adapter order, and the list includes rows
        // that are not yet laid out.
        assertEquals(Arrays.asList("Warranty", "Warranty check", "Warranty policy", "Upgrade warranty", "Proof of purchase",
                "International warranty service",                "Repair", "Repair status", "Service providers", "Device", "Hardware diagnostics", "Device usage",
                "Promotions", "Warranty promotion", "Contact us", "Click to call", "Chat", "Call us", "E-mail us"), rows);

        // each option opens its page (the app's own help:// links among them)
        Object[][] pages = {{"Service providers", ServiceProviderFragment.class}, {"Warranty policy", WarrantyPolicyFragment.class},
                {"Upgrade warranty", XWebFragment.class}, {"Proof of purchase", ProofOfPurchaseActivity.class},
                {"Hardware diagnostics", DiagnoseActivity.class}, {"Device usage", DeviceUsageFragment.class},
                {"Warranty promotion", WarrantyPromotionMainFragment.class}};
        // For each option, the test scrolls to its index in rows, idles so the row is laid out,
        // then taps it. An expected Activity subclass is compared with the opened activity itself.
        // Any other class is compared with the fragment in fm_container, and the option's name is
        // the failure message.
        for (Object[] option : pages) {
            list.scrollToPosition(rows.indexOf(option[0]));
            AppHost.idle(1);
            AppHost.tapRow(list, (String) option[0]);
            FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
            Object shown = Activity.class.isAssignableFrom((Class<?>) option[1]) ? page
                    : page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
            assertEquals((String) option[0], option[1], shown.getClass());
        }
        // international warranty service opens its navigation page, titled with the row's name
        list.scrollToPosition(rows.indexOf("International warranty service"));
        AppHost.idle(1);
        AppHost.tapRow(list, "International warranty service");
        FragmentActivity iws = (FragmentActivity) AppHost.next(main, 5);
        AppHost.idle(1);
        // The international warranty page hosts a NavHostFragment, and its primary navigation
        // fragment is the IwsFragment whose toolbar title is checked.
        NavHostFragment host = (NavHostFragment) iws.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        IwsFragment page = (IwsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("International warranty service", String.valueOf(((FragmentIwsBinding) page.getBinding()).toolbar.getTitle()));
    }

    @Test
    public void theListFollowsTheSelectedProductsBrand() throws Exception {
        MainActivity main = ServicePages.main();
        ((BottomNavigationView) main.findViewById(R.id.navBottom)).setSelectedItemId(R.id.serviceTabFragment);
        RecyclerView list = main.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Warranty check"), 20));
        // Selecting a product with brand "MOTO" keeps "Device usage" but drops "Warranty
        // promotion". Selecting one with brand "TPG" brings it back.
        main.onProductSelected(product("phones/phone-g5", "MOTO"));
        assertTrue(AppHost.waitFor(() -> rows(main).contains("Device usage") && !rows(main).contains("Warranty promotion"), 20));
        // a Think laptop gets a laptop's services too
        main.onProductSelected(product("laptops/workstation-15", "TPG"));
        assertTrue(AppHost.waitFor(() -> rows(main).contains("Warranty promotion"), 20));
    }

    /**
     * Only ID and Brand are set, and every other field keeps its default.
     */
    private static CatalogProduct product(String id, String brand) {
        CatalogProduct product = new CatalogProduct();
        product.ID = id;
        product.Brand = brand;
        return product;
    }

    /** The names of the list's rows, loaded or not yet shown. */
    private static List<String> rows(MainActivity main) {
        // The tab is found by its tag. Adapter entries whose data is not a ServiceItem are
        // skipped.
        SupportServiceHomeFragment tab = (SupportServiceHomeFragment) main.getSupportFragmentManager().findFragmentByTag("SupportServiceHomeFragment");
        List<String> rows = new ArrayList<>();
        for (ItemBinder row : tab.itemsAdapter.getData()) {
            if (row.data instanceof ServiceItem) {
                rows.add(((ServiceItem) row.data).getName());
            }
        }
        return rows;
    }

    @Test
    public void failedLoadOffersRetry() throws Exception {
        MainActivity main = ServicePages.main();
        // Stopping the server before the tab opens makes its load fail. A "Retry" text then shows
        // somewhere in the window, and the list stays empty.
        WebApiServer.stop();
        ((BottomNavigationView) main.findViewById(R.id.navBottom)).setSelectedItemId(R.id.serviceTabFragment);
        RecyclerView list = main.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main.getWindow().getDecorView()).contains("Retry"), 20));
        assertTrue(AppHost.texts(list).isEmpty());

        // A fresh server is up before Retry is tapped, so the reload fills the list.
        AccountHost.freshServer();
        find(main.getWindow().getDecorView(), "Retry").performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Warranty check"), 20));
    }

    private static View find(View view, String text) {
        // Skips views that are not VISIBLE, together with all their children. The search is
        // depth-first and returns the first TextView whose text equals the given text exactly, or
        // null if there is none.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
