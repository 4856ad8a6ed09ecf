package com.lenovo.serviceit.support.diagnose.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.util.Size;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.diagnose.fragment.BeforeHardwareTestFragment;
import com.lenovo.serviceit.support.diagnose.service.PlayService;
import com.lenovo.serviceit.support.diagnose.fragment.HardwareTestLandFragment;
import com.lenovo.serviceit.support.diagnose.fragment.HardwareTestPortFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.List;

import unnamed.CameraHelper;
import unnamed.DiagnoseHardware;
import unnamed.SimplePageType;
import unnamed.ProductNavigator;

/** The hardware diagnostics (home's "Troubleshooting" tile, help://lap/diagnose) on Robolectric's devices. */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseActivityTest {

    static final String[] BLUETOOTH_PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT};

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /** Opens the diagnostics as the home tile does. */
    public static DiagnoseActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProductNavigator.navigate(host, "help://lap/diagnose");
        return (DiagnoseActivity) AppHost.next(host, 2);
    }

    static Fragment shown(DiagnoseActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flconfig);
    }

    /** The row of a hardware test, found by its title. */
    static View row(View root, String title) {
        if (root.getId() == R.id.describe_item && AppHost.texts(root).contains(title)) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View openTest(DiagnoseActivity activity, String title) {
        View row = row(activity.getWindow().getDecorView(), title);
        row.findViewById(R.id.describe_item).performClick();
        AppHost.idle(1);
        return row;
    }

    @Test
    public void batteryTestShowsTheBatteryAndItsResultIsKeptAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 75).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 287).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        app.sendStickyBroadcast(battery);

        DiagnoseActivity activity = open();
        assertTrue(shown(activity) instanceof BeforeHardwareTestFragment);
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);
        assertTrue(shown(activity) instanceof HardwareTestPortFragment);
        List<String> texts = AppHost.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Audio", "Speaker", "Network", "Wi-Fi", "Bluetooth", "Battery")));

        View row = openTest(activity, "Battery");
        List<String> shown = AppHost.texts(row);
        assertTrue(shown.toString(), shown.containsAll(List.of("Current charge: 75%", "Good", "Charging", "Plugged in (USB)", "Li-ion", "28 °C / 82 °F")));

        row.findViewById(R.id.yes).performClick();
        AppHost.idle(1);
        assertTrue(AppHost.texts(row).contains("Passed"));
        assertTrue(AppHost.waitFor(() -> WebApiServer.received("diagnoseLog").contains("\"Battery\""), 5));
        String log = WebApiServer.received("diagnoseLog");
        assertTrue(log, log.contains("\"result\":\"Success\""));

        // the result stays for the next visit
        activity.finish();
        DiagnoseActivity again = open();
        again.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);
        assertTrue(AppHost.texts(row(again.getWindow().getDecorView(), "Battery")).contains("Passed"));
    }

    @Test
    public void switchedOffBluetoothAsksToTurnItOnAndAReportedProblemShowsFailed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BLUETOOTH_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter.getDefaultAdapter().disable();
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);

        View bluetooth = openTest(activity, "Bluetooth");
        assertTrue(AppHost.texts(bluetooth).contains("Bluetooth is turned off. Turn it on to test it."));

        View wifi = openTest(activity, "Wi-Fi");
        // opening one test closes the other
        assertEquals(View.GONE, bluetooth.findViewById(R.id.test_container).getVisibility());
        assertTrue(AppHost.texts(wifi).contains("Disconnected"));
        wifi.findViewById(R.id.no).performClick();
        AppHost.idle(1);
        assertTrue(AppHost.texts(wifi).contains("Failed"));
        assertEquals(View.GONE, wifi.findViewById(R.id.test_container).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutItsPermissionATestDoesNotRunAndSettingsAreSuggested() throws Exception {
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);

        View bluetooth = openTest(activity, "Bluetooth");
        assertEquals(View.GONE, bluetooth.findViewById(R.id.test_container).getVisibility());
        List<String> hint = AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(hint.toString(), hint.toString().contains("permission in Settings to run this test."));
    }

    @Test
    public void gpsTestRunsWithTheLocationPermissionAlone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);

        View row = openTest(activity, "GPS");
        assertEquals(View.VISIBLE, row.findViewById(R.id.test_container).getVisibility());
    }

    @Test
    public void gpsTestShowsTheSatellitesAndThePositionTheReceiverReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(BLUETOOTH_PERMISSIONS);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setLocationEnabled(true);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);

        View row = openTest(activity, "GPS");
        // the receiver as the screen sees it
        gps = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 30, 45, 90, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 9, 25, 30, 180, true, true, true, false, 0, false, 0).build());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.5);
        here.setLongitude(139.25);
        shadowOf(gps).simulateLocation(here);
        AppHost.idle(1);
        List<String> shown = AppHost.texts(row);
        assertTrue(shown.toString(), shown.contains("2") && shown.contains("35.5, 139.25"));
    }

    @Test
    public void rearCameraOpensThePreviewWhoseAnswerIsTheResultAndAMissingCameraIsSaidSo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, false);
        CameraCharacteristics rearLens = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics lens = Shadow.extract(rearLens);
        lens.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        lens.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1280, 720)).addOutputSize(new Size(640, 480)).build());
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", rearLens);
        // a new process: the camera helper takes this application's camera service
        CameraHelper.sContext = null;
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);

        View front = openTest(activity, "Front camera");
        assertTrue(AppHost.texts(front).contains("This device does not have this hardware."));

        View rear = openTest(activity, "Rear camera");
        Activity camera = AppHost.next(activity, 2);
        assertTrue(camera instanceof CameraActivity);
        camera.findViewById(R.id.hardware_camera_no).performClick();
        AppHost.idle(1);
        assertTrue(AppHost.texts(rear).contains("Failed"));
        // the problem dialog leads to the service providers and closes the preview
        AlertDialog problem = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(problem.getWindow().getDecorView()).contains("The rear camera may have a problem."));
        problem.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(1);
        assertTrue(camera.isFinishing());
        Intent providers = shadowOf(camera).getNextStartedActivity();
        assertEquals(SimplePageType.SERVICE_PROVIDER.getValue(), providers.getIntExtra("BUNDLE_KEY_PAGE", -1));
    }

    @Test
    public void volumeKeysMoveTheVolumeBarWhileTheirTestIsOpen() throws Exception {
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        View row = openTest(activity, "Volume buttons");
        ProgressBar bar = row.findViewById(R.id.volume);
        assertEquals(5, bar.getProgress());
        // the test takes the keys: they do not reach the system
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        AppHost.idle(0);
        assertEquals(6, bar.getProgress());
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        AppHost.idle(0);
        assertEquals(4, bar.getProgress());
    }

    @Test
    public void speakerTestPlaysItsSoundThenAsksWhetherItWasHeard() throws Exception {
        // a two-second sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);
        View row = openTest(activity, "Speaker");
        row.findViewById(R.id.begin).performClick();

        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(PlayService.class, play).create().startCommand(0, 1);
        assertTrue(PlayService.getMediaPlayer().isPlaying());
        AppHost.idle(3);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(1);
        assertTrue(AppHost.texts(row).contains("Failed"));
    }

    @Test
    public void aMissingMicrophoneRecordingEndsThePlaybackAndGivesTheAudioModeBack() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        Intent play = new Intent(RuntimeEnvironment.getApplication(), PlayService.class)
                .putExtra("type", DiagnoseHardware.DiagnoseItem.Microphone.ordinal());
        ServiceController<PlayService> service = Robolectric.buildService(PlayService.class, play).create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    @Test
    public void leavingTheScreenDuringAPlaybackStopsItWithoutHoldingTheMainThread() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        DiagnoseActivity activity = open();
        Intent play = new Intent(RuntimeEnvironment.getApplication(), PlayService.class)
                .putExtra("type", DiagnoseHardware.DiagnoseItem.Speaker.ordinal());
        ServiceController<PlayService> service = Robolectric.buildService(PlayService.class, play).create().startCommand(0, 1);
        long t = SystemClock.uptimeMillis();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        assertTrue(SystemClock.uptimeMillis() - t < 2000);
        AppHost.idle(2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aPlaybackTestGivesTheCallVolumeBackWhenItEnds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 2, 0);
        Intent play = new Intent(RuntimeEnvironment.getApplication(), PlayService.class)
                .putExtra("type", DiagnoseHardware.DiagnoseItem.Speaker.ordinal());
        ServiceController<PlayService> service = Robolectric.buildService(PlayService.class, play).create().startCommand(0, 1);
        AppHost.idle(3);
        service.destroy();
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Test
    public void vibrationRunsWhileTheIconIsHeld() throws Exception {
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);
        View icon = openTest(activity, "Vibration").findViewById(R.id.vibrate);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        long t = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(shadowOf(vibrator).isVibrating());
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void displayTestPagesThroughColoursThenAsksAndAYesPasses() throws Exception {
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);
        View row = openTest(activity, "Display");
        row.findViewById(R.id.begin).performClick();
        DisplayActivity display = (DisplayActivity) AppHost.next(activity, 2);

        int pages = display.pager.getChildCount();
        AppHost.idle(3);
        assertEquals(1, display.pager.getCurrentItem());
        // a page every 3 seconds, then the question
        AppHost.idle(3 * pages);
        assertEquals(pages - 1, display.pager.getCurrentItem());
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(1);
        assertTrue(display.isFinishing());
        assertTrue(AppHost.texts(row).contains("Passed"));
    }

    @Test
    public void aRecreatedDisplayTestGoesOnFromItsPage() throws Exception {
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);
        openTest(activity, "Display").findViewById(R.id.begin).performClick();
        ActivityController<DisplayActivity> display =
                Robolectric.buildActivity(DisplayActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        AppHost.idle(3);
        assertEquals(1, display.get().pager.getCurrentItem());

        // the device is turned: the screen is recreated on the page it showed
        display.recreate();
        AppHost.idle(0);
        assertEquals(1, display.get().pager.getCurrentItem());
        AppHost.idle(3);
        assertEquals(2, display.get().pager.getCurrentItem());
        AppHost.idle(3);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
    }

    @Test
    public void backLightTestDimsTheScreenThenAsks() throws Exception {
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);
        View row = openTest(activity, "Back light");
        row.findViewById(R.id.begin).performClick();
        BackLightActivity light = (BackLightActivity) AppHost.next(activity, 2);

        assertEquals(1f, light.getWindow().getAttributes().screenBrightness, 0.001f);
        AppHost.idle(4);
        assertEquals(7 / 255f, light.getWindow().getAttributes().screenBrightness, 0.001f);
        AppHost.idle(4);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(1);
        assertTrue(AppHost.texts(row).contains("Failed"));
    }

    @Test
    public void multiTouchCountsTheFingersAndBackAsksForTheResult() throws Exception {
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);
        View row = openTest(activity, "Multi-touch");
        row.findViewById(R.id.begin).performClick();
        MultiTouchActivity touch = (MultiTouchActivity) AppHost.next(activity, 2);

        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[3];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[3];
        for (int i = 0; i < 3; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 50 + 60 * i;
            at[i].y = 100;
        }
        long t = SystemClock.uptimeMillis();
        touch.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 3, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        assertTrue(AppHost.texts(touch.getWindow().getDecorView()).contains("3 fingers"));

        touch.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idle(0);
        // the dialog's "yes" is its negative button
        Dialog question = ShadowDialog.getLatestDialog();
        for (View v : question.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "Yes".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        AppHost.idle(1);
        assertTrue(touch.isFinishing());
        assertTrue(AppHost.texts(row).contains("Passed"));
    }

    @Test
    public void backFromTheHardwareTestReturnsToTheStartScreenAndUpThenCloses() throws Exception {
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);
        assertTrue(shown(activity) instanceof HardwareTestPortFragment);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idle(1);
        assertTrue(shown(activity) instanceof BeforeHardwareTestFragment);
        assertFalse(activity.isFinishing());

        Toolbar toolbar = activity.findViewById(R.id.title_bar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land")
    public void landscapeListsTheGroupsAndShowsTheTestsOfTheChosenOne() throws Exception {
        DiagnoseActivity activity = open();
        activity.findViewById(R.id.rel_hardware_diagnostic).performClick();
        AppHost.idle(1);
        HardwareTestLandFragment land = (HardwareTestLandFragment) shown(activity);
        assertTrue(AppHost.texts(land.binding.childrenContainer).contains("Speaker"));

        RecyclerView groups = land.binding.recyclerView;
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (AppHost.texts(groups.getChildAt(i)).contains("Network")) {
                groups.getChildAt(i).findViewById(R.id.title).performClick();
            }
        }
        AppHost.idle(1);
        assertEquals("Network", land.binding.backTitle.getText().toString());
        List<String> tests = AppHost.texts(land.binding.childrenContainer);
        assertTrue(tests.toString(), tests.containsAll(List.of("Wi-Fi", "Bluetooth")) && !tests.contains("Speaker"));
    }
}
