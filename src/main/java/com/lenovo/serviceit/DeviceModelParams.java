/*
 * Analytics parameter map whose single entry maps "source" to the device model name from
 * Build.MODEL.
 */
package com.lenovo.serviceit;

import android.os.Build;

import java.util.HashMap;

public class DeviceModelParams extends HashMap<String, String> {
    final MainActivity activity;

    public DeviceModelParams(MainActivity activity) {
        this.activity = activity;
        put("source", Build.MODEL);
    }
}
