/*
 * Checks the me tab's two-level menu, where a category list sets what the tile list beside it
 * shows, and checks the pages those tiles open. Before each test AccountHost gives a fresh server
 * and a main screen, and after each test the server is stopped, so no state carries over between
 * tests. The first category's tiles show without any tap. A tile that needs a signed-in user sends
 * a guest to LoginActivity.
 */
package com.lenovo.serviceit.portal.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.oauth2.LoginActivity;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.SimplePageType;

/** The me tab: its menu from the web API stand-in, and the pages its entries open. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Set anew before each test by openApp.
     */
    private MainActivity main;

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
     * requireView throws if the fragment has no view yet.
     */
    private RecyclerView list(UserCenterFragment me, int id) {
        return me.requireView().findViewById(id);
    }

    @Test
    public void aCategoryShowsItsTilesAndATileOpensItsPage() throws Exception {
        UserCenterFragment me = AccountHost.meTab(main);
        RecyclerView categories = list(me, R.id.rvFirstLevel);
        RecyclerView tiles = list(me, R.id.rvSecondLevel);
        // The whole category list must match in order. The tiles, belonging to the first category,
        // are then read at once without waiting.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(categories).equals(Arrays.asList("My account", "Orders")), 10));
        assertEquals(Arrays.asList("Viewing history", "Addresses", "My products"), AppHost.texts(tiles));

        AppHost.tapRow(categories, "Orders");
        assertEquals(Arrays.asList("Purchases", "Wallet"), AppHost.texts(tiles));

        AppHost.tapRow(categories, "My account");
        AppHost.tapRow(tiles, "Viewing history");
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        // Compares the hosted fragment's class with the class that SimplePageType maps to this
        // history page.
        assertEquals(SimplePageType.USER_HISTORY_PRODUCT.getClz(),
                page.getSupportFragmentManager().findFragmentById(R.id.fm_container).getClass());
        // the page has its own toolbar, so the router shows none
        assertEquals(View.GONE, ((SimpleActivity) page).toolbar.getVisibility());
    }

    @Test
    public void aSignedInPageAsksAGuestToSignIn() throws Exception {
        UserCenterFragment me = AccountHost.meTab(main);
        RecyclerView tiles = list(me, R.id.rvSecondLevel);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(tiles).contains("Addresses"), 10));

        // With no user signed in, this tile starts the login activity instead of its page, so the
        // intent is read rather than followed.
        AppHost.tapRow(tiles, "Addresses");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
