/*
 * Builds lists of installed or running apps and reads this app's own version and starts APK
 * installs. getAppList picks its source from the dialog type: the running type asks
 * ActivityManager for live processes, while every other type walks PackageManager's installed
 * packages and keeps those that pass a flag or permission test. Each kept package becomes an
 * AppInfo with icon, label and package name. getAppCount reuses that same list, and the version
 * and install helpers stand alone, each needing only a Context.
 */
package com.lenovo.serviceit.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;

import com.lenovo.serviceit.diagnose.Software;
import unnamed.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PackageUtils {

    /**
     * Apps granted this permission may receive the boot-completed broadcast; the final branch of
     * getAppList keeps only those.
     */
    public static final String BOOT_START_PERMISSION = "android.permission.RECEIVE_BOOT_COMPLETED";

    /**
     * Builds the complete list just to take its size, so it costs as much as getAppList with the
     * same type.
     */
    public static int getAppCount(Context context, Software.DialogType type) {
        return getAppList(context,type).size();
    }

    public static List<AppInfo> getAppList(Context context, Software.DialogType type) {
        List<AppInfo> appList = null;
        // The running type takes a separate path that lists packages of live processes rather than
        // installed ones.
        if(type == Software.DialogType.Running) {
            appList = getRunningAppList(context);
        } else {
            appList = new ArrayList<AppInfo>();
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for(PackageInfo info: packages) {
                boolean shouldShow = false;
                // Provided keeps system apps, and Downloaded keeps non-system apps except this app
                // itself. Any other type, including null, falls to the boot-permission test.
                if(type == Software.DialogType.Provided) {
                    shouldShow = isSystemApp(info);
                } else if(type == Software.DialogType.Downloaded) {
                    if(!isSystemApp(info) && !info.packageName.equals(context.getPackageName())) {
                        shouldShow = true;
                    } else {
                        shouldShow = false;
                    }
                } else {
                    // The permission is checked for each package, and a user app is kept only when
                    // it is granted; this app itself is not excluded in this branch.
                    int flag = pm.checkPermission(BOOT_START_PERMISSION, info.applicationInfo.packageName);
                    if(flag == PackageManager.PERMISSION_GRANTED && isUserApp(info)) {
                        shouldShow = true;
                    } else {
                        shouldShow =false;
                    }
                }

                if(shouldShow) {
                    appList.add(new AppInfo(info.applicationInfo, info.applicationInfo.loadIcon(pm), info.applicationInfo.loadLabel(pm).toString(), info.packageName));
                }
            }
        }
        return appList;
    }

    private static boolean isSystemApp(PackageInfo pInfo) {
        // An updated system app counts as system too, so Provided includes it and Downloaded does
        // not.
        return ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (pInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
    }

    private static boolean isUserApp(PackageInfo pInfo) {
        return !isSystemApp(pInfo);
    }

    private static List<AppInfo> getRunningAppList(Context context) {
        List<AppInfo> appList = new ArrayList<AppInfo>();

        //查询所有正在运行的进程信息
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<RunningAppProcessInfo> runningAppProcessInfos = (ArrayList<RunningAppProcessInfo>) am.getRunningAppProcesses();

        //遍历整个进程列表，得到应用程序信息
        for(RunningAppProcessInfo runningAppProcessInfo: runningAppProcessInfos) {
            String[] pkgNameList = runningAppProcessInfo.pkgList;
            for(String pkg : pkgNameList) {
                // This app's own package is skipped.
                if(!pkg.equals(context.getPackageName())) {
                    AppInfo item = new AppInfo();
                    try {
                        PackageManager pm = context.getPackageManager();
                        item.drawable = pm.getApplicationIcon(pkg);
                        item.packageName = pkg;
                        item.appName = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA).loadLabel(pm).toString();
                        appList.add(item);
                    } catch (NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return appList;
    }

    public static String getAppVersionName(Context context) {
        // Returns the empty string, never null, when the version name is absent or any lookup
        // fails.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception e) {}
        return versionName;
    }

    public static int getAppVersionNum(Context context) {

        // Stays 0 if the package lookup throws, so callers get 0 when the version is unknown.
        int versionCode = 0;

        // 获取packagemanager的实例
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {}

        return versionCode;
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity, and starting an activity from other
        // contexts requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The APK MIME type lets the system package installer handle the VIEW intent for this
        // file.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
