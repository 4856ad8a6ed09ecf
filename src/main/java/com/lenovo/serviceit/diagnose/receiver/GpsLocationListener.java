/*
 * Forwards location updates and provider enable or disable callbacks to the default EventBus as
 * GpsLocationChanged and GpsProviderState events. Status changes are only logged and post nothing.
 * The provider name is logged but left out of the events, so subscribers cannot tell which
 * provider changed state.
 */
package com.lenovo.serviceit.diagnose.receiver;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.lenovo.serviceit.diagnose.event.GpsLocationChanged;
import com.lenovo.serviceit.diagnose.event.GpsProviderState;
import com.lenovo.serviceit.utils.Logger;

import de.greenrobot.event.EventBus;

public class GpsLocationListener implements LocationListener {
    private static final String TAG = GpsLocationListener.class.getSimpleName();

    @Override
    public void onLocationChanged(Location location) {
        Logger.d(TAG, "onLocationChanged: " + location.toString());
        EventBus.getDefault().post(new GpsLocationChanged(location));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logger.d(TAG, "onStatusChanged: " + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logger.d(TAG, "onProviderEnabled: " + provider);
        // Posted for whatever provider this listener is told about, with no check of its name.
        EventBus.getDefault().post(new GpsProviderState(true));
    }

    @Override
    public void onProviderDisabled(String provider) {
        Logger.d(TAG, "onProviderDisabled: " + provider);
        EventBus.getDefault().post(new GpsProviderState(false));
    }

}
