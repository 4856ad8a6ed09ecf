/*
 * Wraps a Location; GpsLocationListener posts one for each update it receives.
 */
package com.lenovo.serviceit.diagnose.event;

import android.location.Location;

public class GpsLocationChanged {
    public Location location;

    public GpsLocationChanged(Location location) {
        this.location = location;
    }
}
