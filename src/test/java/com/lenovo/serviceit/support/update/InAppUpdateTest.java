package com.lenovo.serviceit.support.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.StandInFiles;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.remoteconfig.RemoteConfig;
import com.lenovo.serviceit.firebase.remoteconfig.event.ConfigReadyEvent;
import com.lenovo.serviceit.initializer.RemoteConfigInitializer;
import com.lenovo.serviceit.portal.home.HomeTabTest;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import unnamed.GuideHelper;
import unnamed.HelpPreferences;
import unnamed.PreferenceUtils;

/** On the remote config's ready event the main screen asks Play for an update and starts its flow. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    private static final int NEW_VERSION = 2000;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Before
    public void newProcess() {
        // what lives as long as the app's process; each test is a new process
        FirebaseApp.clearInstancesForTest();
        ReflectionHelpers.setStaticField(FirebaseRemoteConfig.class, "instance", null);
        ReflectionHelpers.setStaticField(RemoteConfig.class, "mInstance", null);
        ReflectionHelpers.setStaticField(InAppUpdateManager.class, "instance", null);
        ReflectionHelpers.setStaticField(InAppUpdateManager.class, "updateConfig", null);
    }

    @After
    public void defaultConfigAgain() {
        System.clearProperty("firebase.standin.dir");
    }

    private static MainActivity startMain() throws Exception {
        // the process starts: Firebase's provider, then androidx.startup runs the remote config's initializer
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        new RemoteConfigInitializer().create(RuntimeEnvironment.getApplication());
        // the home tour was finished on an earlier start
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), GuideHelper.PREF_TOUR, false);
        // from the launcher: splash, welcome and the first run pass before the main screen shows
        return HomeTabTest.main();
    }

    /** Play as the test sets it, in place of the device's store (which offers nothing here). */
    private static FakeAppUpdateManager playOffers(MainActivity main, int version) {
        FakeAppUpdateManager play = new FakeAppUpdateManager(main);
        play.setUpdateAvailable(version);
        main.appUpdateManager.appUpdateManager = play;
        return play;
    }

    /** The remote config's value of application_suicide (the in-app update rule). */
    private void remoteConfigSays(String rule) throws Exception {
        JSONObject config = new JSONObject(StandInFiles.read("firebase/remote_config.json")).put("application_suicide", rule);
        File dir = new File(folder.getRoot(), "firebase");
        dir.mkdirs();
        Files.write(new File(dir, "remote_config.json").toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.standin.dir", folder.getRoot().getPath());
    }

    @Test
    public void anOfferedUpdateStartsPlaysImmediateFlow() throws Exception {
        MainActivity main = startMain();
        // the start's config event made the main screen ask Play
        assertNotNull(main.appUpdateManager);
        assertFalse(HelpPreferences.getBoolean("new_version_available"));

        // the config is ready again (RemoteConfig posts this) and Play now offers a version that the rule names nowhere
        FakeAppUpdateManager play = playOffers(main, NEW_VERSION);
        EventBus.getDefault().post(new ConfigReadyEvent());
        AppHost.idle(0);
        assertTrue(play.isImmediateFlowVisible());
        assertFalse(play.isConfirmationDialogVisible());
        assertTrue(HelpPreferences.getBoolean("new_version_available"));
    }

    @Test
    public void aVersionTheRuleNamesFlexibleDownloadsAndReloadsOnRequest() throws Exception {
        remoteConfigSays("{\"immediate_versions\": [], \"flexible_versions\": [" + NEW_VERSION + "]}");
        MainActivity main = startMain();
        FakeAppUpdateManager play = playOffers(main, NEW_VERSION);
        EventBus.getDefault().post(new ConfigReadyEvent());
        AppHost.idle(0);
        assertTrue(play.isConfirmationDialogVisible());
        assertFalse(play.isImmediateFlowVisible());

        // the user accepts; once the download is done the main screen offers to reload into the new version
        play.userAcceptsUpdate();
        play.downloadStarts();
        AppHost.idle(0);
        play.downloadCompletes();
        AppHost.idle(1);
        View screen = main.getWindow().getDecorView();
        assertTrue(AppHost.texts(screen).contains(main.getString(R.string.app_version_update_done_text)));
        ArrayList<View> reload = new ArrayList<>();
        screen.findViewsWithText(reload, main.getString(R.string.app_version_reload_text), View.FIND_VIEWS_WITH_TEXT);
        reload.get(0).performClick();
        assertTrue(play.isInstallSplashScreenVisible());
    }

    @Test
    public void aMainScreenOpenedLaterInTheSameProcessAsksPlayThroughItself() throws Exception {
        MainActivity first = startMain();
        assertNotNull(first.appUpdateManager);

        // the app is opened again while its process lives on; the new main screen gets the sticky config event
        MainActivity again = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertNotNull(again.appUpdateManager);
        // its update flows start on itself, not on the earlier main screen
        assertSame(again, again.appUpdateManager.activity);
    }
}
