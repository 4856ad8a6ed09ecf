/*
 * Tests the select-product page, which makes a product the current one stored for the device.
 * openSelectProduct starts it from a bare activity titled Change, with SELECT_PRODUCT_COME_FROM
 * set to 1. The tests search by serial number in a separate search page and pick a product through
 * the catalogue's type, series and product lists. They also check that an empty or unknown number
 * selects nothing. A last test checks the product list when a sign-in renewal fails after its page
 * is destroyed. After each flow, DeviceInfoProvider reads back which product became current.
 */
package com.lenovo.serviceit.support.selectproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.DeviceInfoProvider;
import unnamed.Product;
import unnamed.Resource;
import unnamed.SimplePageType;
import unnamed.SelectedProduct;
import unnamed.ServiceNavigator;

/** The select-product page makes a product current: found by serial number, or picked in the catalogue (kept in the history). */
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
        // The Change page gets SELECT_PRODUCT_COME_FROM as 1; the Add page started later in the
        // catalogue test gets no arguments.
        bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
        ServiceNavigator.startSimplePageWithTitleArgs(host, "Change", SimplePageType.SELECT_PRODUCT, bundle);
        return (FragmentActivity) AppHost.next(host, 5);
    }

    @Test
    public void serialSearchMakesTheProductCurrent() throws Exception {
        FragmentActivity page = openSelectProduct();
        // The search hint opens the serial search as its own activity.
        page.findViewById(R.id.tvSearchHint).performClick();
        Activity search = AppHost.next(page, 5);
        EditText input = search.findViewById(R.id.etSearch);
        input.setText("PF3ABC12");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rvItems);
        // Waits until the stub's answer has filled at least one result row.
        assertTrue(AppHost.waitFor(() -> results.getChildCount() > 0, 20));
        assertTrue(AppHost.texts(results).contains("ProBook 14 Gen 3"));
        // The first row's action button chooses that product.
        results.getChildAt(0).findViewById(R.id.btnAction).performClick();
        AppHost.idle(1);
        // A new DeviceInfoProvider on the page reads back the stored current product.
        SelectedProduct current = new DeviceInfoProvider(page).getSelectedProduct();
        assertNotNull(current);
        assertEquals("laptops/probook-14-g3", current.ProductId);
        // Choosing a product finishes both the search activity and the select-product page that
        // started it.
        assertTrue(search.isFinishing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aProductPickedInTheCatalogueBecomesCurrent() throws Exception {
        FragmentActivity page = openSelectProduct();
        page.findViewById(R.id.pc).performClick();
        // The click starts the catalogue as the next activity.
        FragmentActivity catalogue = (FragmentActivity) AppHost.next(page, 5);
        ListView types = catalogue.findViewById(R.id.listView);
        assertTrue(AppHost.waitFor(() -> types.getCount() > 0, 10));
        // Lets queued work run so the first row exists as a child view before it is clicked.
        AppHost.idle(0);
        // Clicks position 0, the first product type.
        types.performItemClick(types.getChildAt(0), 0, 0);
        // the series and then the first series' products are loaded, the first one chosen
        View add = catalogue.findViewById(R.id.addProductButton);
        // The add button is enabled once a product is chosen, so this waits for both the series
        // and the product loads.
        assertTrue(AppHost.waitFor(add::isEnabled, 10));
        assertTrue(AppHost.texts(catalogue.findViewById(R.id.subSeriesView)).contains("Gamer 16 Pro"));
        add.performClick();
        AppHost.idle(1);
        // The added product is now the current one.
        assertEquals("laptops/gamer-16-pro", new DeviceInfoProvider(page).getSelectedProduct().ProductId);
        assertTrue(catalogue.isFinishing());

        // the pick is kept in the history that the add-a-product page offers
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This page is started without the SELECT_PRODUCT_COME_FROM argument and lists earlier
        // picks.
        ServiceNavigator.startSimplePageWithTitle(host, "Add", SimplePageType.SELECT_PRODUCT);
        FragmentActivity addPage = (FragmentActivity) AppHost.next(host, 5);
        RecyclerView history = addPage.findViewById(R.id.rvProductList);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(history).contains("Gamer 16 Pro"), 5));
    }

    @Test
    public void anUnknownNumberGetsTheNoResultDialogAndAnEmptySearchIsIgnored() throws Exception {
        FragmentActivity page = openSelectProduct();
        page.findViewById(R.id.tvSearchHint).performClick();
        Activity search = AppHost.next(page, 5);
        EditText input = search.findViewById(R.id.etSearch);
        // Searching with the box still empty must not show any dialog.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle(1);
        // No dialog has been shown during this test, so the latest dialog is still null.
        assertNull(ShadowDialog.getLatestDialog());

        input.setText("ZZ000000");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The poll reads the latest dialog afresh each time; it must be showing and contain the
        // no-result text.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(search.getString(R.string.search_no_result)), 20));
        // The unknown number made no product current.
        assertNull(new DeviceInfoProvider(page).getSelectedProduct());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void productListLeftWhileItsSignInIsRenewedStaysClosedWhenTheRenewalFails() throws Exception {
        MainActivity main = AccountHost.mainScreen();
        // Signing in through the me tab leaves the app holding tokens that the fresh stub below
        // does not know.
        AccountHost.signInFromMeTab(main, AccountHost.meTab(main));
        // a fresh web API knows none of the app's tokens, so the renewal is refused
        AccountHost.freshServer();
        Bundle bundle = new Bundle();
        bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
        ServiceNavigator.startSimplePageWithTitleArgs(main, "Change", SimplePageType.SELECT_PRODUCT, bundle);
        // The simple activity is built from the intent the navigator queued, so it gets the same
        // arguments; setup takes it through creation to resumed.
        ActivityController<SimpleActivity> page = Robolectric.buildActivity(SimpleActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ProductListFragment products = new ProductListFragment();
        products.setArguments(bundle);
        // commitNow adds the fragment at once, so its view and view model exist before the error
        // is pushed.
        page.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, products).commitNow();
        // the user's products are answered with the sign-in expired, and the user leaves before
        // the renewal answers
        ((MutableLiveData<Resource<List<Product>>>) products.viewModel.getProductList())
                .setValue(Resource.error(540, "0540", "token invalid"));
        // Pausing, stopping and destroying in order mimics the user leaving before the renewal
        // answers.
        page.pause().stop().destroy();
        // the failure shows the sign-in empty state in place of the list
        assertTrue(AppHost.waitFor(() -> products.getBinding().recyclerView.getVisibility() == View.GONE, 10));
    }
}
