/*
 * Tests the warranty expiry alert under Robolectric. The input is the device's warranty, written
 * through DeviceInfoProvider, and the output is the notifications that Robolectric's
 * NotificationManager shadow records. One test launches the app and checks that the unique work
 * "warranty_alert_check" is queued. Every check is run by calling the worker's doWork directly
 * through runCheck. The other tests first set up WarrantyAlertManager and then alternate a check
 * or showUpgradeAlert with clear, so a repeated call can be seen to post nothing.
 */
package com.lenovo.serviceit.support.warranty.warrantyalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.start.WelcomeActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import unnamed.DeviceInfoProvider;
import unnamed.WarrantyAlertManager;
import unnamed.WarrantyRecord;
import unnamed.ProductWarranty;

/** Warranty expiry alert: the start schedules a daily check that alerts once per warranty band. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyAlertTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /** This device's warranty as a warranty sync keeps it: one warranty from/to the given days from now. */
    static void deviceWarranty(int startDays, int endDays) {
        // Dates are written in UTC with a literal 'Z', so the offset from now does not depend on
        // the default time zone.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // day is a long, so startDays * day is computed in long. For example, 1000 days is
        // 86,400,000,000 ms, far beyond the range of int.
        long day = 24L * 3600 * 1000;
        ProductWarranty item = new ProductWarranty();
        item.code = "1EZ";
        item.start = utc.format(System.currentTimeMillis() + startDays * day);
        item.end = utc.format(System.currentTimeMillis() + endDays * day);
        WarrantyRecord info = new WarrantyRecord();
        info.Serial = "PF3ABC12";
        info.Name = "ProBook 14 Gen 3";
        info.Warranties = new ArrayList<>();
        info.Warranties.add(item);
        // Only this saved record describes the warranty for the later check: one warranty, on one
        // serial.
        new DeviceInfoProvider(RuntimeEnvironment.getApplication()).saveWarrantyInfo(info);
    }

    static List<Notification> shown() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static void clear() {
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /** One run of the daily check, as WorkManager runs the worker. */
    static void runCheck() {
        // Parameters built by hand: a random id, empty input and no tags, with run attempt and
        // generation both 0. Runnable::run runs any background work inline on the calling thread,
        // and the remaining collaborators are null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // doWork runs synchronously here, and the check must report success on every run,
        // including runs that post no alert.
        assertEquals(ListenableWorker.Result.success(), new WarrantyAlertDialogWorker(RuntimeEnvironment.getApplication(), params).doWork());
    }

    @Test
    public void startSchedulesDailyCheckThatAlertsNewPc() throws Exception {
        // A warranty that began 3 days ago and ends in 1000 days makes the device count as a new
        // PC.
        deviceWarranty(-3, 1000);
        Application app = RuntimeEnvironment.getApplication();
        // By the time the launch reaches the welcome screen, the start has already enqueued the
        // daily work.
        assertTrue(AppHost.next(AppHost.launch(), 5) instanceof WelcomeActivity);
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("warranty_alert_check").get();
        assertEquals(1, work.size());
        // Either state is accepted, since WorkManager may already have picked the work up.
        assertTrue(work.get(0).getState() == WorkInfo.State.ENQUEUED || work.get(0).getState() == WorkInfo.State.RUNNING);

        runCheck();
        assertEquals(1, shown().size());
        assertEquals(app.getString(R.string.str_congratulations_on_your_new_pc), title(shown().get(0)));
    }

    @Test
    public void alertsOncePerBand() {
        // No app start happens in this test, so the manager is set up with the application by
        // hand.
        WarrantyAlertManager.getInstance().init(RuntimeEnvironment.getApplication());
        // bought long ago, warranty ends in 20 days
        deviceWarranty(-700, 20);
        // With 20 days left on a warranty that began 700 days ago, the check posts the
        // close-to-expiring alert.
        runCheck();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_your_services_plan_is_close_to_expiring), title(shown().get(0)));
        clear();
        // A second check inside the same band must post nothing, which shows the band is
        // remembered after its first alert.
        runCheck();
        assertEquals(0, shown().size());

        // a warranty far from its start and end gives no alert
        deviceWarranty(-700, 700);
        // Being 700 days from both the start and the end puts the warranty in no band.
        runCheck();
        assertEquals(0, shown().size());
    }

    @Test
    public void upgradeReminderWaitsEightHoursAfterAnAlert() {
        WarrantyAlertManager.getInstance().init(RuntimeEnvironment.getApplication());
        deviceWarranty(-700, 700);
        // the push's reminder shows the upgrade offer when the period has no band of its own
        WarrantyAlertManager.getInstance().showUpgradeAlert();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_time_is_running_out), title(shown().get(0)));
        clear();
        // An immediate second call falls inside the eight-hour wait, so it posts nothing.
        WarrantyAlertManager.getInstance().showUpgradeAlert();
        assertEquals(0, shown().size());
    }
}
