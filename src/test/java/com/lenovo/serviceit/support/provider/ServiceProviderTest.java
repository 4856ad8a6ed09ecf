/*
 * Runs the service-provider page under Robolectric against a web API stub that is reset once for
 * the class. open starts the page, feeds the shadow location manager a fixed GPS position, and
 * then answers the page's fine-location request. It grants or refuses that request as the caller
 * asks, and returns the fragment that ends up shown. One test checks the listed providers when
 * location is allowed; the other checks the error view when it is refused.
 */
package com.lenovo.serviceit.support.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ServiceNavigator;

/** Service providers: those within the chosen distance of the device's position, on the map and in the list. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProviderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class, so both tests share the same stub server state.
        AccountHost.freshServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /** Opens the page; the device knows its position; the user answers the location permission prompt. */
    private static ServiceProviderFragment open(boolean allow) throws Exception {
        // The returned activity is the one that made the location permission request read below.
        FragmentActivity page = ServicePages.open(ServiceNavigator::openServiceProvider);
        LocationManager manager = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        // A fixed fix at latitude 35.78 and longitude -78.64, stamped with the current time rather
        // than left at zero.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.78);
        here.setLongitude(-78.64);
        here.setTime(System.currentTimeMillis());
        // Location and the GPS provider are switched on in the shadow before the fix is simulated,
        // so the manager accepts it.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);

        // The page must already have asked; with no request on record, reading
        // requestedPermissions throws.
        ShadowActivity.PermissionsRequest prompt = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, prompt.requestedPermissions[0]);
        // Granting in the application shadow keeps later permission checks consistent with the
        // answer delivered below; a refusal leaves it ungranted.
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // The answer reuses the request's own code and permission array, so the page's handler can
        // match it to its request.
        page.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Lets queued main-looper work run before the shown fragment is looked up.
        AppHost.idle(1);
        return ServicePages.shown(page, ServiceProviderFragment.class);
    }

    @Test
    public void providersNearThePositionAreListed() throws Exception {
        ServiceProviderFragment providers = open(true);
        View list = providers.getBinding().providerInfo;
        // On failure the message lists every text in the fragment, showing what appeared in place
        // of the provider name.
        assertTrue(AppHost.texts(providers.requireView()).toString(),
                AppHost.waitFor(() -> AppHost.texts(list).contains("Downtown Service Center"), 20));
        assertEquals(View.GONE, providers.getBinding().errorView.getVisibility());
    }

    @Test
    public void refusedLocationOffersPlaceSearch() throws Exception {
        ServiceProviderFragment providers = open(false);
        View error = providers.getBinding().errorView;
        // With the permission refused, the error view is visible and carries the no-location
        // string.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(AppHost.texts(error).contains(providers.getString(R.string.service_provider_no_location)));
    }
}
