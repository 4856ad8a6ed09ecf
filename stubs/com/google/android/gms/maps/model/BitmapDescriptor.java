// Stand-in for Google Maps' BitmapDescriptor, which is not served here.
package com.google.android.gms.maps.model;

/** A marker icon: a drawable resource (0 for the default pin). */
public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
