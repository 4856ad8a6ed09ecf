/*
 * Analytics parameter map preset with option view_warranty_detail. HomeDeviceCaseView builds it
 * before opening warranty details by serial.
 */
package com.lenovo.serviceit.portal.home.usecase;

import java.util.HashMap;

public class WarrantyDetailClickParams extends HashMap<String, String> {
    final HomeDeviceCaseView homeView;

    public WarrantyDetailClickParams(HomeDeviceCaseView homeView) {
        super();
        this.homeView = homeView;
        put("option", "view_warranty_detail");
    }
}
