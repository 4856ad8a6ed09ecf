/*
 * Static helpers that query the PackageManager about a package and turn failed lookups into
 * fallbacks (null, empty string, 0 or false) rather than exceptions; the version getters build on
 * getPackageInfo and hasInstallerPermission on isSystemApp. openQrCode launches a view intent from
 * the application context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.lenovo.serviceit.HelpApp;

import java.util.Date;

/**
 * Facts about this app's package and small app-level actions.
 */
public class AppUtils {

    public static PackageInfo getPackageInfo(Context context) {
        // Any lookup failure is logged and yields null, which the version getters below turn into
        // their defaults.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // Installed means the lookup succeeds; only NameNotFoundException is caught, so other
        // exceptions still reach the caller.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSystemApp(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // Tests the FLAG_SYSTEM bit of the flags; an unknown package counts as not a system
            // app.
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when the app came with the device (a system app), so the device is one of the maker's. */
    public static boolean hasInstallerPermission(Context context, String packageName) {
        return isSystemApp(context, packageName);
    }

    /** The device's date and time, in the user's format. */
    public static String getCurrentTime(Context context) {
        Date now = new Date();
        // Both parts come from the same Date and are joined by one space.
        return DateFormat.getDateFormat(context).format(now) + " " + DateFormat.getTimeFormat(context).format(now);
    }

    /** Opens a QR code link (an image or page) in the viewer the system offers. */
    public static void openQrCode(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Required when starting an activity from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app can open the link, the exception is logged instead of thrown.
        try {
            HelpApp.getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
