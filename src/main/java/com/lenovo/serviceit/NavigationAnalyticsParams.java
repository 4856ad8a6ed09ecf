/*
 * Parameter map for the analytics click logged on each tab selection in MainActivity: "source" is
 * fixed to "main" and "option" is the tab name passed in.
 */
package com.lenovo.serviceit;

import java.util.HashMap;

public class NavigationAnalyticsParams extends HashMap<String, String> {
    final MainActivity activity;
    final String analyticName;

    public NavigationAnalyticsParams(MainActivity activity, String analyticName) {
        this.activity = activity;
        this.analyticName = analyticName;
        put("source", "main");
        put("option", analyticName);
    }
}
