// Stand-in for Google Analytics v3's EasyTracker, which is not served here.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

/** Sends an app-view hit named after each activity when it starts. */
public class EasyTracker extends Tracker {

    private static EasyTracker instance;
    private int activitiesActive;

    private EasyTracker() {
        super("EasyTracker", "easy-tracker");
    }

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStart(Activity activity) {
        activitiesActive++;
        send(MapBuilder.createAppView().set("&cd", activity.getClass().getCanonicalName()).build());
    }

    public void activityStop(Activity activity) {
        activitiesActive = Math.max(0, activitiesActive - 1);
    }
}
