/*
 * Analytics parameter map preset with option free_up_space. HomeDeviceCaseView builds it when its
 * storage-management button is clicked.
 */
package com.lenovo.serviceit.portal.home.usecase;

import java.util.HashMap;

public class FreeUpSpaceClickParams extends HashMap<String, String> {
    final HomeDeviceCaseView homeView;

    public FreeUpSpaceClickParams(HomeDeviceCaseView homeView) {
        super();
        this.homeView = homeView;
        put("option", "free_up_space");
    }
}
