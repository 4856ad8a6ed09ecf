package com.lenovo.serviceit.diagnose.event;

/**
 * We will get message when bluetooth begin searching.
 */
public class BluetoothSearchStart {

}
