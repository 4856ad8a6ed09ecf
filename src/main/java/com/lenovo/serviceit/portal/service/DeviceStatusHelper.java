package com.lenovo.serviceit.portal.service;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import unnamed.ProductTypeResolver;

/**
 * Which product the service tab shows, as ProductTypeResolver's codes (1 the selected product,
 * 2 this device), and whether its category list runs vertically.
 */
public class DeviceStatusHelper {
    /** The last detected status; the tab redraws its product header on each change. */
    public final MutableLiveData<Integer> status = new MutableLiveData<>();

    /** Detects the status afresh and publishes it. */
    public int detectStatus(Context context) {
        int detected = ProductTypeResolver.resolveType(context);
        status.setValue(detected);
        return detected;
    }

    /** The last detected status, detected now when there is none yet. */
    public int getStatus() {
        Integer value = status.getValue();
        return value != null ? value : detectStatus(HelpApp.getInstance());
    }

    /** Tablets in landscape list the categories down the side. */
    public boolean isVerticalLayout(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet)
                && !context.getResources().getBoolean(R.bool.screen_direction_portrait);
    }
}
