package com.lenovo.serviceit.support.diagnose.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppsRefreshEvent;
import de.greenrobot.event.EventBus;
import unnamed.InstallEvent;

/**
 * Registered by InstalledAppsFragment while it shows: an added or removed package updates the open
 * app list (InstallEvent) and recounts the apps (AppsRefreshEvent).
 */
public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            EventBus.getDefault().post(new InstallEvent(intent.getDataString(), Intent.ACTION_PACKAGE_ADDED.equals(action)));
            EventBus.getDefault().post(new AppsRefreshEvent());
        }
    }
}
