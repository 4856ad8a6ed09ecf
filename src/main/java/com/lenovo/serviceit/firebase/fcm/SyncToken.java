/*
 * Names the trigger events sent with a token registration and starts one sync per call: register
 * builds a fresh SyncTokenWithServer for the scenario and begins its upload, which then retries on
 * its own.
 */
package com.lenovo.serviceit.firebase.fcm;

public class SyncToken {
    public static final String SCENARIO_LOGIN = "login";
    public static final String SCENARIO_LOGOUT = "logout";
    public static final String SCENARIO_SWITCH_PRODUCT = "switchProduct";
    public static final String SCENARIO_SWITCH_COUNTRY_LANGUAGE = "switchCountryLanguage";
    public static final String SCENARIO_UPGRADE = "upgrade";
    public static final String SCENARIO_FIRST_OPEN = "firstOpen";

    public static void register(String scenario) {
        SyncTokenWithServer syncTokenWithServer = new SyncTokenWithServer(scenario);
        syncTokenWithServer.syncFCMToken();
    }
}
