package com.lenovo.serviceit.firebase.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.initializer.RemoteConfigInitializer;
import com.lenovo.serviceit.firebase.db.FeatureConfig;
import com.lenovo.serviceit.firebase.db.RealTimeDatabase;
import com.lenovo.serviceit.firebase.remoteconfig.event.ConfigReadyEvent;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import unnamed.AppInitializer;
import de.greenrobot.event.EventBus;
import unnamed.GuideHelper;
import unnamed.HelpPreferences;
import unnamed.PreferenceUtils;

/** At start the remote config is fetched (ConfigReadyEvent) and the feature flags come from the Realtime Database. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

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
        ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(RealTimeDatabase.class, "mInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "initialized", false);
    }

    /** Counts the ConfigReadyEvents that the app posts. */
    public static class Listener {
        int events;

        public void onEventMainThread(ConfigReadyEvent event) {
            events++;
        }
    }

    private static MainActivity startMain() throws Exception {
        // the process starts: Firebase's provider, then androidx.startup runs the remote config's initializer
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        new RemoteConfigInitializer().create(RuntimeEnvironment.getApplication());
        // the home tour was finished on an earlier start
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), GuideHelper.PREF_TOUR, false);
        return (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void startFetchesTheConfigAndTheFeatureFlags() throws Exception {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            MainActivity main = startMain();
            assertEquals(1, listener.events);
            // the main screen heard it too: it checks for an update
            assertNotNull(main.appUpdateManager);
            assertEquals(Arrays.asList("US", "BR", "IN"), RemoteConfig.getInstance().getSupportCountryList(RemoteConfig.SUPPORT_COUNTRY_LIST_MOTO));
            assertTrue(RemoteConfig.getInstance().getShowForum());

            // the feature flags as the database holds them, kept for the next start
            assertEquals("https://forums.example/gaming", FeatureConfig.getInstance().getGamingForumUrl("US"));
            assertEquals("https://chat.example/assist", FeatureConfig.getInstance().getLenaHost("US"));
            assertTrue(HelpPreferences.getString2("FIREBASE_CONFIG").contains("forums.example/education"));

            // fetched again with nothing new: no second event
            RemoteConfig.getInstance().fetchConfig();
            AppHost.idle(0);
            assertEquals(1, listener.events);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}
