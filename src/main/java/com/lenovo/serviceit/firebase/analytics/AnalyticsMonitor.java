/*
 * Wraps FirebaseAnalytics in a process-wide singleton, which must be created once through
 * initLogEventMonitor before getInstance works. Click and HTTP events get a base bundle of common
 * parameters, country, language and product type, all lowercased, merged with the caller's
 * parameters. Custom, screen-count, select-content and view-item events carry only their own
 * parameters. uploadClickEvent, uploadLogEvent and uploadScreenEvent catch exceptions and log
 * them, so a bad parameter drops the event instead of failing the caller.
 */
package com.lenovo.serviceit.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lenovo.serviceit.HelpApp;

import java.util.HashMap;
import java.util.Map;

import unnamed.CommonParams;
import unnamed.DeviceInfoProvider;
import unnamed.LocaleStorage;
import unnamed.Logger;

/**
 * Event Logging to monitor
 * AnalyticsMonitor-s log must start Constructed by
 * AnalyticsMonitor.initLogEventMonitor(context)
 * AnalyticsMonitor.getInstance()
 *
 */
public class AnalyticsMonitor {

    private static volatile AnalyticsMonitor instance = null;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Static flag, set only by the constructor once FirebaseAnalytics has been obtained.
     */
    private static boolean isMonitorReady = false;

    private AnalyticsMonitor(Context context) {
        // Fails before FirebaseAnalytics is touched, leaving isMonitorReady false, so a later init
        // with a valid context can still succeed.
        if (context == null) {
            throw new NullPointerException("AnalyticsMonitor not init Context is null ...");
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        isMonitorReady = true;
    }

    /**
     * Builds the shared parameters. Each common parameter goes in with key and value lowercased,
     * and a null value becomes the string null. Then country, language and productType are added,
     * overwriting any common parameter with the same key.
     */
    private Bundle generateBaseBundle() {
        Bundle params = new Bundle();
        Map<String, Object> commonParams = CommonParams.getParams();
        for(String key:commonParams.keySet()){
            params.putString(key.toLowerCase(), String.valueOf(commonParams.get(key)).toLowerCase());
        }
        DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(HelpApp.getInstance());
        String deviceType = "";
        if (deviceInfoProvider.getProductInfo() != null) {
            deviceType = deviceInfoProvider.getProductInfo().getType();
        }
        params.putString("country", LocaleStorage.getSavedCountry().toLowerCase());
        params.putString("language", LocaleStorage.getSavedLanguage().toLowerCase());
        // An empty or missing product type is sent as not-selected, and the productType key keeps
        // its capital T.
        params.putString("productType", TextUtils.isEmpty(deviceType) ? "not-selected" : deviceType.toLowerCase());
        return params;
    }

    public static AnalyticsMonitor getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new RuntimeException("AnalyticsMonitor has not init ...");
    }

    public static AnalyticsMonitor initLogEventMonitor(Context context) {
        // Checked before the instance, so a second call throws instead of returning the existing
        // monitor.
        if (isMonitorReady) {
            throw new RuntimeException("Double init initLogEventMonitor...");
        }
        if (instance == null) {
            synchronized (AnalyticsMonitor.class) {
                if (instance == null) {
                    instance = new AnalyticsMonitor(context);
                }
            }
        }
        instance.enableCollection();
        return instance;
    }

    /**
     * Enable the Firebase of the app.
     *
     */
    public void enableCollection() {
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    /**
     * UserId setup; empty ids are ignored.
     */
    public void setCurrentUserId(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        mFirebaseAnalytics.setUserId(uid);
    }

    /**
     * UserProperty setup
     */
    public void setUserProperty(Map<String, String> properties) {
        if (properties == null || properties.isEmpty()) {
            return;
        }
        for (String key :
                properties.keySet()) {
            // Each entry becomes its own user property, with key and value passed unchanged.
            mFirebaseAnalytics.setUserProperty(key, properties.get(key));
        }
    }

    /*
    Logs a click event together with the common base parameters.
     */
    public void uploadClickEvent(String event, Map<String, String> params) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        try {
            Bundle publicParams = generateBaseBundle();
            // Caller parameters are applied after the base bundle, so a caller key equal to a
            // lowercased base key, such as country, replaces it. A null value throws on
            // toLowerCase, and the catch drops the whole event.
            if (params != null && !params.isEmpty()) {
                for (String key :
                        params.keySet()) {
                    publicParams.putString(key.toLowerCase(), params.get(key).toLowerCase());
                }
            }
            mFirebaseAnalytics.logEvent(event, publicParams);
        } catch (Exception e) {
            Logger.error("LogEvent error...");
            e.printStackTrace();
        }
    }

    public void uploadHttpRequestEvent(String event, Map<String, String> params) {
        // Identical to a click event, base parameters included.
        uploadClickEvent(event, params);
    }

    /**
     * Logs a custom event with the given parameters; nothing is logged without parameters.
     */
    public void uploadLogEvent(String logEvent, Map<String, String> params) {
        try {
            if (TextUtils.isEmpty(logEvent)) {
                return;
            }
            if (params == null || params.isEmpty()) {
                return;
            }
            Bundle publicParams = new Bundle();
            for (String key :
                    params.keySet()) {
                // Keys and values are copied as given, with no lowercasing and no base parameters.
                publicParams.putString(key, params.get(key));
            }
            mFirebaseAnalytics.logEvent(logEvent, publicParams);
        } catch (Exception e) {
            Logger.error("LogEvent error...");
            e.printStackTrace();
        }
    }

    public void uploadScreenEvent(Activity mActivity, String screenName) {
        uploadScreenEvent(mActivity, screenName, null);
    }

    public void uploadScreenName(String screenName) {
        if (TextUtils.isEmpty(screenName)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // For example, uploadScreenName("Home") logs page_event_count with help_screen_name set to
        // Home.
        params.put("help_screen_name", screenName);
        uploadLogEvent("page_event_count", params);
    }

    public void uploadScreenName(String screenName, Map<String, String> params) {
        // Unlike the one-argument overload, an empty map logs nothing. Otherwise the caller's own
        // map gains help_screen_name, and that put runs outside any catch.
        if (params == null || params.isEmpty()) {
            return;
        }
        params.put("help_screen_name", screenName);
        uploadLogEvent("page_event_count", params);
    }

    public void uploadSelectContentEvent(Map<String, String> params) {
        uploadLogEvent("select_content", params);
    }

    /**
     * Null arguments are stored as null values in the bundle. The map always has three entries, so
     * the event is never skipped for lack of parameters.
     */
    public void uploadViewItemSelectEvent(String itemId, String itemName, String itemCategory) {
        Map<String, String> params = new HashMap<>();
        params.put("item_id", itemId);
        params.put("item_name", itemName);
        params.put("content_type", itemCategory);
        uploadLogEvent("view_item", params);
    }

    /**
     * Screen Name
     *
     * @param screenClass can be null
     */
    public void uploadScreenEvent(Activity mActivity, String screenName, String screenClass) {
        try {
            // Sets the current screen directly rather than logging an event, and passes a null
            // screenClass through unchanged.
            mFirebaseAnalytics.setCurrentScreen(mActivity, screenName, screenClass);
        } catch (Exception e) {
            Logger.error("LogEvent error...");
            e.printStackTrace();
        }
    }

}
