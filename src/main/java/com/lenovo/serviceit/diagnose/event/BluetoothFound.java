package com.lenovo.serviceit.diagnose.event;

/**
 * Bluetooth device found.
 */
public class BluetoothFound {
    /**
     * Names of found devices that are not paired, one per line.
     */
    public String available;
    /**
     * Names of paired devices, one per line.
     */
    public String paired;

    /**
     * Argument order is paired first, then available, the reverse of the field order.
     */
    public BluetoothFound(String paired, String available) {
        this.paired = paired;
        this.available = available;
    }

}
