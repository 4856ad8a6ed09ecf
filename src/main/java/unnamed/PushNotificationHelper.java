package unnamed;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

/**
 * State of the push notification that opened the app, and the set-up of push messaging. A tapped
 * notification hands its data to the activity as extras (URI_ACTION, MESSAGE_ID, ...).
 */
public final class PushNotificationHelper {
    public static final String EXTRA_URI_ACTION = "URI_ACTION";
    public static final String EXTRA_MESSAGE_ID = "MESSAGE_ID";

    private static boolean openedFromPush;
    private static boolean handlingPush;
    private static String pushTitle;

    private PushNotificationHelper() {
    }

    /** True when the intent carries the data of a push message. */
    public static boolean hasPushExtras(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        return extras != null && (extras.containsKey(EXTRA_URI_ACTION) || extras.containsKey(EXTRA_MESSAGE_ID));
    }

    public static boolean isPushIntent(Intent intent) {
        return hasPushExtras(intent);
    }

    public static boolean isFromPush(Intent intent) {
        return hasPushExtras(intent);
    }

    /** Whether the splash screen was started from a notification, so the main screen handles it. */
    public static boolean isEnabled() {
        return openedFromPush;
    }

    public static void setOpenedFromPush(boolean value) {
        openedFromPush = value;
    }

    public static boolean isHandlingPush() {
        return handlingPush;
    }

    public static void setHandlingPush(boolean value) {
        handlingPush = value;
    }

    public static String getPushTitle() {
        return pushTitle;
    }

    public static void setPushTitle(String title) {
        pushTitle = title;
    }

    /** First run, once a location is chosen: turns push messaging on. */
    public static void init() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        initialize();
    }

    /** Creates the notification channel that pushes are shown in (Android 8 and later). */
    public static void initialize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            HelpApp app = HelpApp.getApp();
            NotificationManager manager = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                android.app.NotificationChannel channel = NotificationChannelFactory.create(
                        app.getString(R.string.default_notification_channel_id),
                        app.getString(R.string.push_notification_channel_name),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(app.getString(R.string.push_notification_channel_description));
                manager.createNotificationChannel(channel);
            }
        }
    }
}
