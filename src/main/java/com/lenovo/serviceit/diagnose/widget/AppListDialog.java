/*
 * Builds and shows a list of either the device's sensors or one kind of installed apps. showDialog
 * picks the item source from the dialog type, puts the items in an ApplicationListAdapter on a
 * plain ListView, and hands that list to a CustomDialog whose title comes from getTitle. The
 * adapter's onDestroy is called whether the dialog cannot be built or is later dismissed.
 */
package com.lenovo.serviceit.diagnose.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.adapter.ApplicationListAdapter;
import com.lenovo.serviceit.diagnose.Software;
import com.lenovo.serviceit.diagnose.utils.HardwareCheckUtils;
import com.lenovo.serviceit.utils.PackageUtils;

import java.util.List;

import unnamed.AppInfo;
import unnamed.CustomDialog;

/**
 * Lists the sensors or one kind of installed apps (preinstalled, downloaded, started at boot,
 * running) in a dialog.
 */
public class AppListDialog {

    public static void showDialog(Context context, Software.DialogType type) {
        // Sensor is the only type read from the hardware; every other type goes to PackageUtils,
        // with the type passed on.
        List<AppInfo> items = type == Software.DialogType.Sensor
                ? HardwareCheckUtils.getSensorListItem(context)
                : PackageUtils.getAppList(context, type);
        final ApplicationListAdapter adapter = new ApplicationListAdapter(context, items, type);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        CustomDialog dialog = new CustomDialog.DialogBuilder(context)
                .setTitle(getTitle(type))
                .setView(listView)
                .setPositiveButton(R.string.ok, null)
                .create();
        if (dialog == null) {
            // No running activity to show it in.
            adapter.onDestroy();
            return;
        }
        // Releases the adapter once the shown dialog is dismissed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                adapter.onDestroy();
            }
        });
        dialog.show();
    }

    private static int getTitle(Software.DialogType type) {
        switch (type) {
            case Sensor:
                return R.string.software_sensors;
            case Provided:
                return R.string.software_provided_apps;
            case Downloaded:
                return R.string.software_downloaded_apps;
            case OnStart:
                return R.string.software_on_start_apps;
            // Any type not listed above gets the running apps title.
            default:
                return R.string.software_running_apps;
        }
    }
}
