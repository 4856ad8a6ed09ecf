package com.lenovo.serviceit.ui.selfhelp.diagnose;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;

import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.AppCollector;
import unnamed.DiagnoseHardware;
import unnamed.SensorProvider;

/**
 * The middle version's list dialog of the device pages: the sensors of this device, or the apps of
 * one kind (AppCollector). Only one list shows at a time; dismiss closes it.
 */
public class DeviceInfoLoader {
    public Context context;
    public AlertDialog dialog;

    public DeviceInfoLoader(Context context) {
        this.context = context;
    }

    public void show(DiagnoseHardware.InfoSource type) {
        dismiss();
        if (type == DiagnoseHardware.InfoSource.Sensor) {
            List<Sensor> sensors = SensorProvider.getSensors(context);
            String[] names = new String[sensors.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = sensors.get(i).getName();
            }
            dialog = new AlertDialog.Builder(context)
                    .setItems(names, null)
                    .setPositiveButton(R.string.close, null)
                    .show();
        } else {
            dialog = new AppCollector(context).collect(type);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
