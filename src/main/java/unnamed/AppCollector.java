/*
 * Resolves an InfoSource to package names first and to app entries second. listApps collects the
 * names into an insertion-ordered set, so a package found twice appears once. It then looks each
 * name up again to load its icon and label. collect hands that list to a ShortcutListAdapter
 * inside a ListView and shows it in a dialog titled by getTitleRes. The constructor's context
 * serves both the package lookups and the views.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the installed apps of one source (preinstalled, downloaded, started at boot, running) and
 * shows them in a dialog; downloaded apps can be uninstalled from there.
 */
public class AppCollector {
    public Context context;

    public AppCollector(Context context) {
        this.context = context;
    }

    public static List<AppInfo> listApps(Context context, DiagnoseHardware.InfoSource source) {
        PackageManager pm = context.getPackageManager();
        // LinkedHashSet keeps discovery order and drops repeats, e.g. one package shared by two
        // running processes.
        Set<String> packages = new LinkedHashSet<>();
        switch (source) {
            case Provided:
            case Downloaded:
                for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                    boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    // Provided keeps apps with FLAG_SYSTEM set and Downloaded keeps those without
                    // it; a system app yields true here, which matches only when the source is
                    // Provided.
                    if (system == (source == DiagnoseHardware.InfoSource.Provided)) {
                        packages.add(info.packageName);
                    }
                }
                break;
            case OnStart:
                // Apps with a receiver for the boot-completed broadcast count as started at boot;
                // an app with two such receivers is still listed once.
                for (ResolveInfo info : pm.queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), 0)) {
                    packages.add(info.activityInfo.packageName);
                }
                break;
            case Running:
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                // getRunningAppProcesses can return null, which leaves the Running list empty.
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo process : processes) {
                        if (process.pkgList != null) {
                            for (String name : process.pkgList) {
                                packages.add(name);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        List<AppInfo> apps = new ArrayList<>();
        for (String name : packages) {
            try {
                // A package removed between listing and lookup throws NameNotFoundException; it is
                // logged and skipped, so the result can be shorter than the name set.
                ApplicationInfo info = pm.getApplicationInfo(name, 0);
                apps.add(new AppInfo(info, info.loadIcon(pm), info.loadLabel(pm).toString(), name));
            } catch (PackageManager.NameNotFoundException e) {
                Logger.logError(e);
            }
        }
        return apps;
    }

    public AlertDialog collect(DiagnoseHardware.InfoSource source) {
        ListView listView = new ListView(context);
        listView.setAdapter(new ShortcutListAdapter(context, listApps(context, source), source));
        // show() displays the dialog and returns it; the close button has no listener and only
        // dismisses.
        return new AlertDialog.Builder(context)
                .setTitle(getTitleRes(source))
                .setView(listView)
                .setPositiveButton(R.string.close, null)
                .show();
    }

    public static int getTitleRes(DiagnoseHardware.InfoSource source) {
        switch (source) {
            case Provided:
                return R.string.software_provided_apps;
            case Downloaded:
                return R.string.software_downloaded_apps;
            case OnStart:
                return R.string.software_on_start_apps;
            // Running and any other source fall through to the running-apps title.
            default:
                return R.string.software_running_apps;
        }
    }
}
