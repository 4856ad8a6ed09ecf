// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which is not served here.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.List;

/**
 * Hands out this installation's registration token: made once (random), kept in the app's
 * preferences, and announced to the app's FirebaseMessagingService (onNewToken) when new.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    private boolean autoInitEnabled = true;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
        if (enable) {
            // as the service does once auto-init is on: a token is made and announced when new
            getToken();
        }
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public synchronized Task<String> getToken() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = newToken();
            prefs.edit().putString("token", token).apply();
            announce(context, token);
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit().remove("token").apply();
        return Tasks.forResult(null);
    }

    private static String newToken() {
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder("standin:");
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static void announce(Context context, String token) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        if (services == null || services.isEmpty()) {
            return;
        }
        Intent newToken = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setClassName(context, services.get(0).serviceInfo.name)
                .putExtra("token", token);
        try {
            context.startService(newToken);
        } catch (RuntimeException ignored) {
            // not allowed to start it now (app in the background): the app asks with getToken()
        }
    }
}
