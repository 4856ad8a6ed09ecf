package com.lenovo.serviceit.support.provider;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;

/**
 * A service provider of the provider list (PROVIDER_LIST). The field names are the server's.
 * Distance is filled in by the app from the current position; MarkerId is replaced by the id of
 * the map marker once the map draws the provider.
 */
public class ProviderItem implements Serializable {
    public String       MarkerId;
    public String       Name;
    public String       Address;
    public String       Phone;
    public String       Hours;
    public String       Distance;
    public List<String> Brands;
    public List<String> Products;
    public ProviderLocation Coordinates;

    /**
     * Decimal-degree coordinates as text.
     */
    public static class ProviderLocation implements Serializable {
        public String Latitude;
        public String Longitude;

        public ProviderLocation() {
        }

        public ProviderLocation(double latitude, double longitude) {
            setLatLng(new LatLng(latitude, longitude));
        }

        /** Unparsable text counts as 0. */
        public LatLng getLatLng() {
            return new LatLng(parse(Latitude), parse(Longitude));
        }

        public void setLatLng(LatLng latLng) {
            Latitude = String.valueOf(latLng.latitude);
            Longitude = String.valueOf(latLng.longitude);
        }

        /** "latitude,longitude", as the provider request sends it. */
        @Override
        public String toString() {
            return Latitude + "," + Longitude;
        }

        public static double parse(String value) {
            try {
                return Double.parseDouble(value);
            } catch (NullPointerException | NumberFormatException e) {
                return 0;
            }
        }
    }
}
