package com.lenovo.serviceit.support.iws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.databinding.FragmentIwsBinding;
import com.lenovo.serviceit.databinding.LayoutListviewSearchTitleBinding;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.ProductNavigator;

/** International warranty service: where the product gets service abroad, by country, with helpful resources. */
@RunWith(RobolectricTestRunner.class)
public class IwsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountHost.freshServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /**
     * Searches only the child fragments of the activity's top-level fragments, not the top-level
     * ones themselves and nothing deeper. It returns the first instance of type it finds.
     */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return type.cast(f);
                }
            }
        }
        // When nothing matches, the test fails here, and the message lists the top-level fragments
        // so it shows where the search looked.
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    @Test
    public void purchaseCountryListsSupportAndOtherCountriesCanBePicked() throws Exception {
        ServicePages.selectProduct("PF3ABC12", "laptops/probook-14-g3", "PCG");
        FragmentActivity activity = ServicePages.open(a -> ProductNavigator.navigate(a, "help://lap/iwslookup"));
        IwsFragment iws = page(activity, IwsFragment.class);
        FragmentIwsBinding binding = (FragmentIwsBinding) iws.getBinding();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(binding.lvItems).contains("+1 555 0199"), 20));
        // Before any pick, the region reads United States and the helpful resources card is shown
        // beside the support numbers.
        assertEquals("United States", binding.tvRegion.getText().toString());
        assertEquals(View.VISIBLE, binding.cvHelpfulResource.getVisibility());

        // Tapping the region opens the country filter inside the same activity, where page can
        // find it as a child fragment.
        binding.tvRegion.performClick();
        AppHost.idle(1);
        IwsFilterCountriesFragment filter = page(activity, IwsFilterCountriesFragment.class);
        ListView countries = ((LayoutListviewSearchTitleBinding) filter.getBinding()).listView;
        assertTrue(AppHost.waitFor(() -> AppHost.texts(countries).contains("Germany"), 20));
        ((LayoutListviewSearchTitleBinding) filter.getBinding()).searchTitleLayout.searchInput.setText("germ");
        AppHost.idle(1);
        assertEquals(1, countries.getAdapter().getCount());
        countries.performItemClick(countries.getChildAt(0), 0, 0);
        AppHost.idle(1);
        // The lookup is fetched again after the pick instead of reusing iws, and it must reload
        // with the picked country's number and name.
        IwsFragment back = page(activity, IwsFragment.class);
        FragmentIwsBinding again = (FragmentIwsBinding) back.getBinding();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(again.lvItems).contains("+49 30 5550199"), 20));
        assertEquals("Germany", again.tvRegion.getText().toString());
    }

    @Test
    public void helpfulResourcesListTheAppsOwnPages() throws Exception {
        ServicePages.selectProduct("PF3ABC12", "laptops/probook-14-g3", "PCG");
        FragmentActivity activity = ServicePages.open(a -> ProductNavigator.navigate(a, "help://lap/iwslookup"));
        FragmentIwsBinding binding = (FragmentIwsBinding) page(activity, IwsFragment.class).getBinding();
        assertTrue(AppHost.waitFor(() -> binding.cvHelpfulResource.getVisibility() == View.VISIBLE, 20));
        assertEquals("Helpful resources", binding.tvHelpful.getText().toString());
        binding.cvHelpfulResource.performClick();
        AppHost.idle(1);
        // page throws when the helpful fragment is missing, so this call alone checks that the tap
        // opened it.
        page(activity, IwsHelpfulFragment.class);
        View screen = activity.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).contains("Find a service provider"), 10));
        // a web link (the warranty policy page) is left out
        assertFalse(AppHost.texts(screen).contains("Warranty policy"));
    }

    /** The brand that picks the flow is the selected product's, as is the serial, whatever this device is; a Think link opens the same page. */
    @Test
    public void selectedThinkProductListsItsServiceCountries() throws Exception {
        // This product carries the TPG group code and is opened by the iwslookupthink link; its
        // list must show both a country and the Depot service type.
        ServicePages.selectProduct("TP7WKS15", "laptops/workstation-15", "TPG");
        FragmentActivity activity = ServicePages.open(a -> ProductNavigator.navigate(a, "help://lap/iwslookupthink"));
        FragmentIwsBinding binding = (FragmentIwsBinding) page(activity, IwsFragment.class).getBinding();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(binding.lvItems).containsAll(List.of("United States", "Depot")), 20));
    }

    @Test
    public void productWithoutServiceAbroadIsSaidSo() throws Exception {
        // For this product with the DCG group code, the empty view must carry the not-supported
        // text instead of a list.
        ServicePages.selectProduct("J300SRV1", "servers/rack-sr250", "DCG");
        FragmentActivity activity = ServicePages.open(a -> ProductNavigator.navigate(a, "help://lap/iwslookup"));
        FragmentIwsBinding binding = (FragmentIwsBinding) page(activity, IwsFragment.class).getBinding();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(binding.emptyView)
                .contains("This product is not supported in the selected country."), 20));
    }

    @Test
    public void countryRowsStillDrawWhenNoNewListCame() throws Exception {
        ServicePages.selectProduct("TP7WKS15", "laptops/workstation-15", "TPG");
        FragmentActivity activity = ServicePages.open(a -> ProductNavigator.navigate(a, "help://lap/iwslookupthink"));
        IwsFragment iws = page(activity, IwsFragment.class);
        FragmentIwsBinding binding = (FragmentIwsBinding) iws.getBinding();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(binding.lvItems).contains("Depot"), 20));
        // Clearing the data source after the rows loaded must not lose them: getView for row 0
        // with no recycled view still has to draw Depot.
        iws.thinkAdapter.setDataSource(null);
        assertTrue(AppHost.texts(iws.thinkAdapter.getView(0, null, binding.lvItems)).contains("Depot"));
    }
}
