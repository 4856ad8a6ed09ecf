/*
 * Runs the app under Robolectric against a local web API server and follows push messaging from
 * start to end. A notification message handed to MyFirebaseMessagingService must be posted as
 * notification 1, and its content intent must open MainActivity with the URI_ACTION extra. A
 * data-only message must post nothing. The new-token service that runs when the first-run country
 * is chosen must get its stored token to the server with the switchCountryLanguage scenario. A
 * registration made before any token exists must send nothing. One server serves the whole class,
 * and the Firebase instances are cleared before each test.
 */
package com.lenovo.serviceit.firebase.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.router.SimpleNavActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HelpPreferences;

/** A push message becomes a notification that opens the main screen; the push token reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The server must be running before any test launches the app, because every assertion on
     * received pushTokens reads what this server recorded.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Stops the shared server once, after every test of the class has run.
        WebApiServer.stop();
    }

    @Before
    public void newProcess() {
        // FirebaseApp lives as long as the process; each test is a new process with a new application
        FirebaseApp.clearInstancesForTest();
    }

    /** Hands a message to the app's messaging service as the push service does. */
    private static void deliver(RemoteMessage message) {
        // The service reads a message from an ACTION_MESSAGING_EVENT intent whose extras are the
        // message's bundle. startCommand(0, 1) then delivers it with no flags and start id 1.
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(message.toBundle());
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aPushIsShownAndOpensTheMainScreen() throws Exception {
        AccountHost.mainScreen();
        deliver(new RemoteMessage.Builder("app").setNotification("Warranty news", "Your cover ends soon.", null)
                .addData("URI_ACTION", "help://lap/warrantycheck").build());
        // The notification is looked up by id 1 with no tag, so a post under another id or with a
        // tag would not be found here.
        Notification shown = shadowOf(notifications()).getNotification(1);
        assertEquals("Warranty news", shadowOf(shown).getContentTitle().toString());
        assertEquals("Your cover ends soon.", shadowOf(shown).getContentText().toString());

        // getSavedIntent unwraps the PendingIntent, so the extra is checked exactly as the opened
        // screen will receive it.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("help://lap/warrantycheck", open.getStringExtra("URI_ACTION"));
        // The saved intent must land on MainActivity, which carries the URI_ACTION extra, rather
        // than on another screen.
        Activity opened = AppHost.start(open);
        assertTrue(opened instanceof MainActivity);
    }

    @Test
    public void aDataOnlyMessageShowsNoNotification() throws Exception {
        // The message has only a messageType data entry and no notification part, so the manager's
        // count must stay at 0.
        deliver(new RemoteMessage.Builder("app").addData("messageType", "other").build());
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void theTokenIsRegisteredWhenTheCountryIsChosen() throws Exception {
        // first run: terms agreed, another country and language chosen
        Activity page = AppHost.followTo(AppHost.launch(), SimpleActivity.class, 20);
        ((CompoundButton) page.findViewById(R.id.cbTerms)).setChecked(true);
        page.findViewById(R.id.btn_select_local).performClick();
        // push messaging is turned on: the platform runs the service that hears of the new token
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // If the click did not turn push messaging on, no service start is queued, and
        // getNextStartedService gives null, which fails here.
        assertEquals(FirebaseMessagingService.ACTION_NEW_TOKEN, started.getAction());
        // Robolectric does not run a queued service start by itself, so the test replays that
        // intent into the service. The token the service stores is what the last assertions look
        // for.
        Robolectric.buildService(MyFirebaseMessagingService.class, started).create().startCommand(0, 1);
        // The country list comes from the server, so the test waits until Germany is among the row
        // texts before tapping it.
        SimpleNavActivity picker = AppHost.followTo(page, SimpleNavActivity.class, 10);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Germany"), 20));
        AppHost.tapRow(list, "Germany");
        picker.findViewById(R.id.tvActionDone).performClick();
        // After done, the language list is read again through the same recyclerView id, and the
        // test waits for its rows to load.
        AppHost.idle(1);
        RecyclerView languages = picker.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(languages).contains("de-DE"), 10));
        AppHost.tapRow(languages, "de-DE");
        picker.findViewById(R.id.tvActionDone).performClick();
        AppHost.followTo(picker, MainActivity.class, 20);

        // The new-token service stored this token. The prefix check also prints the token as its
        // failure message.
        String token = HelpPreferences.getString2("KEY_FCM_TOKEN");
        assertTrue(token, token.startsWith("standin:"));
        // Registration is asynchronous, so the test waits for the server to record this exact
        // token. The request must also name the switchCountryLanguage scenario.
        assertTrue(AppHost.waitFor(() -> WebApiServer.received("pushTokens").contains(token), 10));
        assertTrue(WebApiServer.received("pushTokens").contains("switchCountryLanguage"));
    }

    @Test
    public void withoutATokenNothingIsRegistered() throws Exception {
        // In this test the new-token service never runs, so no token is stored before the login
        // registration.
        AppHost.launch();
        SyncToken.register(SyncToken.SCENARIO_LOGIN);
        AppHost.idle(1);
        // A request that never comes cannot be waited for, so one idle pass is the only wait. Any
        // request sent would have carried the login scenario name.
        assertFalse(WebApiServer.received("pushTokens").contains(SyncToken.SCENARIO_LOGIN));
    }
}
