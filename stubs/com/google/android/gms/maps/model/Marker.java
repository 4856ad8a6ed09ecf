// Stand-in for Google Maps' Marker, which is not served here.
package com.google.android.gms.maps.model;

/** A marker on the map; its id ("m0", "m1", ...) is unique within the map. */
public final class Marker {

    private final String id;
    private final MarkerOptions options;
    private Object tag;
    private Listener listener;

    /** Tells the map about changes (used by the map stand-in). */
    public interface Listener {
        void onShowInfoWindow(Marker marker, boolean show);
    }

    public Marker(String id, MarkerOptions options, Listener listener) {
        this.id = id;
        this.options = options;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng latLng) {
        options.position = latLng;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        if (listener != null) {
            listener.onShowInfoWindow(this, true);
        }
    }

    public void hideInfoWindow() {
        if (listener != null) {
            listener.onShowInfoWindow(this, false);
        }
    }

    public void remove() {
        if (listener != null) {
            listener.onShowInfoWindow(this, false);
        }
        listener = null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
