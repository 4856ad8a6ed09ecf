/*
 * Reads this device's model, IMEI, phone number, operator name, serial and product scope for
 * display. The telephony reads turn a null manager or a null value into an empty string, and the
 * rest hand off to Build or DeviceUtils.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Facts about this device for the middle version's device pages. Values the system withholds
 * (no permission, no SIM) come back empty.
 */
public class DeviceInfoReader {

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Any exception, such as a SecurityException when the phone permission is not granted, gives
     * an empty string, as does a null IMEI.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? "" : number;
        } catch (Exception e) {
            return "";
        }
    }

    /** The name of the mobile network operator. */
    public static String getNetwork(Context context) {
        // Unlike the IMEI and number reads this one catches nothing, so an exception from the
        // system reaches the caller.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static String getProductId() {
        return DeviceUtils.getDefaultProductId();
    }

    public static String getSerialNumber(Context context) {
        // The context argument is not used; the serial comes from DeviceUtils alone.
        return DeviceUtils.getSerialNumber();
    }

    public static boolean isSupportedDevice() {
        return DeviceUtils.isSupportedDevice();
    }
}
