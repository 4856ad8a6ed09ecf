/*
 * Answers any of the listed Wi-Fi or connectivity broadcasts by handing a new WifiStateEvent to
 * a90.c().b. The event is built with no arguments, so nothing read from the intent is passed
 * along.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import unnamed.WifiStateEvent;
import unnamed.a90;

public class WifiStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WifiInfo wifiInfo;
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {

        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
        }

        // Reached for every action, including ones that match none of the branches above.
        a90.c().b(new WifiStateEvent());
    }
}
