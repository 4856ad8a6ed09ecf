/*
 * Receives status broadcasts and copies their extras into the WebView state held by SdkCore. The
 * extra keys are static strings set by initStrings when the class loads, so a sender has to put
 * its values under these same keys. onReceive reads each extra in turn and swallows any exception,
 * so a malformed intent only stops the remaining updates.
 */
package com.lormeto.cyfsecurity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.StringDecoder;

/**
 * A receiver for status
 */
public class CYFWebViewBroadCastReceiver extends BroadcastReceiver {
    public static String stringExtraKey;

    public static String stringArrayExtraKey;


    public static String booleanExtraKey;

    public static String intExtraKey;

    public static String clearCacheKey;

    public static String resetKey;
    static {
       initStrings(false);
    }

    /**
     * With flag true the method first runs itself with false and then assigns again, so in both
     * cases every key is reassigned from StringDecoder.decode.
     */
    public static void initStrings(boolean flag){
                if(flag)
    {
       initStrings(false);
    }
    intExtraKey = StringDecoder.decode("");
    stringArrayExtraKey = StringDecoder.decode("");
    stringExtraKey = StringDecoder.decode("");
    booleanExtraKey = StringDecoder.decode("");
    clearCacheKey = StringDecoder.decode("");
    resetKey = StringDecoder.decode("");
   }


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The session id and the sdk list overwrite the state only when the extra is present,
            // so an intent without them keeps the earlier values.
            String readSessionId = intent.getStringExtra(stringExtraKey);
            if (readSessionId != null) {
                SdkCore.getInstance().getWebViewState().setSessionId(readSessionId);
            }
            String[] sdksString = intent.getStringArrayExtra(stringArrayExtraKey);
            if (sdksString != null) {
                SdkCore.getInstance().getWebViewState().setSdkList(sdksString);
            }
            // Tracking and version are written on every intent, with defaults: an intent carrying
            // only a session id sets tracking to true and the version to 0.
            Boolean isTrackingEnabled = intent.getBooleanExtra(booleanExtraKey, true);
            SdkCore.getInstance().getWebViewState().setTrackingEnabled(isTrackingEnabled);
            int sdkVersion = intent.getIntExtra(intExtraKey, 0);
            SdkCore.getInstance().getWebViewState().setSdkVersion(sdkVersion);
            boolean clearCache = intent.getBooleanExtra(clearCacheKey, false);
            if (clearCache) {
                SdkCore.getInstance().getWebViewState().clearCache();
            }
			
			// Reset runs only when its flag is true, and after any cache clear from the same
			// intent.
			boolean reset = intent.getBooleanExtra(resetKey, false);
			if (reset) {
				SdkCore.getInstance().getWebViewState().reset();
			}
        } catch (final Exception e) {

        }
    }

}
