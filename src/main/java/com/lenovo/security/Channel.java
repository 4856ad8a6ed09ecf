/*
 * Reports a build channel name and checks it against the preinstall channel name; getChannelName
 * returns the fixed "testing", so the preinstall check is false.
 */
package com.lenovo.security;

import android.content.Context;

public class Channel {

    public final static String PREINSTALL_LENOVO_CHANNEL_NAME = "preinstalllenovo";

    public static String getChannelName(Context context) {

        String result = "testing";
        return result;
    }

    public static boolean isPreInstallLenovoVersion(Context context) {
        return getChannelName(context).equalsIgnoreCase(PREINSTALL_LENOVO_CHANNEL_NAME);
    }
}
