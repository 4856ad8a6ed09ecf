/*
 * Data-free marker; WifiStateReceiver posts a new one after every broadcast it gets.
 */
package com.lenovo.serviceit.diagnose.event;

public class WifiUpdate {

}
