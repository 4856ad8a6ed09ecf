package com.lenovo.serviceit.diagnose.event;

/**
 * When bluetooth's state changes.
 */
public class BluetoothState {
    /**
     * Store Bluetooth's state, please refer BluetoothAdapter.STATE_XXXX.
     */
    public int state;

    /**
     * Holds -1 when the broadcast arrived without the state extra.
     */
    public BluetoothState(int state) {
        this.state = state;
    }

}
