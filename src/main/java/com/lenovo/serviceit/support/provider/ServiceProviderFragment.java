/*
 * Finds service providers around one position. initViews builds the one-page map pager, wires the
 * radius selector, the list and the permission observer, then calls startLocationCheck. That chain
 * runs the network check, the permission request and locate, and any dead end shows the error view
 * with a retry or a place search. A device fix and a picked place both go through setLocation,
 * which stores currentLocation, passes it to the map and calls loadProviders; the presenter's
 * answer arrives in showProviders or showError. Selecting a marker scrolls the list to the same
 * provider, and a row's call button opens the dialer.
 */
package com.lenovo.serviceit.support.provider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentServiceProvidersBinding;

import java.util.Arrays;
import java.util.List;

import unnamed.DeviceInfoProvider;
import unnamed.ErrorInfo;
import de.greenrobot.event.EventBus;
import unnamed.LabelledValue;
import unnamed.NetworkUtils;
import unnamed.SavedProduct;
import unnamed.ProviderListPresenter;
import unnamed.ProviderListView;
import unnamed.ProvidersChangedEvent;
import unnamed.Resource;

/**
 * Service providers near the user: the map (ProviderMapFragment, the only page of the pager) and
 * the list (ProviderInfoView), within the radius of the distance selector. The position is the
 * device's last known location, or a place the user searches for when there is none or the
 * location permission is refused.
 */
