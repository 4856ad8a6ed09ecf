/*
 * Robolectric tests run the quick diagnose screen inside DiagnoseActivity against a stub web
 * server that starts once for the class and stops after it. Each test sets the device state
 * through shadows of the permissions, location, connectivity and Bluetooth services, and then taps
 * the quick-test button. The assertions check the result texts, the rows, the dialogs and the
 * fragment's static counters. The statics are reset before every test, because they would
 * otherwise carry a tap time or a tick count from an earlier test into the next one.
 */
package com.lenovo.serviceit.support.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.databinding.FragmentBeforeHardwareTestBinding;
import com.lenovo.serviceit.support.diagnose.activity.DiagnoseActivity;
import com.lenovo.serviceit.support.diagnose.activity.DiagnoseActivityTest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import unnamed.GpsTest;
import unnamed.LoadingDialog;

/** The quick diagnose of the diagnostics' start screen: Wi-Fi, cellular, Bluetooth, GPS and audio. */
@RunWith(RobolectricTestRunner.class)
public class BeforeHardwareTestFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // first in a run, it sets the base URL that the app keeps for the whole run
        AppHost.startServer();
    }

    /**
     * Runs once after all tests of the class have finished, pairing with startServer above.
     */
    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /**
     * Finds the fragment in the R.id.flconfig container and reads its binding field directly. If
     * no fragment is there, the cast passes the null through and reading binding throws
     * NullPointerException.
     */
    static FragmentBeforeHardwareTestBinding screen(DiagnoseActivity activity) {
        return ((BeforeHardwareTestFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flconfig)).binding;
    }

    @Before
    public void newProcess() {
        // statics of an earlier test: the double-tap guard's time (another clock), the tick count, the satellites last seen
        BeforeHardwareTestFragment.lastClickTime = 0;
        BeforeHardwareTestFragment.clickCount = 0;
        GpsTest.satelliteCount = 0;
    }

    @Test
    public void quickDiagnoseChecksWhatTheDeviceReportsAndCountsTheIssues() throws Exception {
        // All five permissions are granted so the diagnose starts without a permission dialog. The
        // permission-less case is the next test.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        // GPS is enabled here so no location settings dialog interrupts the run. The third test
        // shows that dialog appearing when the provider is off.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Bluetooth starts off, so the check at the end of this test proves the diagnose itself
        // switched it on.
        BluetoothAdapter.getDefaultAdapter().disable();

        DiagnoseActivity activity = DiagnoseActivityTest.open();
        FragmentBeforeHardwareTestBinding screen = screen(activity);
        // Before any run the empty hint shows in place of results.
        assertTrue(screen.emptyHint.isShown());
        screen.tvQuickTest.performClick();
        // a check every 3 seconds; Bluetooth is switched on first
        assertTrue(AppHost.waitFor(() -> screen.autoResultLayout.isShown(), 30));

        // Wi-Fi connected, Bluetooth on with location, audio: passed; cellular (Wi-Fi is on) and GPS (no satellites): failed
        assertEquals("3 of 5 checks passed", screen.tvAutoDiagnostic.getText().toString());
        assertEquals("2 issues found", screen.tvFoundIssues.getText().toString());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        RecyclerView rows = screen.rvChildStatus;
        assertEquals(5, rows.getAdapter().getItemCount());
        // Only the prefix is compared, because the rest holds the current time.
        assertTrue(screen.tvLastRunTime.getText().toString().startsWith("Last run: "));

        // a failed check tells how to mend it
        AppHost.tapRow(rows, "GPS");
        assertTrue(AppHost.texts(rows).contains("Turn on location."));
    }

    @Test
    public void quickDiagnoseWithoutLocationPermissionAsksForItAndRunsNothing() throws Exception {
        DiagnoseActivity activity = DiagnoseActivityTest.open();
        screen(activity).tvQuickTest.performClick();
        // Lets queued work run, so the hint dialog exists before the latest dialog is read.
        AppHost.idle(4);
        List<String> hint = AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(hint.toString(), hint.toString().contains("Location permission in Settings"));
        assertFalse(screen(activity).autoResultLayout.isShown());
        // A tick count of zero shows that the timed checks never began.
        assertEquals(0, BeforeHardwareTestFragment.clickCount);
    }

    @Test
    public void locationOffOffersItsSettingsOnceAndGoingOnRunsTheDiagnose() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        // With the GPS provider off, the first tap offers the location settings instead of
        // starting at once.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        DiagnoseActivity activity = DiagnoseActivityTest.open();
        FragmentBeforeHardwareTestBinding screen = screen(activity);
        // No earlier run exists, so no last-run time is shown yet.
        assertFalse(screen.tvLastRunTime.isShown());
        screen.tvQuickTest.performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing() && settings.findViewById(R.id.rel_gps).isShown());
        // a second tap at once is ignored
        screen.tvQuickTest.performClick();
        assertSame(settings, ShadowDialog.getLatestDialog());

        // Tapping dialog_set both closes the dialog and lets the diagnose go on.
        settings.findViewById(R.id.dialog_set).performClick();
        assertFalse(settings.isShowing());
        // the diagnose runs anyway: its progress and this run's time show
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(screen.tvLastRunTime.isShown());
        ((BeforeHardwareTestFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flconfig)).timer.cancel();
    }
}
