/*
 * Follows Bluetooth discovery and adapter state, and turns each relevant broadcast into an event
 * handed to a90.c().b. Names of newly found devices build up in a static list shared by all
 * instances. Each new name posts an event carrying text listings of paired devices and found
 * devices, plus the local adapter name. Constructing a receiver empties the list, and so does the
 * adapter turning off. A connection state of 0 restarts discovery when none is running.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.BluetoothDevicesEvent;
import unnamed.BluetoothDiscoveryFinishedEvent;
import unnamed.BluetoothDiscoveryStartedEvent;
import unnamed.BluetoothStateEvent;
import unnamed.a90;

public class BluetoothReceiver extends BroadcastReceiver {
    public static List<String> foundDeviceNames = new ArrayList<>();

    /**
     * Each new instance wipes the shared static list, so constructing a second receiver discards
     * names gathered by the first.
     */
    public BluetoothReceiver() {
        foundDeviceNames.clear();
    }

    /**
     * One line per device name, each ending in a newline; an empty set gives an empty string.
     */
    public static String deviceNamesText(Set<BluetoothDevice> pairedDevices) {
        StringBuilder pairedNames = new StringBuilder("");
        for (BluetoothDevice device : pairedDevices) {
            pairedNames.append(device.getName());
            pairedNames.append("\n");
        }
        return pairedNames.toString();
    }

    /**
     * Same newline-terminated format as deviceNamesText, in the order names were first found.
     */
    public static String foundDeviceNamesText() {
        String result = "";
        for (String one : foundDeviceNames) {
            result += one + "\n";
        }
        return result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            // Names act as keys: a second device with an already listed name adds nothing and
            // posts nothing, and devices with null or empty names are skipped.
            if (!foundDeviceNames.contains(device.getName()) && !TextUtils.isEmpty(device.getName())) {
                foundDeviceNames.add(device.getName());
                a90.c().b(new BluetoothDevicesEvent(deviceNamesText(pairedDevices), foundDeviceNamesText(), BluetoothAdapter.getDefaultAdapter().getName()));
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            a90.c().b(new BluetoothDiscoveryStartedEvent());
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            a90.c().b(new BluetoothDiscoveryFinishedEvent());
        } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            int connectionState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
            // 0 is BluetoothAdapter.STATE_DISCONNECTED, so a disconnect starts discovery again
            // unless it is already running.
            if (connectionState == 0) {
                if (!BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
                    BluetoothAdapter.getDefaultAdapter().startDiscovery();
                }
            }
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            // The raw state, or -1 when the extra is missing, is posted before any clearing below.
            a90.c().b(new BluetoothStateEvent(state));
            // Emptying the list while the adapter turns off means names from before are not
            // treated as already found after it is turned back on.
            if (BluetoothAdapter.STATE_TURNING_OFF == state) {
                foundDeviceNames.clear();
            }
        }
    }
}
