/*
 * Displays battery diagnostics in its own child layout. start joins the default EventBus and
 * registers a BatteryReceiver for ACTION_BATTERY_CHANGED, and stop undoes both. ConfigHolder
 * events delivered on the bus fill the views that bindViews looked up. bindViews must have run
 * before an event arrives, since the handler writes to the view fields directly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.diagnose.receiver.BatteryReceiver;
import de.greenrobot.event.EventBus;

public class BatteryDiagnoseItem extends SwitchableDiagnoseItem {

    public TextView batteryPresence;
    public TextView maxCharge;
    public ImageView batteryLevelIcon;
    public TextView chargePercent;
    public TextView health;
    public TextView status;
    public TextView technology;
    public TextView temperature;
    public TextView voltage;

    public BatteryDiagnoseItem(Context context, DiagnoseHardware.DiagnoseItem config) {
        super(context, config);
    }

    @Override
    public void start() {
        super.start();
        // Checked first so that repeated start calls register this item on the bus only once.
        // On the bus before the receiver, which may hand over the sticky state at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Drops a receiver left from an earlier start so that a second start does not leave two
        // registered.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        receiver = new BatteryReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void stop() {
        // Guarded and then nulled so that calling stop before start, or twice, never unregisters a
        // receiver Android no longer holds, which would throw IllegalArgumentException.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.hardware_charge_check_message);
    }

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        // Reports Normal whatever the battery readings are.
        return DiagnoseHardware.ItemStatus.Normal;
    }

    @Override
    public int getLayoutId() {
        return R.layout.diagnose_child_battery;
    }

    @Override
    public boolean isAutoCheck() {
        return false;
    }

    @Override
    public void bindViews() {
        // batteryPresence serves as the marker that all nine views are bound, so later calls keep
        // the existing references.
        if (batteryPresence == null) {
            batteryPresence = rootView.findViewById(R.id.hardware_charge_battery_or_not);
            batteryLevelIcon = rootView.findViewById(R.id.hardware_charge_check_percent_iv);
            maxCharge = rootView.findViewById(R.id.hardware_charge_max);
            chargePercent = rootView.findViewById(R.id.hardware_charge_check_percent_tv);
            health = rootView.findViewById(R.id.hardware_charge_situation);
            status = rootView.findViewById(R.id.hardware_charge_state);
            technology = rootView.findViewById(R.id.hardware_charge_battery_type);
            voltage = rootView.findViewById(R.id.hardware_charge_voltage);
            temperature = rootView.findViewById(R.id.hardware_charge_temp);
        }
    }

    /**
     * Named by the EventBus convention, so events reach this method on the main thread, where the
     * views may be changed.
     */
    public void onEventMainThread(ConfigHolder configHolder) {
        batteryPresence.setText(configHolder.config.acString);
        // scale is divided by 100 before percent formatting, e.g. a scale of 100 becomes 1.0.
        double maxChargeValue = configHolder.config.scale / 100.0D;
        maxCharge.setText(TextFormatUtils.formatPercent(maxChargeValue));
        // get the battery's level to set the correct icon
        int level = configHolder.config.level;
        // Five icons by strict thresholds: 95 gives status_1, 61 gives status_2, 36 gives
        // status_3, 11 gives status_4, and exactly 10 falls through to status_5.
        if (level > 90) {
            batteryLevelIcon.setImageResource(R.drawable.ic_battery_status_1);
        } else if (level > 60) {
            batteryLevelIcon.setImageResource(R.drawable.ic_battery_status_2);
        } else if (level > 35) {
            batteryLevelIcon.setImageResource(R.drawable.ic_battery_status_3);
        } else if (level > 10) {
            batteryLevelIcon.setImageResource(R.drawable.ic_battery_status_4);
        } else {
            batteryLevelIcon.setImageResource(R.drawable.ic_battery_status_5);
        }
        // Same scaling as the scale above: a level of 45 becomes 0.45 for the percent formatter.
        double percent = configHolder.config.level / 100.0D;
        chargePercent.setText(context.getString(R.string.hardware_charge_check_current, TextFormatUtils.formatPercent(percent)));
        health.setText(configHolder.config.healthString);
        status.setText(configHolder.config.statusString);
        technology.setText(configHolder.config.technology);
        temperature.setText(context.getString(R.string.temp, configHolder.config.temperatureC, configHolder.config.temperatureF));
        // Divided by 1000 before formatting, e.g. 3850 becomes 3.85.
        voltage.setText(TextFormatUtils.formatNumber(configHolder.config.voltage / 1000.0D));
    }
}
