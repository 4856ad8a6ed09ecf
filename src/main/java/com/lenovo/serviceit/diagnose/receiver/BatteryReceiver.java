/*
 * Reads the extras of each ACTION_BATTERY_CHANGED broadcast into one static BatteryStatus, derives
 * a combined Celsius/Fahrenheit string, maps the status, health and plug codes to localized
 * strings, then posts a BatteryStatusChange on the default EventBus. The same static instance is
 * overwritten and re-posted on every broadcast, so a subscriber that kept an earlier event sees
 * its fields change later. Broadcasts with any other action are ignored and post nothing.
 */
package com.lenovo.serviceit.diagnose.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.diagnose.event.BatteryStatusChange;
import com.lenovo.serviceit.domain.BatteryStatus;
import com.lenovo.serviceit.utils.Logger;

import de.greenrobot.event.EventBus;

/**
 * This receiver will listen for battery status changed events.
 */
public class BatteryReceiver extends BroadcastReceiver {
    private static final String TAG = BatteryReceiver.class.getSimpleName();
    /**
     * Static, so it is shared by every receiver instance and mutated in place rather than
     * replaced.
     */
    private static BatteryStatus status = new BatteryStatus();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            Logger.d(TAG, "action: " + Intent.ACTION_BATTERY_CHANGED);
            // A missing extra yields 0, which matches none of the status cases below, so the
            // preset unknown string stays.
            status.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            status.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH,
                    BatteryManager.BATTERY_HEALTH_UNKNOWN);
            status.present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
            // Level and scale are stored raw; no percentage is computed here.
            status.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            status.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            status.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            status.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // The extra is in tenths of a degree Celsius and integer division truncates, so 315
            // becomes 31.
            status.temperature = intent
                    .getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            // Despite its name this field holds both units; with 31, 31*9/5 is 279/5, truncated to
            // 55, plus 32 gives 87, so the string reads "31℃ / 87℉".
            status.temperatureF = status.temperature + "℃" + " / "
                    + ((status.temperature * 9 / 5) + 32) + "℉";
            status.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

            // Presetting the defaults matters because the object is shared: without them a code
            // that no case matches would keep the string from the previous broadcast.
            status.statusString = context.getString(R.string.battery_status_unknown);
            status.healthString = context.getString(R.string.battery_health_unknown);
            status.acString = context.getString(R.string.battery_not_plugged);
            switch (status.status) {
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    status.statusString = context.getString(R.string.battery_status_unknown);
                    break;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    status.statusString = context.getString(R.string.battery_status_charging);
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    status.statusString = context
                            .getString(R.string.battery_status_discharging);
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    status.statusString = context
                            .getString(R.string.battery_status_not_charging);
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    status.statusString = context.getString(R.string.battery_status_full);
                    break;
                default:
                    break;
            }
            switch (status.health) {
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                    status.healthString = context.getString(R.string.battery_health_unknown);
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    status.healthString = context.getString(R.string.battery_health_good);
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    status.healthString = context
                            .getString(R.string.battery_health_overheat);
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    status.healthString = context.getString(R.string.battery_health_dead);
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    status.healthString = context
                            .getString(R.string.battery_health_over_voltage);
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    status.healthString = context
                            .getString(R.string.battery_health_unspecified_failure);
                    break;
                default:
                    break;
            }
            // Only AC and USB are matched; any other value, including 0 for unplugged, keeps the
            // not-plugged string preset above.
            switch (status.plugged) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    status.acString = context.getString(R.string.battery_plugged_ac);
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    status.acString = context.getString(R.string.battery_plugged_usb);
                    break;
                default:
                    break;
            }
            // Posts the shared instance itself, not a copy.
            EventBus.getDefault().post(new BatteryStatusChange(status));
        }
    }
}
