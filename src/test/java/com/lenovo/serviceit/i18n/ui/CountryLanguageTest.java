/*
 * Drives the country and language picker in settings and checks each outcome. A new pair is saved
 * in LocaleStorage, becomes the default Locale, restarts MainActivity with PARAM_LOCAL_CHANGE set,
 * and resends the push token under switchCountryLanguage. Picking the current pair restarts
 * MainActivity without the flag and sends nothing. Brazil first shows StoreTipDialog. China is
 * refused with a toast and starts nothing. Setup opens the picker from the me tab's settings, so
 * each test begins with pick().
 */
package com.lenovo.serviceit.i18n.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import unnamed.LocaleStorage;

/** Changing the country or language from settings (the first run's choice is AppStartTest's). */
@RunWith(RobolectricTestRunner.class)
public class CountryLanguageTest {

    private MainActivity main;
    /**
     * The settings page. pick() reads the country list and then the language list from its
     * recyclerView.
     */
    private Activity page;

    @Before
    public void openCountries() throws Exception {
        AccountHost.freshServer();
        main = AccountHost.mainScreen();
        AccountHost.meTab(main).requireView().findViewById(R.id.ivSettings).performClick();
        // Waits up to 5 for the settings activity that the tap started.
        page = AppHost.next(main, 5);
        page.findViewById(R.id.llCountryLanguage).performClick();
        AppHost.idle(1);
    }

    @After
    public void stopServer() {
        // The server is per test here: freshServer starts it in setup and this stops it.
        WebApiServer.stop();
    }

    /** Taps the row that shows the text, then the page's done button. */
    private void pick(String row) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Rows come from the server and may not be shown yet. waitFor fails the test if the row
        // never appears.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains(row), 10));
        AppHost.tapRow(list, row);
        // Done confirms the row. After the country step the same page lists languages, so tests
        // call pick again for the language.
        page.findViewById(R.id.tvActionDone).performClick();
        AppHost.idle(1);
    }

    /** The main screen that the switch restarts, with its "locale changed" flag. */
    private boolean restartedWithChange() {
        // A one-element array lets the polling lambda hand back the intent it took.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each queued start as it returns it, so polling stops at
        // the first start, which must be MainActivity.
        assertTrue(AppHost.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // A missing extra reads as false, the same as an unchanged locale.
        return next[0].getBooleanExtra("PARAM_LOCAL_CHANGE", false);
    }

    private static boolean tokenSentFor(String scenario) {
        // Serves both outcomes: true once the server has seen the scenario, false when it is still
        // absent after the wait of 5.
        return AppHost.waitFor(() -> WebApiServer.received("pushTokens").contains(scenario), 5);
    }

    @Test
    public void aNewCountryAndLanguageAreKeptAndThePushTokenSentAgain() {
        pick("Germany");
        pick("de-DE");

        assertTrue(restartedWithChange());
        assertEquals("DE", LocaleStorage.getSavedCountry());
        assertEquals("de", LocaleStorage.getSavedLanguage());
        // The choice also changes the process's default Locale, not only the saved values.
        assertEquals(new Locale("de", "DE"), Locale.getDefault());
        assertTrue(tokenSentFor("switchCountryLanguage"));
    }

    @Test
    public void theSameCountryAndLanguageChangeNothing() {
        pick("United States");
        pick("en-US");

        // Even the unchanged pair restarts MainActivity, but without the change flag.
        assertFalse(restartedWithChange());
        assertEquals("US", LocaleStorage.getSavedCountry());
        assertFalse(tokenSentFor("switchCountryLanguage"));
    }

    @Test
    public void aCountryWithoutAShopAsksBeforeSwitching() {
        pick("Brazil");
        pick("pt-BR");
        Dialog tip = ShadowDialog.getLatestDialog();
        // The tip must be showing before the switch happens. Ignoring it goes on with the switch
        // and the restart.
        assertTrue(tip instanceof StoreTipDialog && tip.isShowing());

        tip.findViewById(R.id.tvIgnore).performClick();
        assertTrue(restartedWithChange());
        assertEquals("BR", LocaleStorage.getSavedCountry());
    }

    @Test
    public void aCountryWithoutServiceIsRefused() {
        pick("China");

        // China stops at the country step: a toast, the country list still in place, and no
        // activity started.
        assertEquals(page.getString(R.string.service_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(page.findViewById(R.id.recyclerView)).contains("Germany"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
