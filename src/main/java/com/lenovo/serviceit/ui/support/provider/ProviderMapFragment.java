package com.lenovo.serviceit.ui.support.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.ArrayUtils;
import unnamed.Navigator;
import unnamed.Provider;
import unnamed.ProvidersEvent;
import unnamed.a90;

/**
 * Show a map fragment
 */
public class ProviderMapFragment extends SupportMapFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
                                                                  GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener,
                                                                  View.OnClickListener {
    /**
     * Position the map centres on when there are no providers, and the start point for directions.
     * It is set from the arguments in onCreate, then replaced by setPlace or by coordinate events.
     */
    public Provider.Coordinates mCurrentCoordinate;
    /**
     * Replaced whole by provider events. Each item's MarkerId is rewritten every time refreshMap
     * draws it.
     */
    public List<Provider> mProviders;
    public GoogleMap mGoogleMap;
    /**
     * Marker last tapped. It is cleared by a map tap or a second tap on the same marker, and only
     * provider markers resolve to a Provider.
     */
    public Marker mSelectedMarker;

    //=== bottom to show provider information ==
    public View bottomSheetView;
    /**
     * Null until initBottomSheet or showProviderInfo creates it, so uses outside them check for
     * null. toggleBottomSheet is only reached through listeners set in initBottomSheet.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public TextView mCenterNameView, mDistanceView, mAddressView, mPhoneView, mWorkHourView;
    public LinearLayout mDirectionLayout;
    public LinearLayout mViewMoreLayout;
    public View mCenterView;
    public ImageView mDropIconView; //expended status view of bottom sheet

    /**
     * Keeps the drop icon in step with the state: up when expanded, down otherwise.
     */
    public final void toggleBottomSheet() {
        // if bottom sheet is expended
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mDropIconView.setImageResource(R.mipmap.ic_menu_drop_down);

        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            mDropIconView.setImageResource(R.mipmap.ic_menu_drop_up);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_view_more:
                toggleBottomSheet();
                break;
            case R.id.direction_ll: // show direction in app of maps
                onDirectionClick();
                break;

            default:
                break;
        }
    }

    /**
     * With no provider matching the selected marker there is nothing to route to, so the sheet is
     * hidden instead.
     */
    public final void onDirectionClick() {
        Provider provider = findSelectedProvider();
        if (provider != null) {
            openDirections(provider);
        } else {
            hideBottomSheet();
        }
    }

    /**
     * Create a map fragment and send data
     *
     * @param place - place which is type of {@link Place}
     *
     * @return - map fragment
     */
    public static ProviderMapFragment newInstance(Place place) {
        // Coordinates travel as strings under PARAM_LATLNG, the key onCreate reads back.
        Provider.Coordinates params = new Provider.Coordinates();
        params.Latitude = String.valueOf(place.getLatLng().latitude);
        params.Longitude = String.valueOf(place.getLatLng().longitude);

        Bundle args = new Bundle();
        args.putSerializable("PARAM_LATLNG", params);

        ProviderMapFragment fragment = new ProviderMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Move the current position to the given place and redraw the map without providers
     *
     * @param place - {@link Place}
     */
    public void setPlace(Place place) {
        // Changes the object held since onCreate in place.
        mCurrentCoordinate.Latitude = String.valueOf(place.getLatLng().latitude);
        mCurrentCoordinate.Longitude = String.valueOf(place.getLatLng().longitude);

        // Emptying the list leaves only the current-position marker until the next provider event.
        if (mProviders != null) {
            mProviders.clear();
        }

        refreshMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCurrentCoordinate = (Provider.Coordinates) getArguments().getSerializable("PARAM_LATLNG");
        getMapAsync(this);

        a90.c().d(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        a90.c().f(this);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        mSelectedMarker = marker;
        Provider provider = findSelectedProvider();
        if (provider != null) {
            showProviderInfo(provider);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map drops the selection, so the next tap on that marker counts as a new
        // selection.
        mSelectedMarker = null;
        hideBottomSheet();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        //set zoom control buttons
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
        mGoogleMap.getUiSettings().setCompassEnabled(true);
        mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);

        // The adapter's view replaces the whole info window for every marker.
        mGoogleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(getActivity())); //set InfoWindowAdapter
        mGoogleMap.setOnMarkerClickListener(this);
        mGoogleMap.setOnInfoWindowClickListener(this);
        mGoogleMap.setOnMapClickListener(this);

        // Anything set before the map was ready was skipped by refreshMap's null check, so it is
        // drawn now.
        refreshMap();
    }

    /**
     * Info window adapter that always shows the custom_info_window layout
     */
    public static class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        /**
         * Inflated once and returned for every marker, so all info windows share one view and its
         * content is not set per marker.
         */
        public View view;

        //get the layout and save it firstly
        public CustomInfoWindowAdapter(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.custom_info_window, null);
        }

        /**
         * A non-null view here means getInfoContents is not consulted.
         */
        @Override
        public View getInfoWindow(Marker marker) {
            //use the former layout, so needn't assignment
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    public void onEventMainThread(ProvidersEvent event) {
        // An event changes either the coordinate or the provider list, never both. The other keeps
        // its last value.
        if (event.isCoordinateChange()) {   // if current position changed
            mCurrentCoordinate = event.getmCurrentCoordinate();

        } else {    // if provider changed
            mProviders = event.getProviders();
        }

        refreshMap();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the tap, so the map skips its default centring and info window.
        // A second tap on the selected marker only deselects it.
        if(marker.equals(mSelectedMarker)) {
            mSelectedMarker = null;
            return true;
        } else {
            mSelectedMarker = marker;
            Provider provider = findSelectedProvider();
            if (provider != null) {
                showProviderInfo(provider);
            }
            // False lets the map show the info window and move the camera as usual.
            return false;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hiding the pager page also hides the sheet. Before the map is ready nothing is done.
        super.setUserVisibleHint(isVisibleToUser);
        // but pager is invisible
        if (mGoogleMap != null && !isVisibleToUser) {
            hideBottomSheet();
        }
    }

    /**
     * Mark provider's information on the maps
     */
    public final void refreshMap() {
        // Before onMapReady there is no map. onMapReady calls this again.
        if (mGoogleMap == null) return;
        // Clearing drops all markers, so every provider gets a fresh MarkerId below and older
        // selections stop matching.
        mGoogleMap.clear();

        //rebuild the bounds boundary
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The current position is always included, so the bounds builder has at least one point
        // when build() is called.
        addCurrentLocationMarker();
        LatLng currentLatLng = new LatLng(ArrayUtils.parseDouble(mCurrentCoordinate.Latitude),
                        ArrayUtils.parseDouble(mCurrentCoordinate.Longitude));
        //add current position marker into bounds
        builder.include(currentLatLng);

        if(mProviders != null && !mProviders.isEmpty()) {
            //identify the positions of provider on the MapView
            for (Provider provider : mProviders) {
                //get the latitude and longitude of provider
                LatLng latLng = new LatLng(ArrayUtils.parseDouble(provider.Coordinates.Latitude),
                        ArrayUtils.parseDouble(provider.Coordinates.Longitude));
                // add marker to map
                addProviderMarker(provider, latLng);
                // add marker into bounds
                builder.include(latLng);
            }
            /*
             * Set the boundary for the map, so that the outermost markers on the left, right, top and bottom
             * are all shown on the map
             */
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),50));
        } else {    // without providers, only show current position on the maps
            // Without providers the camera only pans to the current position, keeping the zoom.
            mGoogleMap.animateCamera (CameraUpdateFactory.newLatLng(currentLatLng));
        }

    }

    /**
     * Obtain current clicked provider, if no marker is selected, and return a null
     *
     * @return {@link Provider}
     */
    public final Provider findSelectedProvider() {
        // No provider carries the current-position marker's id, so selecting that marker returns
        // null.
        if (mSelectedMarker == null) return null;

        if (mProviders != null && !mProviders.isEmpty()) {
            for (Provider provider : mProviders) {
                // MarkerId holds the map's own id from addProviderMarker. The comparison ignores
                // case.
                if(provider.MarkerId.equalsIgnoreCase(mSelectedMarker.getId())) {
                    return provider;
                }
            }
        }
        return null;
    }

    /**
     * Start Google Maps, set the starting and ending points, and provide navigation service
     *
     * @param provider - {@link Provider}
     */
    public final void openDirections(Provider provider) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Both ends are passed as the raw coordinate strings, start as saddr and provider as
        // daddr.
        intent.setData(Uri.parse("https://maps.google.com/maps?saddr=" + mCurrentCoordinate.Latitude + "," + mCurrentCoordinate.Longitude +
                "&daddr=" + provider.Coordinates.Latitude + "," + provider.Coordinates.Longitude));
        Navigator.startActivity(getActivity(),intent);
    }

    /**
     * set current position marker
     */
    public final void addCurrentLocationMarker() {
        MarkerOptions markerOption = new MarkerOptions().position(new LatLng(
                ArrayUtils.parseDouble(mCurrentCoordinate.Latitude), ArrayUtils.parseDouble(mCurrentCoordinate.Longitude)))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_co_ordinates));
        mGoogleMap.addMarker(markerOption);
    }

    /**
     * add provider's marker
     *
     * @param provider - center which is type of {@link Provider}
     * @param latLng - coordinate
     */
    public final void addProviderMarker(Provider provider, LatLng latLng) {
        MarkerOptions markerOption = new MarkerOptions().position(latLng).title(provider.Name).
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_lenovo_shop)).draggable(false);
        Marker marker = mGoogleMap.addMarker(markerOption);
        // Stored so findSelectedProvider can map a tapped marker back to this provider. It is
        // rewritten on every refresh.
        provider.MarkerId = marker.getId();
    }


    /**
     * Does nothing before the behaviour exists.
     */
    public void hideBottomSheet() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
    /**
     * Before event clicking the marker mark, need to initialize the necessary components
     */
    public void initBottomSheet(View bottomSheetView) {
        // Must run before a marker tap can show details. Until then showProviderInfo returns
        // without effect.
        this.bottomSheetView = bottomSheetView;
        this.bottomSheetView .setVisibility(View.VISIBLE);

        mCenterNameView = bottomSheetView .findViewById(R.id.center_name);
        mDistanceView = bottomSheetView .findViewById(R.id.distance);
        mAddressView = bottomSheetView .findViewById(R.id.address);
        mPhoneView = bottomSheetView .findViewById(R.id.phone_number);
        mWorkHourView = bottomSheetView .findViewById(R.id.work_hour);

        mDirectionLayout = bottomSheetView .findViewById(R.id.direction_ll);
        mViewMoreLayout = bottomSheetView .findViewById(R.id.ll_view_more);
        mCenterView = bottomSheetView .findViewById(R.id.center);

        mDropIconView = bottomSheetView.findViewById(R.id.drop_icon);

        // Created only on the first call.
        if (bottomSheetBehavior == null) {
           bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheetView );
        }

        //Default hide bottom sheet view
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        mDirectionLayout.setOnClickListener(this);
        mViewMoreLayout.setOnClickListener(this);
    }

    /**
     * active Bottom sheet view
     *
     * @param provider - center information which is type of {@link Provider}
     */
    public final void showProviderInfo(Provider provider) {
        // No sheet view means initBottomSheet has not run.
        if (bottomSheetView  == null) {
            return;
        }

        // Each selection opens the sheet collapsed, whatever state it was left in.
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView );
        }

        // Initialize BottomSheet view
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mDropIconView.setImageResource(R.mipmap.ic_menu_drop_down);
        mCenterNameView.setText(provider.Name);

        mDistanceView.setText(provider.Distance);
        mAddressView.setText(provider.Street);
        mPhoneView.setText(provider.Phone);

        mWorkHourView.setText(provider.Workinghours);

        // Directions are offered only when both coordinates are non-empty and neither parses to
        // -1, the value this check treats as unusable.
        if (provider.Coordinates != null && !TextUtils.isEmpty(provider.Coordinates.Longitude)
                && !TextUtils.isEmpty(provider.Coordinates.Latitude)
                && ArrayUtils.parseDouble(provider.Coordinates.Longitude) != -1
                && ArrayUtils.parseDouble(provider.Coordinates.Latitude) != -1) {
            mDirectionLayout.setVisibility(View.VISIBLE);
            mCenterView.setVisibility(View.VISIBLE);
        } else {
            mDirectionLayout.setVisibility(View.GONE);
            mCenterView.setVisibility(View.GONE);
        }
    }
}
