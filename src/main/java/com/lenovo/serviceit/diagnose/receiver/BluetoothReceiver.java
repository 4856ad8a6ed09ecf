package com.lenovo.serviceit.diagnose.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lenovo.serviceit.diagnose.event.BluetoothFound;
import com.lenovo.serviceit.diagnose.event.BluetoothSearchFinish;
import com.lenovo.serviceit.diagnose.event.BluetoothSearchStart;
import com.lenovo.serviceit.diagnose.event.BluetoothState;
import com.lenovo.serviceit.utils.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Post some bluetooth related events.
 */
public class BluetoothReceiver extends BroadcastReceiver {
    private static final String TAG = BluetoothReceiver.class.getSimpleName();
    /**
     * Static lists are shared by all instances and keep names across broadcasts until cleared.
     */
    private static List<String> availableList = new ArrayList<String>();
    private static List<String> pairedList = new ArrayList<String>();

    /**
     * Creating any instance empties both shared lists, so a new receiver starts from nothing.
     */
    public BluetoothReceiver() {
        Logger.d(TAG, "clear availableList");
        availableList.clear();
        pairedList.clear();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.d(TAG, "action: " + action);
        // When discovery finds a device
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // Get the BluetoothDevice object from the Intent
            BluetoothDevice device = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // get paired devices from default bluetooth adapter
            Set<BluetoothDevice> pairedDevices = BluetoothAdapter
                    .getDefaultAdapter().getBondedDevices();
            // Paired devices are added without a duplicate check and post no event; they show up
            // with the next new-device post.
            if (pairedDevices.contains(device)) { // found device is in paired devices
                Logger.d(TAG, "found " + device.getName() + " in paired list");
                pairedList.add(device.getName());
            } else if (availableList.contains(device.getName())) { // found device is in available list
                Logger.d(TAG, "found " + device.getName() + " in available list");
            } else if (TextUtils.isEmpty(device.getName())) {
                Logger.d(TAG, "found device with empty name");
            } else { // add new found device to available list
                Logger.d(TAG, "found new device: " + device.getName());
                availableList.add(device.getName());
                EventBus.getDefault().post( // post new event to update UI
                        new BluetoothFound(getCurrentPairedAvailable(),
                                getCurrentAvailableList()));
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) { // start bluetooth searching
            EventBus.getDefault().post(new BluetoothSearchStart());
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) { // finish bluetooth searching
            EventBus.getDefault().post(new BluetoothSearchFinish());
        } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // The -1 default means a missing extra never restarts discovery.
            int status = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE,
                    -1);
            Logger.d(TAG, "status: " + status);
            if (status == 0) {
                if (!BluetoothAdapter.getDefaultAdapter().isDiscovering()) { // start discovering
                    BluetoothAdapter.getDefaultAdapter().startDiscovery();
                }
            }
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            Logger.d(TAG, "state: " + state);
            EventBus.getDefault().post(new BluetoothState(state));
            // Only the available list is cleared here; pairedList keeps its entries.
            if (BluetoothAdapter.STATE_TURNING_OFF == state) {
                Logger.d(TAG, "clear availableList");
                availableList.clear();
            }
        }
    }

    /**
     * Get a string in order to display to UI, which contains current available devices.
     * @return string contains all available devices, fall in fixed format
     */
    public static String getCurrentAvailableList() {
        // Each name ends with a newline: ["A", "B"] gives "A\nB\n"; an empty list gives an empty
        // string.
        String tmp = "";
        for (String name : availableList) {
            tmp += name + "\n";
        }
        return tmp;
    }

    /**
     * Current paired devices.
     * @return String to describe which devices are paired and available, fall in fixed format
     */
    public static String getCurrentPairedAvailable() {
        // Lists every bonded device; those also seen during discovery get an "available" suffix
        // after four spaces.
        String tmp = "";
        Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter()
                .getBondedDevices();
        for (BluetoothDevice device : pairedDevices) {
            if (pairedList.contains(device.getName())) {
                tmp += device.getName() + "    " + "available" + "\n";
            } else {
                tmp += device.getName() + "\n";
            }
        }
        return tmp;
    }
}
