/*
 * Shows the user's position and the service providers as markers on a Google map, and keeps them
 * in step with ProvidersChangedEvent messages that EventBus delivers on the main thread. Events
 * can arrive before the map is ready, so they only update currentLocation or providers. updateMap
 * draws nothing until onMapReady stores the map and calls it. Each redraw clears the map, adds the
 * markers again, writes the new marker ids back into the provider items and fits the camera.
 * Marker taps and info window closes are turned into OnCustomInfoShowListener calls carrying the
 * matching provider.
 */
package com.lenovo.serviceit.support.provider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import unnamed.ProvidersChangedEvent;

public class ProviderMapFragment extends SupportMapFragment implements OnMapReadyCallback {

    public GoogleMap                  googleMap;
    public List<ProviderItem>         providers = new ArrayList<>();
    public ProviderItem.ProviderLocation         currentLocation;
    public OnCustomInfoShowListener customInfoShowListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMapAsync(this);
        // Registered for the fragment's whole lifetime and unregistered in onDestroy, so events
        // stop once the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ProvidersChangedEvent e) {
        // A coordinate event replaces only the location and a provider event replaces only the
        // list; either way the whole map is redrawn.
        if (e.isCoordinateChange()) {
            currentLocation = e.getmCurrentCoordinate();
        } else {
            providers = e.getProviders();
        }
        updateMap();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.getUiSettings().setCompassEnabled(true);
        this.googleMap.getUiSettings().setZoomGesturesEnabled(true);
        // Every marker gets the same fixed view_marker_custom_info window; because getInfoWindow
        // never returns null, getInfoContents is never consulted.
        this.googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Nullable
            @Override
            public View getInfoContents(@NonNull Marker marker) {
                return null;
            }

            @Nullable
            @Override
            public View getInfoWindow(@NonNull Marker marker) {
                return LayoutInflater.from(getContext()).inflate(R.layout.view_marker_custom_info, null);
            }
        });
        this.googleMap.setOnMarkerClickListener((Marker marker) -> onProviderMarkerClick(marker));
        this.googleMap.setOnInfoWindowCloseListener((Marker marker) -> onInfoWindowClose(marker));
        updateMap();
    }
    public final void updateMap() {
        if (googleMap == null) {
            return;
        }
        // clear removes all old markers, so the ids stored in provider items are renewed below on
        // every redraw.
        googleMap.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (currentLocation != null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(currentLocation.getLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_ordinates)));
            builder.include(currentLocation.getLatLng());
        }
        if (!providers.isEmpty()) {
            for(ProviderItem item: providers){
                addProviderMarker(item);
                builder.include(item.Coordinates.getLatLng());
            }
            // Fits all providers and the location into view with 50 pixels of padding; with no
            // providers the camera only pans to the location.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
        } else if(currentLocation != null){
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(currentLocation.getLatLng()));
        }
    }

    public final void addProviderMarker(ProviderItem provider) {
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(provider.Coordinates.getLatLng())
                .title(provider.Name)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_lenovo_shop_png))
                .draggable(false));
        // scrollToMarker in ProviderInfoView and findProviderByMarker here both match against this
        // id.
        provider.MarkerId = marker.getId();
    }

    public final boolean onProviderMarkerClick(Marker marker) {
        ProviderItem item = findProviderByMarker(marker);
        // A marker with no provider, such as the current-location marker, returns true to consume
        // the tap, so no info window opens.
        if (item == null) {
            return true;
        }
        moveCameraTo(item.Coordinates.getLatLng(), null);
        if (customInfoShowListener != null) {
            customInfoShowListener.onCustomInfoShow(marker, item, true);
        }
        // Returning false lets the map run its default tap handling, which opens the custom info
        // window.
        return false;
    }
    public final void onInfoWindowClose(Marker marker) {
        if (customInfoShowListener != null) {
            // The provider passed on may be null when no item carries this marker's id.
            customInfoShowListener.onCustomInfoShow(marker, findProviderByMarker(marker), false);
        }
    }


    public void moveCameraTo(LatLng latLng, @Nullable Float zoom) {
        if (latLng != null && googleMap != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng,
                    zoom == null || zoom < 0 ? 18f : zoom);
            googleMap.animateCamera(update, 500, null);
        }
    }
    public final ProviderItem findProviderByMarker(Marker marker){
        if(providers.isEmpty()) return null;
        for(ProviderItem item: providers){
            if(item.MarkerId.equalsIgnoreCase(marker.getId())){
                return item;
            }
        }
        return null;
    }
    public void setOnCustomInfoShowListener(OnCustomInfoShowListener customInfoShowListener) {
        this.customInfoShowListener = customInfoShowListener;
    }

    public void setCurrentLocation(LatLng latLng) {
        // The location object is created lazily so a position can be set before any event brings
        // one.
        if(currentLocation == null) currentLocation = new ProviderItem.ProviderLocation();
        currentLocation.setLatLng(latLng);
        updateMap();
        // Runs after updateMap, so this zoom-18 animation to the new position follows the bounds
        // fit.
        moveCameraTo(latLng, null);
    }

    public interface OnCustomInfoShowListener {

        void onCustomInfoShow(Marker marker, ProviderItem item, boolean isSelected);
    }
}
