package com.lenovo.serviceit.diagnose.event;

/**
 * We will get message when bluetooth finishes searching.
 */
public class BluetoothSearchFinish {

}
