// Stand-in for Google Maps' GoogleMap, which is not served here (a plain map: keeps markers and camera, no tiles).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the markers and the camera and draws them on a plain view (see MapStandInView). A tap on
 * a marker goes to the marker click listener; unless it consumes the tap, the marker's info window
 * (from the InfoWindowAdapter) opens. Other taps close it and go to the map click listener.
 */
public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final MapStandInView view;
    private int nextId;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private Marker infoWindowMarker;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowCloseListener onInfoWindowCloseListener;
    private InfoWindowAdapter infoWindowAdapter;

    private final Marker.Listener markerListener = new Marker.Listener() {
        @Override
        public void onShowInfoWindow(Marker marker, boolean show) {
            if (show) {
                showInfoWindow(marker);
            } else if (marker.equals(infoWindowMarker)) {
                closeInfoWindow();
            }
        }
    };

    GoogleMap(MapStandInView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextId++, options, markerListener);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        closeInfoWindow();
        markers.clear();
        view.invalidate();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = update.zoom != null ? update.zoom : camera.zoom;
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            target = b.getCenter();
            // Before layout this fits the bounds to a 1000-pixel view rather than throwing as the
            // real map does for a bounds update on an unlaid-out map.
            zoom = view.zoomToFit(b, update.padding);
        }
        camera = new CameraPosition(target, zoom);
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Moves at once and calls onFinish before returning, ignoring durationMs; the real map
     * animates over the duration and can call onCancel instead.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        onInfoWindowCloseListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** A tap on the map view at these view coordinates. */
    void onTap(float x, float y) {
        Marker hit = null;
        for (int i = markers.size() - 1; i >= 0 && hit == null; i--) {
            if (view.isNear(markers.get(i).getPosition(), x, y)) {
                hit = markers.get(i);
            }
        }
        if (hit != null) {
            boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(hit);
            // When the listener returns false, the real map also moves the camera to the marker;
            // here only the info window opens.
            if (!consumed) {
                showInfoWindow(hit);
            }
            return;
        }
        closeInfoWindow();
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(view.fromScreen(x, y));
        }
    }

    private void showInfoWindow(final Marker marker) {
        if (infoWindowMarker != null && !infoWindowMarker.equals(marker)) {
            closeInfoWindow();
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        infoWindowMarker = marker;
        view.showInfoWindow(window, marker.getTitle(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
    }

    private void closeInfoWindow() {
        if (infoWindowMarker == null) {
            return;
        }
        Marker closed = infoWindowMarker;
        infoWindowMarker = null;
        view.showInfoWindow(null, null, null);
        if (onInfoWindowCloseListener != null) {
            onInfoWindowCloseListener.onInfoWindowClose(closed);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
