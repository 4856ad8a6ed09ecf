/*
 * Turns each ACTION_BATTERY_CHANGED broadcast into readings on one static BatteryInfo, wraps that
 * object in a BatteryInfoEvent and hands it to a90.c().b. Raw extras are copied first. Then
 * derived values are set: whole-degree Celsius, Fahrenheit, and localized status, health and plug
 * texts. The instance is reused, so each event built here wraps the same object as long as the
 * public field is not replaced, and the next broadcast overwrites its fields.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.lenovo.serviceit.R;

import unnamed.BatteryInfo;
import unnamed.BatteryInfoEvent;
import unnamed.a90;

public class BatteryReceiver extends BroadcastReceiver {
    /**
     * Static, so it is shared by every receiver instance; it holds the values from the most recent
     * broadcast.
     */
    public static BatteryInfo batteryInfo = new BatteryInfo();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action leaves the fields untouched and posts nothing.
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            // Missing extras fall back to 0, except health, whose default is the unknown constant
            // so the health switch maps it to the unknown text.
            batteryInfo.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            batteryInfo.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            batteryInfo.present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
            // Level and scale are stored raw; a reader derives the percentage as level/scale, for
            // example 57 of 100, and scale is 0 when the extra is missing.
            batteryInfo.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            batteryInfo.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            batteryInfo.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            batteryInfo.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // The extra is reported in tenths of a degree Celsius
            batteryInfo.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            // The integer division above truncates, so 287 tenths gives 28, and temperatureC
            // copies that whole-degree value.
            batteryInfo.temperatureC = batteryInfo.temperature;
            // Integer arithmetic on the truncated Celsius: 28 gives 32 + 252/5 = 32 + 50 = 82.
            batteryInfo.temperatureF = 32 + ((batteryInfo.temperatureC * 9) / 5);
            batteryInfo.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

            // These defaults cover any code the switches below do not list. Examples are the 0
            // fallback for a missing status, or a plug value other than plain AC or USB, which
            // keeps the not-plugged text.
            batteryInfo.statusString = context.getString(R.string.battery_status_unknown);
            batteryInfo.healthString = context.getString(R.string.battery_health_unknown);
            batteryInfo.acString = context.getString(R.string.battery_not_plugged);
            switch (batteryInfo.status) {
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    batteryInfo.statusString = context.getString(R.string.battery_status_unknown);
                    break;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    batteryInfo.statusString = context.getString(R.string.battery_status_charging);
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    batteryInfo.statusString = context.getString(R.string.battery_status_discharging);
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    batteryInfo.statusString = context.getString(R.string.battery_status_not_charging);
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    batteryInfo.statusString = context.getString(R.string.battery_status_full);
                    break;
            }

            switch (batteryInfo.health) {
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                    batteryInfo.healthString = context.getString(R.string.battery_health_unknown);
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    batteryInfo.healthString = context.getString(R.string.battery_health_good);
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    batteryInfo.healthString = context.getString(R.string.battery_health_overheat);
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    batteryInfo.healthString = context.getString(R.string.battery_health_dead);
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    batteryInfo.healthString = context.getString(R.string.battery_health_over_voltage);
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    batteryInfo.healthString = context.getString(R.string.battery_health_unspecified_failure);
                    break;
            }

            switch (batteryInfo.plugged) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    batteryInfo.acString = context.getString(R.string.battery_plugged_ac);
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    batteryInfo.acString = context.getString(R.string.battery_plugged_usb);
                    break;
            }

            // Posted only after every field is filled, so a handler reading the object during this
            // call sees this broadcast's complete values.
            a90.c().b(new BatteryInfoEvent(batteryInfo));
        }
    }
}
