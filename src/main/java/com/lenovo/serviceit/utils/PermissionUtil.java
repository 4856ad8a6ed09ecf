/*
 * Wraps runtime-permission checks so they pass automatically below Android M, where permissions
 * are granted at install time. Also adds API-level and primary-user helpers.
 */
package com.lenovo.serviceit.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.M)
public abstract class PermissionUtil {
    /**
     * An empty grantResults array yields true, since no entry fails.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelfPermission(Context context,
                                            String[] permissions) {
        // Below M the loop is skipped and the result is true. On M and above, one denied
        // permission returns false, and an empty array returns true.
        if (isM()) {
            for (String pm : permissions) {
                if (context.checkSelfPermission(pm) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @SuppressLint("NewApi")
    public static boolean hasSelfPermission(Context context, String permission) {
        return !isM() || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isL() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isUnderPrimaryUser(Context ctx) {
        boolean result = true;

        try {
            int uid = android.os.Process.myUid();
            // Integer division: uid 10123 gives 0 and so true, while uid 1010123 gives 10 and so
            // false. If the call throws, result keeps its default of true.
            result = uid / 100000 == 0;
        } catch (Throwable e) {}

        return result;
    }

}
