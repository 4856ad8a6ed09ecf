/*
 * Schedules a daily WorkManager job for warranty alerts. On request, it loads this device's
 * warranty, merges in the alert state saved by earlier runs and hands the result to a TimerHandle
 * with one of two listeners. save stores the record as JSON in HelpPreferences and notify posts
 * the system notification; WarrantyAlertNotifier.show calls both. init should run first so that
 * context is set.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.warranty.warrantyalert.WarrantyAlertDialogWorker;

import java.util.concurrent.TimeUnit;

/**
 * Warranty alerts for this device: a daily check (WarrantyAlertDialogWorker) that pops up an alert
 * when the warranty period enters a new band, and the upgrade reminder a push message asks for.
 */
public class WarrantyAlertManager {
    static final String KEY_ALERT_INFO = "key_warranty_alert_info";
    static final String WORK_NAME = "warranty_alert_check";
    static final int NOTIFICATION_ID = 7301;
    static final WarrantyAlertManager INSTANCE = new WarrantyAlertManager();

    /**
     * Application context set by init; it is null before init, and getContext then uses HelpApp's
     * context instead.
     */
    public Context context;

    public static WarrantyAlertManager getInstance() {
        return INSTANCE;
    }

    /** Schedules the daily check. */
    public void init(Context context) {
        // Keeps the application context rather than the caller's, so this singleton does not hold
        // on to an Activity.
        this.context = context.getApplicationContext();
        try {
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(WarrantyAlertDialogWorker.class, 1, TimeUnit.DAYS).build();
            // KEEP leaves an already scheduled job of this name untouched, so calling init on
            // every start does not restart the one-day period.
            WorkManager.getInstance(this.context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
        } catch (IllegalStateException e) {
            Logger.error(e);
        }
    }

    /** The band check: alerts when the band differs from the one last shown. */
    public void runAlertCheck() {
        WarrantyInfo info = load();
        if (info != null) {
            new TimerHandle(info, new WarrantyTimerListener()).run();
        }
    }

    /** The upgrade reminder: alerts unless an alert popped up within the last 8 hours. */
    public void showUpgradeAlert() {
        WarrantyInfo info = load();
        if (info != null) {
            new TimerHandle(info, new WarrantyTimerState()).run();
        }
    }

    /** This device's warranty, with the alert state kept from earlier checks; null without one. */
    public WarrantyInfo load() {
        WarrantyInfo info = WarrantyInfo.from(new DeviceInfoProvider(getContext()).getInstalledProduct());
        if (info == null) {
            return null;
        }
        String json = HelpPreferences.getString2(KEY_ALERT_INFO);
        if (!TextUtils.isEmpty(json)) {
            WarrantyInfo saved = JsonUtils.getGson().fromJson(json, WarrantyInfo.class);
            // Saved state is reused only for the same serial: if the saved record is for serial A
            // and the device now reports B, warrantyStatus and poppedTimestamp stay 0, so the next
            // check starts fresh.
            if (saved != null && TextUtils.equals(saved.Serial, info.Serial)) {
                info.warrantyStatus = saved.warrantyStatus;
                info.poppedTimestamp = saved.poppedTimestamp;
            }
        }
        return info;
    }

    public void save(WarrantyInfo info) {
        HelpPreferences.putString2(KEY_ALERT_INFO, JsonUtils.getGson().toJson(info));
    }

    public void notify(WarrantyAlert alert) {
        Context context = getContext();
        String channelId = context.getString(R.string.default_notification_channel_id);
        // Notification channels exist only from Android O on; creating the channel again with the
        // same id on each call is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.push_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // This is null when the package has no launcher activity; the notification is then posted
        // without a tap action.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setContentTitle(alert.getTitle(context))
                .setContentText(alert.getDesc(context))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert.getDesc(context)))
                .setAutoCancel(true);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        try {
            // The fixed id means a new warranty alert replaces the previous one instead of
            // stacking.
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            Logger.error(e);
        }
    }

    Context getContext() {
        return context != null ? context : com.lenovo.serviceit.HelpApp.getAppContext();
    }
}
