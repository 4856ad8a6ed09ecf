/*
 * Runs the Bluetooth check inside the switchable item frame. start registers a BluetoothReceiver
 * for discovery, device and adapter state broadcasts and subscribes this item to the EventBus, and
 * the receiver's results come back as events handled on the main thread. bindViews fills in the
 * name, paired and found lists and starts discovery. Adapter state events trigger refreshState,
 * and stop unsubscribes and cancels any discovery still running.
 */
package com.lenovo.serviceit.support.diagnose.child;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.diagnose.receiver.BluetoothReceiver;

import unnamed.IntentUtils;
import unnamed.AdapterStateEvent;
import unnamed.DevicesFoundEvent;
import unnamed.DiagnoseHardware;
import unnamed.SwitchableDiagnoseItem;
import unnamed.DiscoveryFinishedEvent;
import unnamed.DiscoveryStartedEvent;
import de.greenrobot.event.EventBus;

/**
 * Bluetooth test: shows the adapter's name, the paired devices and the devices that discovery
 * finds. While Bluetooth is off, a button asks to switch it on.
 */
@SuppressLint("MissingPermission")
public class Bluetooth extends SwitchableDiagnoseItem {
    public TextView nameView;
    public TextView pairedView;
    public TextView availableView;

    public Bluetooth(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        // A device with no Bluetooth adapter is marked unavailable; an adapter counts as normal
        // whether it is on or off.
        return BluetoothAdapter.getDefaultAdapter() == null
                ? DiagnoseHardware.ItemStatus.Unavailable : DiagnoseHardware.ItemStatus.Normal;
    }

    @Override
    public int getLayoutId() {
        return R.layout.diagnose_child_bluetooth;
    }

    @Override
    public boolean isFeatureDisabled() {
        // Only STATE_OFF counts as disabled, so an adapter that is turning on or off is treated as
        // enabled.
        return BluetoothAdapter.getDefaultAdapter().getState() == BluetoothAdapter.STATE_OFF;
    }

    @Override
    public void start() {
        // The receiver is created and registered only once the view exists, and the null check
        // keeps repeated start calls from registering it twice.
        if (receiver == null && rootView != null) {
            receiver = new BluetoothReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(receiver, filter);
        }
        // The isRegistered check keeps a second start from registering this item twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }

    @Override
    public void bindSwitchButton() {
        ((TextView) switchView.findViewById(R.id.switch_hint)).setText(R.string.hardware_bluetooth_check_unopen_message);
        TextView button = switchView.findViewById(R.id.switch_button);
        button.setText(R.string.hardware_bluetooth_check_unopen_button);
        // ACTION_REQUEST_ENABLE asks the system to show its own prompt for turning Bluetooth on.
        button.setOnClickListener(v -> IntentUtils.safeStartActivity(context, new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)));
    }

    @Override
    public void bindViews() {
        // bindViews can run more than once; the views are looked up only the first time.
        if (nameView == null) {
            nameView = contentView.findViewById(R.id.hardware_bluetooth_name);
            pairedView = contentView.findViewById(R.id.hardware_bluetooth_check_paired_lv);
            availableView = contentView.findViewById(R.id.hardware_bluetooth_check_available_lv);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        nameView.setText(adapter.getName());
        pairedView.setText(BluetoothReceiver.formatDeviceNames(adapter.getBondedDevices()));
        // The available list starts from what BluetoothReceiver has gathered so far. Discovery is
        // started only when it is not already running, so binding again does not restart a scan.
        availableView.setText(BluetoothReceiver.joinDeviceNames());
        if (!adapter.isDiscovering()) {
            adapter.startDiscovery();
        }
    }

    public void onEventMainThread(DevicesFoundEvent event) {
        // availableView is null until bindViews has run, so earlier events are dropped; otherwise
        // both lists are replaced with the event's texts.
        if (availableView != null) {
            pairedView.setText(event.paired);
            availableView.setText(event.available);
        }
    }

    public void onEventMainThread(AdapterStateEvent event) {
        refreshState();
    }

    public void onEventMainThread(DiscoveryStartedEvent event) {
        if (contentView != null) {
            contentView.findViewById(R.id.hardware_bluetooth_available_searching).setVisibility(View.VISIBLE);
        }
    }

    public void onEventMainThread(DiscoveryFinishedEvent event) {
        if (contentView != null) {
            // INVISIBLE rather than GONE keeps the indicator's space in the layout.
            contentView.findViewById(R.id.hardware_bluetooth_available_searching).setVisibility(View.INVISIBLE);
        }
    }
}
