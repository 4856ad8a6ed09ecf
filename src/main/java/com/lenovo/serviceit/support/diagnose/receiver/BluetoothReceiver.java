/*
 * Collects Bluetooth discovery results and adapter changes and republishes them on EventBus. Names
 * of newly found devices are kept without duplicates in a static list shared by all instances.
 * Each new name is sent as a DevicesFoundEvent together with the paired devices' names and the
 * local adapter's name. Discovery start and finish become events, a disconnect restarts discovery,
 * and adapter state changes are posted with the raw state.
 */
package com.lenovo.serviceit.support.diagnose.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AdapterStateEvent;
import unnamed.DevicesFoundEvent;
import unnamed.DiscoveryFinishedEvent;
import unnamed.DiscoveryStartedEvent;
import de.greenrobot.event.EventBus;

public class BluetoothReceiver extends BroadcastReceiver {

    public static List<String> foundDeviceNames = new ArrayList<>();

    /**
     * Because the list is static, creating a receiver clears the names gathered by any earlier
     * instance.
     */
    public BluetoothReceiver() {
        foundDeviceNames.clear();
    }

    /**
     * Each name is followed by a newline, so the names a and b give "a\nb\n", and an empty list
     * gives an empty string.
     */
    public static String joinDeviceNames() {
        String result = "";
        for (String name : foundDeviceNames) {
            result += name + "\n";
        }
        return result;
    }

    /**
     * Uses the same newline-terminated format for the bonded devices; a device whose getName
     * returns null contributes the text null.
     */
    public static String formatDeviceNames(Set<BluetoothDevice> paireDevices) {
        StringBuilder names = new StringBuilder("");
        for (BluetoothDevice bluetoothDevice : paireDevices) {
            names.append(bluetoothDevice.getName()).append("\n");
        }
        return names.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // 获取蓝牙设备
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            // 获取设备名称
            if (!foundDeviceNames.contains(device.getName()) && !TextUtils.isEmpty(device.getName())) {
                // A device with an empty or null name, or with a name already listed, posts
                // nothing, so an event is posted only when the list grows.
                foundDeviceNames.add(device.getName());
                EventBus.getDefault().post(new DevicesFoundEvent(formatDeviceNames(pairedDevices), joinDeviceNames(), BluetoothAdapter.getDefaultAdapter().getName()));
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            EventBus.getDefault().post(new DiscoveryStartedEvent());
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            EventBus.getDefault().post(new DiscoveryFinishedEvent());
        } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            int connectState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
            // After a disconnect, discovery is restarted unless it is already running.
            if (connectState == BluetoothAdapter.STATE_DISCONNECTED && !BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
                BluetoothAdapter.getDefaultAdapter().startDiscovery();
            }
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // BLUETOOTH STATE
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            EventBus.getDefault().post(new AdapterStateEvent(state));
            // The raw state is posted first; when it equals 13, the found names are also cleared.
            if (13 == state) {
                foundDeviceNames.clear();
            }
        }
    }
}
