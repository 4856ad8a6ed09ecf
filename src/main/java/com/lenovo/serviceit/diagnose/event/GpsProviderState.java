/*
 * GpsLocationListener posts true on provider enable, false on disable.
 */
package com.lenovo.serviceit.diagnose.event;

public class GpsProviderState {
    public boolean enabled;

    public GpsProviderState(boolean enabled) {
        this.enabled = enabled;
    }
}
