/*
 * Returns the system's list of running app processes from ActivityManager, cast to ArrayList for
 * callers.
 */
package com.lenovo.serviceit.diagnose.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;

public class RunningUtils {
	@SuppressWarnings("unchecked")
    public static ArrayList<ActivityManager.RunningAppProcessInfo> getRunningApp(Context context) {
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// The unchecked cast is why the method suppresses warnings; a null list passes straight
		// through.
		ArrayList<ActivityManager.RunningAppProcessInfo> result = (ArrayList<ActivityManager.RunningAppProcessInfo>) mActivityManager.getRunningAppProcesses();

		return result;
	}
}
