package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.firebase.StandInFiles;
import com.google.firebase.database.FirebaseDatabase;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.KeyStoreHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.firebase.db.FeatureConfig;
import com.lenovo.serviceit.firebase.db.RealTimeDatabase;
import com.lenovo.serviceit.firebase.db.pojo.FeatureItems;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The launcher entry follows the Realtime Database's dynamic_app_icon, switched once the app leaves the screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherIconManagerTest {

    private static final String SPLASH = "com.lenovo.serviceit.start.SplashActivity";
    private static final String FIRST = "com.lenovo.serviceit.FirstAlias";
    private static final String SECOND = "com.lenovo.serviceit.SecondAlias";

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
        // what lives as long as the app's process; each test is a new process with no activity started yet
        LauncherIconManager.getInstance().activeCount = 0;
        LauncherIconManager.getInstance().foreground = false;
        newDatabase();
    }

    @After
    public void defaultDatabaseAgain() {
        System.clearProperty("firebase.standin.dir");
        newDatabase();
        // FeatureConfig lives as long as the process: later tests start with the default icon
        ((FeatureItems) ReflectionHelpers.getField(FeatureConfig.getInstance(), "mFeatureItems")).iconConfig = new IconConfig();
    }

    private static void newDatabase() {
        ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(RealTimeDatabase.class, "mInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "initialized", false);
    }

    private static int state(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, name));
    }

    private static JSONObject item(long version, long index, String... countries) throws Exception {
        JSONObject item = new JSONObject().put("version", version).put("index", index);
        return countries.length == 0 ? item : item.put("country_info", new JSONArray(countries));
    }

    /** The stand-in database's tree, with this dynamic_app_icon node. */
    private void databaseSays(boolean support, JSONObject... items) throws Exception {
        JSONObject tree = new JSONObject(StandInFiles.read("firebase/database.json"));
        tree.getJSONObject("v3").getJSONObject("feature_config").put("dynamic_app_icon", new JSONObject()
                .put("support", support).put("support_sdk", new JSONArray()).put("items", new JSONArray(items)));
        File dir = new File(folder.getRoot(), "firebase");
        dir.mkdirs();
        Files.write(new File(dir, "database.json").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.standin.dir", folder.getRoot().getPath());
    }

    private static ActivityController<MainActivity> startMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the process starts (as AppHost.start does): the device's key store, the manifest's providers
        KeyStoreHost.install();
        AppHost.installProviders();
        // the home tour was finished on an earlier start
        PreferenceUtils.putBoolean(app, GuideHelper.PREF_TOUR, false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        AppHost.idle(1);
        return main;
    }

    @Test
    public void leavingTheAppSwitchesToTheConfiguredEntry() throws Exception {
        // another country's icon and a newer version's come first and are passed over
        databaseSays(true, item(0, 2, "DE"), item(999999, 2), item(0, 1));
        ActivityController<MainActivity> main = startMain();
        // synced while the app is on screen: the entry stays
        assertEquals(1L, FeatureConfig.getInstance().getDynamicIconIndex());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state(FIRST));

        main.pause().stop();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(FIRST));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(SPLASH));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(SECOND));
    }

    @Test
    public void switchedOffInTheBackgroundTheDefaultEntryComesBack() throws Exception {
        databaseSays(true, item(0, 2));
        startMain().pause().stop();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(SECOND));

        // the database changes while the app is away: its listener gets the new tree and applies it at once
        databaseSays(false, item(0, 2));
        newDatabase();
        RealTimeDatabase.getInstance().init();
        AppHost.idle(0);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(SPLASH));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(SECOND));
    }
}
