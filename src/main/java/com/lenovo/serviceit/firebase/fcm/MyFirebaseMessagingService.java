/*
 * Handles Firebase Cloud Messaging callbacks. onMessageReceived logs each message, shows the
 * warranty upgrade alert when the data payload's messageType equals warrantyUpgrade ignoring case,
 * and hands any message with a notification part to sendNotification. That method copies every
 * data pair into the extras of an intent aimed at the current top activity or MainActivity, and
 * may download the notification image first. It ensures the channel exists on Android O and later,
 * then posts under a fixed id. onNewToken stores each refreshed token under KEY_FCM_TOKEN, the
 * preference SyncTokenWithServer reads.
 */
package com.lenovo.serviceit.firebase.fcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import unnamed.ActivityStackManager;
import unnamed.HelpPreferences;
import unnamed.Logger;
import unnamed.NotificationChannelFactory;
import unnamed.WarrantyAlertManager;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService : ";

    /**
     * Blocking download. A bad URL, failed connection or undecodable stream yields null, which
     * setLargeIcon takes as no large icon.
     */
    private Bitmap getBitmapFromUrl(String imageUrl){
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {


                return BitmapFactory.decodeStream(input);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            // Runs after try-with-resources has closed the stream, on success and on failure
            // alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
    //notification
    private void sendNotification(RemoteMessage remoteMessage) {
        // Tapping reopens whichever activity class was on top when the message arrived. SINGLE_TOP
        // lets an instance already at the top receive the intent instead of a new one being
        // stacked.
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        Intent intent = new Intent(this, topActivity == null ? MainActivity.class : topActivity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Map<String, String> data = remoteMessage.getData();
        // Each data pair becomes a string extra under the same key, so the target activity reads
        // the payload from its intent extras.
        if (data.size() > 0) {
            Bundle bundle = new Bundle();
            Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                bundle.putString(entry.getKey(), entry.getValue());
            }
            intent.putExtras(bundle);
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, a newer notification's extras replace those
        // of a pending intent still held for the same target. FLAG_ONE_SHOT lets it fire once, and
        // the same intent also serves as the full-screen intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap bitmap = null;
        // getNotification is dereferenced without a check; this relies on onMessageReceived
        // calling in only after confirming it is non-null.
        if (remoteMessage.getNotification().getImageUrl() != null) {
            bitmap = getBitmapFromUrl(remoteMessage.getNotification().getImageUrl().toString());
        }
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                //图标
                .setSmallIcon(R.drawable.ic_push_notification)
                //大图标
                .setLargeIcon(bitmap)
                .setShowWhen(true)
                .setColor(getResources().getColor(R.color.main_text_color_green))
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                //是否自动取消
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(pendingIntent, true)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
                // The expanded view shows the full body instead of the single truncated line.
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(remoteMessage.getNotification().getBody());
                notificationBuilder.setStyle(bigTextStyle);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.push_notification_channel_name);
            String channelDescription = getString(R.string.push_notification_channel_description);
            NotificationChannel channel = NotificationChannelFactory.create(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(channelDescription);
            // Creating a channel whose id already exists does not reset the importance the user
            // chose, so repeating this on every message is harmless.
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 1 means a new push replaces any notification of this app still shown under
        // that id.
        notificationManager.notify(1, notificationBuilder.build());
    }

    //Persist token to local preferences.
    private void sendRegistrationToServer(String token) {
        // Only stores the token locally; the upload to the backend happens in PushPresenterImpl.
        HelpPreferences.putString2("KEY_FCM_TOKEN", token);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * Called when message is received
     * @param remoteMessage Object representing the message received from Firebase
     * Cloud Messaging.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Logger.log(TAG + "From: " + remoteMessage.getFrom());
        Logger.log(TAG + "messageType:" + remoteMessage.getMessageType());
        Map<String, String> data = remoteMessage.getData();
        if (data.size() > 0) {
            Logger.log(TAG + "Message data payload: " + data);
            // A missing messageType key yields null, which equalsIgnoreCase treats as no match.
            if ("warrantyUpgrade".equalsIgnoreCase(data.get("messageType"))) {
                Logger.log(TAG + "This is a alert for user to upgrade warranty");
                WarrantyAlertManager.getInstance().showUpgradeAlert();
            }
        }

        // Data-only messages stop above; only messages with a notification part get a system
        // notification here.
        if ((remoteMessage.getNotification() != null)) {
            Logger.log("notification:title" + remoteMessage.getNotification().getTitle());
            Logger.log("notification:body" + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String token) {
        Logger.log(TAG + " Refreshed token: " + token);
        sendRegistrationToServer(token);
    }
}
