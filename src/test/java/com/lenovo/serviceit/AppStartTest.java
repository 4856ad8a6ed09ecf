/*
 * Robolectric tests that drive the app's start as a user would: launch, first-run pages, the main
 * screen's tabs, the saved locale and a deep link. AppHost plays the platform's part: it starts
 * each activity from the intent the app hands to startActivity and runs the looper, while a local
 * web API server answers the app's calls. Each test starts from a fresh application, so the
 * first-run path runs again in each test. The server is shared by all tests of the class.
 */
package com.lenovo.serviceit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lenovo.serviceit.portal.forum.ForumFragment;
import com.lenovo.serviceit.portal.home.HomePhoneTabFragment;
import com.lenovo.serviceit.portal.me.UserCenterFragment;
import com.lenovo.serviceit.portal.service.SupportServiceHomeFragment;
import com.lenovo.serviceit.portal.shop.ShopTabFragment;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.router.SimpleNavActivity;
import com.lenovo.serviceit.start.SchemeActivity;
import com.lenovo.serviceit.start.SplashActivity;
import com.lenovo.serviceit.start.WelcomeActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.warranty.warrantypolicy.WarrantyPolicyFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import unnamed.LocaleStorage;

/** The app's start chain, its first run and its deep links, through the launcher as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Must run before any activity starts, because the app keeps the first base URL it
        // receives.
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /** First run up to the country and language page, with the terms agreed to. */
    private static Activity firstRunPage() throws Exception {
        // Follows the splash and intermediate screens until the first-run page is shown. It fails
        // if that page is not reached within 20 seconds.
        Activity page = AppHost.followTo(AppHost.launch(), SimpleActivity.class, 20);
        ((CompoundButton) page.findViewById(R.id.cbTerms)).setChecked(true);
        return page;
    }

    @Test
    public void startReachesMainScreenWithItsFiveTabs() throws Exception {
        Activity page = firstRunPage();
        // Keeps the offered country and language instead of picking one.
        page.findViewById(R.id.btn_set_default_local).performClick();
        MainActivity main = AppHost.followTo(page, MainActivity.class, 20);

        BottomNavigationView nav = main.findViewById(R.id.navBottom);
        Menu menu = nav.getMenu();
        // Exactly five tabs; a menu with more or fewer items fails here.
        assertEquals(5, menu.size());
        int[] ids = {R.id.homeTabFragment, R.id.shopTabFragment, R.id.serviceTabFragment, R.id.forumFragment, R.id.userCenterFragment};
        // on a device of another maker (as under Robolectric) the main screen is in its "sit" mode
        List<Class<?>> shown = Arrays.asList(HomePhoneTabFragment.class, ShopTabFragment.class, SupportServiceHomeFragment.class,
                ForumFragment.class, UserCenterFragment.class);
        // Selects each tab in turn and checks that the matching fragment, found by its class's
        // simple name as tag, is added and visible.
        for (int i = 0; i < ids.length; i++) {
            assertTrue(menu.findItem(ids[i]).isVisible());
            nav.setSelectedItemId(ids[i]);
            // Gives the fragment transaction time to run before the lookup.
            AppHost.idle(1);
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag(shown.get(i).getSimpleName());
            assertNotNull(shown.get(i).getSimpleName() + " in " + main.getSupportFragmentManager().getFragments(), tab);
            assertTrue(tab.isVisible());
        }
    }

    @Test
    public void firstRunAsksCountryAndLanguageAndKeepsTheChoice() throws Exception {
        Activity page = firstRunPage();
        page.findViewById(R.id.btn_select_local).performClick();
        SimpleNavActivity picker = AppHost.followTo(page, SimpleNavActivity.class, 10);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // The country list is loaded from the web API, so the test waits for the row instead of
        // reading it at once.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Germany"), 20));
        AppHost.tapRow(list, "Germany");
        picker.findViewById(R.id.tvActionDone).performClick();
        // Lets the picker move on to its language page before the list is read again.
        AppHost.idle(1);
        RecyclerView languages = picker.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(languages).contains("de-DE"), 10));
        AppHost.tapRow(languages, "de-DE");
        picker.findViewById(R.id.tvActionDone).performClick();
        AppHost.followTo(picker, MainActivity.class, 20);
        // Choosing "de-DE" stores the country as "DE" and the language as "de", split from the
        // tag.
        assertEquals("DE", LocaleStorage.getSavedCountry());
        assertEquals("de", LocaleStorage.getSavedLanguage());

        // The next start goes from the welcome screen straight to the main screen.
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity welcome = AppHost.next(splash, 5);
        assertTrue(welcome instanceof WelcomeActivity);
        assertTrue(AppHost.next(welcome, 10) instanceof MainActivity);
    }

    @Test
    public void deepLinkOpensItsPage() throws Exception {
        Activity scheme = AppHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("help://lap/warrantypolicy")));
        assertTrue(scheme instanceof SchemeActivity);
        assertTrue(scheme.isFinishing());
        FragmentActivity page = (FragmentActivity) AppHost.next(scheme, 5);
        assertTrue(page instanceof SimpleActivity);
        // The target page hosts its content fragment in fm_container; the link's path selects
        // WarrantyPolicyFragment.
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        assertTrue(shown instanceof WarrantyPolicyFragment);
    }
}
