/*
 * Turns ACTION_BATTERY_CHANGED broadcasts into the static BatteryInfo. It copies the raw status,
 * health, presence, level, scale, plug, voltage, temperature and technology extras, and derives
 * Celsius and Fahrenheit values and localized status, health and plug texts. It then posts a
 * ConfigHolder wrapping batteryInfo on EventBus. The same static instance is overwritten on each
 * broadcast and passed to each new ConfigHolder, and any other action is ignored.
 */
package com.lenovo.serviceit.support.diagnose.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.lenovo.serviceit.R;

import unnamed.BatteryInfo;
import unnamed.ConfigHolder;
import de.greenrobot.event.EventBus;

public class BatteryReceiver extends BroadcastReceiver {

    /**
     * Shared by every instance of this class and filled in place on each broadcast rather than
     * replaced.
     */
    public static BatteryInfo batteryInfo = new BatteryInfo();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            // Missing extras fall back to 0, or to BATTERY_HEALTH_UNKNOWN for health and false for
            // presence. A status of 0 matches no case below, so it keeps the unknown text.
            batteryInfo.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            batteryInfo.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH,
                    BatteryManager.BATTERY_HEALTH_UNKNOWN);
            batteryInfo.present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
            batteryInfo.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            batteryInfo.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            batteryInfo.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            batteryInfo.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // The extra is in tenths of a degree, and the integer division drops the fraction: 253
            // becomes 25. Fahrenheit is then 25 * 9 / 5 + 32 = 77.
            batteryInfo.temperature = (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10);
            batteryInfo.temperatureC = batteryInfo.temperature;
            batteryInfo.temperatureF = batteryInfo.temperatureC * 9 / 5 + 32;
            batteryInfo.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

            // Defaults are set before each switch. Codes with no case, such as an unlisted health
            // value or a plug value other than AC or USB, therefore get the unknown or not plugged
            // text instead of keeping the text from the previous broadcast.
            batteryInfo.statusString = context.getString(R.string.battery_status_unknown);
            batteryInfo.healthString = context.getString(R.string.battery_status_unknown);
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
                    batteryInfo.healthString = context.getString(R.string.battery_status_unknown);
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
            // Posted only after every field and text above has been set for this broadcast.
            EventBus.getDefault().post(new ConfigHolder(batteryInfo));
        }
    }
}
