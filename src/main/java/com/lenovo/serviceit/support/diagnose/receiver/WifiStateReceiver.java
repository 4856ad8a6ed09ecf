/*
 * Posts a WifiStateEvent on EventBus for every broadcast it receives, whatever its action. The
 * event is built without any data, so the details of the change have to be read elsewhere.
 */
package com.lenovo.serviceit.support.diagnose.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import de.greenrobot.event.EventBus;
import unnamed.WifiStateEvent;

public class WifiStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {

        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            WifiInfo wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {

        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

        }

        // Reached for every action, including actions that none of the branches above match.
        EventBus.getDefault().post(new WifiStateEvent());
    }
}
