/*
 * Turns each broadcast carrying a "state" extra into a HeadsetPlug event on the default EventBus.
 */
package com.lenovo.serviceit.diagnose.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lenovo.serviceit.diagnose.event.HeadsetPlug;

import de.greenrobot.event.EventBus;

public class HeadsetPlugEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts lacking the extra are dropped; any value other than 1, such as 0, is reported
        // as unplugged.
        if (intent.hasExtra("state")) {
            EventBus.getDefault().post(
                    new HeadsetPlug(intent.getIntExtra("state", 0) == 1 ? true
                            : false));
        }
    }
}
