/*
 * Earpiece item: it supplies its message and decides its availability from the telephony service,
 * while starting and playback are inherited.
 */
package com.lenovo.serviceit.support.diagnose.child;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lenovo.serviceit.R;

import unnamed.BasePlayServiceActivity;
import unnamed.DiagnoseHardware;

/**
 * Plays the test sound through the earpiece; unavailable on devices without a phone.
 */
public class Receiver extends BasePlayServiceActivity {

    public Receiver(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public String getMessage() {
        return context.getString(R.string.hardware_receiver_check_message);
    }

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        // Unavailable when there is no TelephonyManager or it reports PHONE_TYPE_NONE, as on a
        // device without telephony; any real phone type, such as GSM or CDMA, counts as Normal.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE
                ? DiagnoseHardware.ItemStatus.Unavailable : DiagnoseHardware.ItemStatus.Normal;
    }
}
