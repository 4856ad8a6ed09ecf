/*
 * Reads device identity strings, gating telephony queries on PermissionUtil. It also derives a
 * short model code from a stored setting or Build.MODEL; getSubSeries does the parsing and
 * getSimpleDeviceModel returns its result unchanged.
 */
package com.lenovo.serviceit.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PhoneInfoUtils {

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    @SuppressWarnings("deprecation")
    public static String getDeviceId(final Context context) {
        // Either permission suffices, and below Android M both checks return true, so the
        // TelephonyManager call always runs there. Returns null when neither is granted.
        if (PermissionUtil.hasSelfPermission(context, Manifest.permission.READ_PHONE_STATE) || PermissionUtil.hasSelfPermission(context, "android.permission.READ_PRIVILEGED_PHONE_STATE")) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("MissingPermission")
    public static String getPhoneNumber(final Context ctx) {

        if (PermissionUtil.hasSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) || PermissionUtil.hasSelfPermission(ctx, "android.permission.READ_PRIVILEGED_PHONE_STATE")) {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getLine1Number();
        }

        return null;
    }

    public static String getSubSeries(Context context) {
        // The stored subseries from SPUtils takes priority, and an empty or missing value falls
        // back to the raw model string.
        String phoneInfo = SPUtils.getSettingSubseries(context);
        if(TextUtils.isEmpty(phoneInfo)){
            phoneInfo = Build.MODEL;
        }

        int idx = 0;
        // In each group only the first marker found is stripped, along with everything before it,
        // and the rest is trimmed. The offsets 6 and 7 are the marker lengths.
        if (phoneInfo.contains("Lenovo")) {
            idx = phoneInfo.indexOf("Lenovo");
            phoneInfo = phoneInfo.substring(idx + 6).trim();
        } else if (phoneInfo.contains("lenovo")) {
            idx = phoneInfo.indexOf("lenovo");
            phoneInfo = phoneInfo.substring(idx + 6).trim();
        }
        if (phoneInfo.contains("IdeaTab")) {
            idx = phoneInfo.indexOf("IdeaTab");
            phoneInfo = phoneInfo.substring(idx + 7).trim();
        } else if (phoneInfo.contains("ideaTab")) {
            idx = phoneInfo.indexOf("ideaTab");
            phoneInfo = phoneInfo.substring(idx + 7).trim();
        } else if (phoneInfo.contains("ideatab")) {
            idx = phoneInfo.indexOf("ideatab");
            phoneInfo = phoneInfo.substring(idx + 7).trim();
        } else if (phoneInfo.contains("Ideatab")) {
            idx = phoneInfo.indexOf("Ideatab");
            phoneInfo = phoneInfo.substring(idx + 7).trim();
        }
        int i = 0;
        // Scans for the first character that is not an ASCII letter or digit; for example,
        // "A1000-F" stops at index 5, the dash.
        for (i = 0; i < phoneInfo.length(); i++) {
            char s = phoneInfo.charAt(i);
            if (s < 'A' || s > 'Z') {
                if (s < 'a' || s > 'z') {
                    if (s < '0' || s > '9') {
                        break;
                    }
                }
            }
        }
        // A stop before the end cuts the string to that prefix, so "A1000-F" becomes "A1000". A
        // leading non-alphanumeric character yields an empty string.
        if (i != phoneInfo.length()) {
            String result = phoneInfo.substring(0, i);
            return result;
        }

        return phoneInfo;
    }

    public static String getSimpleDeviceModel(Context context) {
        String phoneInfo = getSubSeries(context);
        return phoneInfo;
    }

    public static String getCompleteDeviceModel() {
        return Build.MODEL;
    }
}
