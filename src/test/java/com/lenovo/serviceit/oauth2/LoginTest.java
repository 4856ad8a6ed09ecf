/*
 * Signs in from the me tab's Sign in / Register link through LoginActivity and checks the results:
 * the account shown after sign-in, the guest label after sign-out from settings, the sign-out
 * question kept across recreation, a refused code offering retry, and a cancelled browser step.
 * tapSignIn checks the guest label, clicks it and builds LoginActivity from the intent that
 * MainActivity queued. AccountHost.signIn and browserStep then drive the browser redirect. Each
 * test gets a fresh server, and the server is stopped once after the class.
 */
package com.lenovo.serviceit.oauth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.me.UserCenterFragment;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountUtils;

/** Sign-in from the me tab through AppAuth and the web API's sign-in stand-in, and sign-out from settings. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private MainActivity main;
    private UserCenterFragment me;

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Before
    public void openMeTab() throws Exception {
        AccountHost.freshServer();
        main = AccountHost.mainScreen();
        // The me tab fragment is kept so tests can read its view after signing in and out.
        me = AccountHost.meTab(main);
    }

    /** The sign-in screen, opened by a tap on the me tab's "Sign in / Register". */
    private ActivityController<LoginActivity> tapSignIn() {
        TextView status = me.requireView().findViewById(R.id.tvSigninStatus);
        // The guest label is asserted first, so a test that starts signed in fails here rather
        // than later.
        assertEquals(main.getString(R.string.user_login_register), status.getText().toString());
        status.performClick();
        // The click only queues the start, so the test builds the sign-in screen itself from that
        // intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return AccountHost.loginScreen(intent);
    }

    @Test
    public void signInFromTheMeTabShowsTheAccount() throws Exception {
        ActivityController<LoginActivity> login = tapSignIn();
        AccountHost.signIn(login);
        // Sign-in completes asynchronously. LoginActivity finishing marks the end, after which the
        // login state and account are checked.
        assertTrue(AppHost.waitFor(() -> login.get().isFinishing(), 20));

        assertTrue(HelpApp.isLoggedIn());
        assertEquals("alex.doe@example.com", AccountUtils.getUserAccount());
        // The me tab updates in place, so the account email appears in the view already shown.
        assertTrue(AppHost.texts(me.requireView()).contains("alex.doe@example.com"));
    }

    @Test
    public void signOutFromSettingsShowsTheGuestAgain() throws Exception {
        ActivityController<LoginActivity> login = tapSignIn();
        AccountHost.signIn(login);
        assertTrue(AppHost.waitFor(() -> login.get().isFinishing(), 20));

        me.requireView().findViewById(R.id.ivSettings).performClick();
        Activity settings = AppHost.next(main, 5);
        settings.findViewById(R.id.llSignOut).performClick();
        // Sign-out asks for confirmation in a dialog, and tv_confirm accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppHost.waitFor(() -> !HelpApp.isLoggedIn(), 10));

        // One more idle lets the me tab redraw with the guest label after the login state changes.
        AppHost.idle(1);
        assertTrue(AppHost.texts(me.requireView()).contains(main.getString(R.string.user_login_register)));
    }

    @Test
    public void theSignOutQuestionStaysWhenItsScreenIsRecreated() throws Exception {
        ActivityController<LoginActivity> login = tapSignIn();
        AccountHost.signIn(login);
        assertTrue(AppHost.waitFor(() -> login.get().isFinishing(), 20));

        // the sign-out screen as LoginActivity opens it, recreated by a turn of the device
        ActivityController<LogoutActivity> logout =
                Robolectric.buildActivity(LogoutActivity.class, new Intent(main, LogoutActivity.class)).setup();
        // recreate destroys and rebuilds the activity as a rotation would. The confirmation text
        // must come back, the screen must not finish, and the user must stay signed in.
        logout.recreate();
        AppHost.idle(0);
        assertEquals(main.getString(R.string.lid_log_out), ((TextView) logout.get().findViewById(R.id.tv_confirm)).getText().toString());
        assertFalse(logout.get().isFinishing());
        assertTrue(HelpApp.isLoggedIn());
    }

    @Test
    public void aCodeTheServerRefusesOffersRetry() throws Exception {
        ActivityController<LoginActivity> login = tapSignIn();
        // Only the redirect's code parameter is replaced, with a value the server refuses. The
        // exchange then fails, and the screen shows the email-failure title instead of finishing.
        AccountHost.browserStep(login, redirect -> Uri.parse(redirect.toString().replaceAll("code=[^&]+", "code=forged")));
        TextView title = login.get().findViewById(R.id.tv_title);
        assertTrue(AppHost.waitFor(() -> main.getString(R.string.str_login_failed_by_email).equals(title.getText().toString()), 10));

        // The sign-in button turns into retry, and the screen stays open while the user is still
        // signed out.
        assertEquals(main.getString(R.string.retry), ((TextView) login.get().findViewById(R.id.btnSignIn)).getText().toString());
        assertFalse(login.get().isFinishing());
        assertFalse(HelpApp.isLoggedIn());
    }

    @Test
    public void backingOutOfTheBrowserClosesTheScreenSignedOut() throws Exception {
        ActivityController<LoginActivity> login = tapSignIn();
        // A null redirect means the browser step returned nothing. The screen finishes at once and
        // shows the cancelled toast without signing in.
        AccountHost.browserStep(login, redirect -> null);

        assertTrue(login.get().isFinishing());
        assertEquals(main.getString(R.string.str_login_cancelled), ShadowToast.getTextOfLatestToast());
        assertFalse(HelpApp.isLoggedIn());
    }
}