public class ServiceProviderFragment extends CommonFragment<FragmentServiceProvidersBinding>
        implements ProviderListView, ProviderMapFragment.OnCustomInfoShowListener {

    /** Request code of the place search screen. */
    public static final int REQUEST_PLACE = 0;

    /**
     * Attached in initViews and detached in onDestroyView, so it lives as long as the view.
     */
    public ProviderListPresenter presenter;
    /**
     * Replaced by the instance the pager actually shows, which after recreation is a restored page
     * rather than the one built in initViews.
     */
    public ProviderMapFragment mapFragment;
    /**
     * Null until a fix or a picked place arrives; loadProviders does nothing while it is null.
     */
    public ProviderItem.ProviderLocation currentLocation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_providers;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        getBinding().toolbar.setTitle(R.string.service_provider);
        getBinding().toolbar.setNavigationIcon(R.drawable.ic_arrow_start);
        getBinding().toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        getBinding().searchIcon.setOnClickListener(v -> openPlaceSearch());

        mapFragment = new ProviderMapFragment();
        // The listener lets marker selections reach onCustomInfoShow.
        mapFragment.setOnCustomInfoShowListener(this);
        // The child fragment manager keeps the map page owned by this fragment; only the page on
        // screen is resumed.
        getBinding().viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Only one page exists, so position is ignored.
                return mapFragment;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // On recreation the pager reuses the restored map page instead of calling getItem.
                mapFragment = (ProviderMapFragment) super.instantiateItem(container, position);
                mapFragment.setOnCustomInfoShowListener(ServiceProviderFragment.this);
                // A page created after a position is known gets that position at once.
                if (currentLocation != null) {
                    mapFragment.currentLocation = currentLocation;
                }
                return mapFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });

        // Each radius change reloads around the current position; before a position is known it
        // does nothing.
        getBinding().distanceSelector.setOnDistanceChangedListener(distance -> loadProviders());
        getBinding().providerInfo.setOnItemChildClickListener(this::onProviderChildClick);

        presenter = new ProviderListPresenter();
        presenter.attachView(this);
        // Answers the permission request launched in startLocationCheck; it is observed with the
        // view's lifecycle, so only the current view reacts.
        permissionResult.observe(getViewLifecycleOwner(), granted -> {
            if (Boolean.TRUE.equals(granted)) {
                locate();
            } else {
                // Without the permission the user picks a place instead.
                showErrorAction(R.string.service_provider_no_location, R.string.service_provider_search_place,
                        v -> openPlaceSearch());
            }
        });
        startLocationCheck();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /** Network first, then the location permission, then the position. */
    public final void startLocationCheck() {
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            // The retry runs the whole chain again, so the permission is checked again once the
            // network is back.
            showErrorAction(R.string.network_error_msg, R.string.retry, v -> startLocationCheck());
            return;
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The answer comes back through the permissionResult observer, not here.
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            locate();
        }
    }

    /** Uses the newest last known fix of any location provider. */
    @SuppressLint("MissingPermission")
    public final void locate() {
        // Both callers run this only with the location permission granted, through
        // startLocationCheck's check or the observer; the lint suppression relies on that.
        LocationManager manager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            // Only enabled providers are asked, and the fix with the greatest getTime wins; for
            // example, a network fix at time 2000 beats a GPS fix at time 1000.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        // When no provider has a cached fix, the user is sent to the place search instead of
        // waiting for a new fix.
        if (best == null) {
            showErrorAction(R.string.service_provider_no_location, R.string.service_provider_search_place,
                    v -> openPlaceSearch());
        } else {
            setLocation(new LatLng(best.getLatitude(), best.getLongitude()));
        }
    }

    /** The new position goes to the map (as a coordinate change) and the providers are looked up around it. */
    public final void setLocation(LatLng latLng) {
        // Stored as text coordinates, so loadProviders can send currentLocation.toString() as the
        // position.
        currentLocation = new ProviderItem.ProviderLocation(latLng.latitude, latLng.longitude);
        // Set directly too: the map page registers for events only once the pager has created it.
        mapFragment.currentLocation = currentLocation;
        EventBus.getDefault().post(new ProvidersChangedEvent(null, currentLocation, true));
        loadProviders();
    }

    public final void loadProviders() {
        if (currentLocation == null) {
            return;
        }
        // With no saved product, the id and brand are sent as null.
        SavedProduct product = new DeviceInfoProvider(requireContext()).getCurrentProduct();
        // The radius is sent as text from the selector and the position as latitude,longitude; for
        // example, 40.0 and -75.5 become 40.0,-75.5.
        presenter.loadProviders(product == null ? null : product.getID(), product == null ? null : product.Brand,
                String.valueOf(getBinding().distanceSelector.getCurrentDistance()), currentLocation.toString());
    }

    public final void openPlaceSearch() {
        Activity activity = requireActivity();
        // Places is initialized with the manifest's maps key only when it is not initialized yet.
        if (!Places.isInitialized()) {
            Places.initialize(activity.getApplicationContext(), readApiKey(activity));
        }
        // An overlay search that asks only for the id, name and coordinates; the choice comes back
        // to onActivityResult under REQUEST_PLACE.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY,
                Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)).build(activity);
        startActivityForResult(intent, REQUEST_PLACE);
    }

    /** The maps key of the manifest's com.google.android.geo.API_KEY meta-data, or "". */
    public static String readApiKey(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return metaData == null ? "" : metaData.getString("com.google.android.geo.API_KEY", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked place without coordinates is ignored, and a cancelled search changes nothing
        // and leaves the previous state showing.
        if (requestCode == REQUEST_PLACE && resultCode == Activity.RESULT_OK && data != null) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            if (place != null && place.getLatLng() != null) {
                setLocation(place.getLatLng());
            }
        } else if (requestCode == REQUEST_PLACE && resultCode == AutocompleteActivity.RESULT_ERROR && data != null) {
            // A search error offers the place search again.
            showErrorAction(R.string.service_provider_no_location, R.string.service_provider_search_place,
                    v -> openPlaceSearch());
        }
    }

    public final void onProviderChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProviderItem item = (ProviderItem) adapter.getItem(position);
        // Only the call control of a row that has a phone number reacts; ACTION_DIAL opens the
        // dialer with the number filled in and places no call itself.
        if (item != null && view.getId() == R.id.call_ll && !TextUtils.isEmpty(item.Phone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.Phone)));
        }
    }

    @Override
    public void onCustomInfoShow(Marker marker, ProviderItem item, boolean isSelected) {
        // Only selecting a marker scrolls the list; deselecting leaves the list where it is.
        if (isSelected && item != null) {
            getBinding().providerInfo.scrollToProvider(item);
        }
    }

    public void showProviders(Resource<List<ProviderItem>> result) {
        // A null result, a null list and an empty list all show not found with a place search.
        List<ProviderItem> providers = result == null ? null : result.getRes();
        if (providers == null || providers.isEmpty()) {
            showErrorAction(R.string.service_provider_not_found, R.string.service_provider_search_place,
                    v -> openPlaceSearch());
            return;
        }
        // The error view is hidden before the list is refreshed, so a successful reload clears an
        // earlier failure.
        getBinding().errorView.setVisibility(View.GONE);
        getBinding().providerInfo.updateProviders(providers, currentLocation);
    }

    public final void showErrorAction(int message, int action, View.OnClickListener listener) {
        if (getBinding() == null) {
            return;
        }
        getBinding().errorView.setErrorMessage(message);
        // The button hides the error first, so a listener that fails again can show a new error
        // without that error being hidden afterwards.
        getBinding().errorView.setActionButton(action, v -> {
            getBinding().errorView.setVisibility(View.GONE);
            listener.onClick(v);
        });
        getBinding().errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(ErrorInfo error) {
        // A failed request retries with the same position and with the radius current at the time
        // of the tap.
        showErrorAction(R.string.network_error_msg, R.string.retry, v -> loadProviders());
    }

    public void showError(LabelledValue error) {
        showErrorAction(R.string.network_error_msg, R.string.retry, v -> loadProviders());
    }

    @Override
    public void showWaitDailog() {
        // The presenter's wait states map onto the base fragment's loading indicator.
        showLoading();
    }

    @Override
    public void hideWaitDailog() {
        dismissLoading();
    }
}
