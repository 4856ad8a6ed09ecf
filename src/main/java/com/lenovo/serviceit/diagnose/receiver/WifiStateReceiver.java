/*
 * Logs details of Wi-Fi state and network-state broadcasts and, whatever the action, ends by
 * posting a data-free WifiUpdate on the default EventBus. Scan-result and connectivity actions are
 * matched but only logged by the action line at the top, and the posted event carries nothing from
 * the intent.
 */
package com.lenovo.serviceit.diagnose.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lenovo.serviceit.diagnose.event.WifiUpdate;
import com.lenovo.serviceit.utils.Logger;

import de.greenrobot.event.EventBus;

public class WifiStateReceiver extends BroadcastReceiver {
    private static final String TAG = WifiStateReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "action: " + intent.getAction());
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra logs 0.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Logger.d(TAG, "wifi state: " + state);
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // The Wi-Fi info extra may be absent, hence the null check before logging.
            WifiInfo info = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
            if (info != null) {
                Logger.d(TAG, "wifi info: " + info.toString());
            }
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {

        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

        }
        // Sits outside the if chain, so it runs for every received action, including ones no
        // branch matched.
        EventBus.getDefault().post(new WifiUpdate());
    }
}
