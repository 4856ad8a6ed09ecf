/*
 * Finds service providers around a location and shows them as a list tab and a map tab.
 * checkProductSelected starts the flow: with no current product it hands off to product selection
 * and closes this screen; otherwise startLocationCheck checks the network, Play services, GPS,
 * power mode and location permission in order. Once these pass, the location provider fetches a
 * position. If permission is refused, the user picks a place with Places autocomplete instead. The
 * first place builds the list and map child fragments; later places are passed to those same
 * fragments. Request code 0 marks autocomplete results, 1 the location settings screen and 2 the
 * permission request.
 */
package com.lenovo.serviceit.ui.support.provider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.tabs.TabLayout;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.support.provider.adapter.FragmentAdapter;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AlertDialog2;
import unnamed.CurrentProductReader;
import unnamed.ExtraKeys;
import unnamed.KeyboardUtils;
import unnamed.ApiError;
import unnamed.LocationFetcher;
import unnamed.LocationProvider;
import unnamed.LocationUtils;
import unnamed.ManifestReader;
import unnamed.MvpView;
import unnamed.Navigator;
import unnamed.NetworkUtils;
import unnamed.PageType;
import unnamed.PermissionChecker;
import unnamed.PowerUtils;

public class ServiceProviderFragment extends HelpMvpBaseFragment implements MvpView {
    public TabLayout tabLayout;
    public EmptyViewStub emptyView;
    public ViewPager viewPager;

    public ImageView backIcon;
    public ImageView searchIcon;
    public TextView distanceHint;
    public EditText distanceInput;
    public TextView cancelView;

    /**
     * Created lazily by fetchCurrentLocation and cancelled and cleared in onDestroyView.
     */
    public LocationProvider locationProvider;
    /**
     * Both child fragments stay null until the first place is shown; searchProviders and
     * onActivityResult check this before using them.
     */
    public ProvidersRvFragment listFragment;
    public ProviderMapFragment mapFragment;
    public View bottomSheet;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_providers;
    }

    @Override
    public void initViews(View view) {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        emptyView = (EmptyViewStub) findViewById(R.id.empty_view);
        distanceHint = (TextView) findViewById(R.id.tvDistanceHint);
        cancelView = (TextView) findViewById(R.id.tvCancel);
        distanceInput = (EditText) findViewById(R.id.etDistance);
        emptyView.setEmptyTitle(R.string.network_error);
        emptyView.setEmptyContent(R.string.service_provider_empty_content);
        emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
        backIcon = (ImageView) findViewById(R.id.ivBack);
        searchIcon = (ImageView) findViewById(R.id.ivSearch);
        bottomSheet = findViewById(R.id.bottomSheetLayout);
        // Tabs, pager and bottom sheet stay hidden until a place arrives; showPlaceResults reveals
        // the tabs and pager and passes the bottom sheet to the map fragment.
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        bottomSheet.setVisibility(View.GONE);
    }

    @Override
    public void setupListeners() {
        setClickListener(backIcon);
        setClickListener(searchIcon);
        setClickListener(cancelView);
        distanceInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Empty input is swallowed without a
                // search, and the keyboard stays open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String input = distanceInput.getText().toString();
                    if (!TextUtils.isEmpty(input)) {
                        searchProviders(input);
                        KeyboardUtils.hideKeyboard(distanceInput);
                    }
                    return true;
                }
                return false;
            }
        });
        distanceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus alone switches the header between the distance hint and the cancel button.
                setSearchMode(hasFocus);
            }
        });
        emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view reruns every check from the start, so it works as a retry
                // after a network error.
                startLocationCheck();
            }
        });
    }

    @Override
    public void checkProductSelected() {
        CurrentProductReader reader = new CurrentProductReader(context);
        // With no product chosen, the page type is passed to product selection and this activity
        // finishes, so back navigation does not return to an empty provider screen.
        if (reader.getProduct() == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
            bundle.putInt(ExtraKeys.PAGE_TYPE, PageType.SERVICE_PROVIDER.getValue());
            Navigator.navigate(context, PageType.SELECT_PRODUCT, bundle);
            getActivity().finish();
        } else {
            startLocationCheck();
        }
    }

    @Override
    public void hideWaitDailog() {
        // The three wait and error callbacks map to empty-view layout types 1 (show wait), 3 (hide
        // wait) and 2 (error). The no-network branch of startLocationCheck reuses type 2.
        emptyView.setLayoutType(3);
    }

    @Override
    public void showError(ApiError error) {
        emptyView.setLayoutType(2);
    }

    /**
     * Leaving search mode clears focus, which fires the focus listener once more with false. That
     * second pass finds no focus to clear and stops there.
     */
    public final void setSearchMode(boolean start) {
        if (start) {
            distanceHint.setVisibility(View.GONE);
            cancelView.setVisibility(View.VISIBLE);
        } else {
            distanceHint.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.GONE);
            distanceInput.clearFocus();
            KeyboardUtils.hideKeyboard(distanceInput);
        }
    }

    @Override
    public void showWaitDailog() {
        emptyView.setLayoutType(1);
    }

    public final void searchProviders(String distance) {
        // Before any place is shown there is no list to filter, so the distance is ignored.
        // Otherwise the raw text goes to the list, and tab 0 (list) is selected so the result is
        // visible.
        if (listFragment == null) return;
        listFragment.setRadius(distance);
        tabLayout.getTabAt(0).select();
    }

    /**
     * Each failed check returns at once, so later checks run only after earlier ones pass. The GPS
     * and power-mode dialogs open settings with code 1, and onActivityResult resumes from there.
     */
    public final void startLocationCheck() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            emptyView.setLayoutType(2);
            return;
        }

        // When Play services are unavailable, the helper has already shown its own dialog when one
        // exists, so nothing more is done here.
        if (!isPlayServicesAvailable(getActivity())) {
            return;
        }
        if (!LocationUtils.isGpsEnabled(context)) {
            showLocationSettingsDialog(R.string.service_provider_open_gps);
            return;
        }
        // 3 means the device is not in battery saving mode
        if (PowerUtils.getPowerSaveMode(context) != 3) {
            showLocationSettingsDialog(R.string.hardware_GPS_check_battery_saveing_message);
            return;
        }

        // The check covers two permissions but only fine location is requested. The answer comes
        // back with code 2 in onRequestPermissionsResult.
        if (!PermissionChecker.hasPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest
                .permission.ACCESS_WIFI_STATE})) {
            int requestCode = 2;
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
        } else {
            fetchCurrentLocation();
        }
    }

    public final void showLocationSettingsDialog(int message) {
        // The title is the message passed in, while the body is always the GPS string. OK opens
        // location settings with code 1. No, or cancelling the dialog, finishes the activity.
        AlertDialog2.AlertDialogBuilder builder = new AlertDialog2.AlertDialogBuilder(context);
        builder.setTitle(message);
        builder.setMessage(R.string.service_provider_open_gps);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                int requestCode = 1;
                startActivityForResult(settingsIntent, requestCode);
            }
        });
        builder.setNegativeButton(R.string.button_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getActivity().finish();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 is the autocomplete request from openPlaceAutocomplete. A cancelled pick matches
        // neither branch and leaves the screen unchanged.
        final int resultCodePlace = 0;
        if (requestCode == resultCodePlace) {
            if (resultCode == AutocompleteActivity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The first place builds the tabs and fragments; later picks only move the
                // existing fragments to the new place.
                if (listFragment == null || mapFragment == null) {
                    showPlaceResults(place);
                } else {
                    updatePlaceResults(place);
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                HelpApp.showMessage(getActivity(), status.getStatusMessage());
            }
        } else if (1 == requestCode) {
            // After returning from settings, GPS and power mode are checked again. If either still
            // fails, the whole check restarts and shows its dialog again. Otherwise only the
            // permission step is left.
            if (!LocationUtils.isGpsEnabled(context) || PowerUtils.getPowerSaveMode(context) != 3) {
                startLocationCheck();
            } else if (PermissionChecker.hasPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
                fetchCurrentLocation();
            } else {
                int reqCode = 2;
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, reqCode);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Places SDK must be initialised before openPlaceAutocomplete builds its intent. The
        // key comes from manifest meta-data, and the guard skips setup once it has been done.
        if (!Places.isInitialized()) {
            String apiKey = ManifestReader.readMetaData(getActivity(), "com.google.android.geo.API_KEY");
            Places.initialize(getActivity().getApplicationContext(), apiKey);
        }
    }

    @Override
    public void onDestroyView() {
        // The provider is dropped as well as cancelled, so the next fetchCurrentLocation builds a
        // fresh one bound to this fragment.
        if (locationProvider != null) {
            locationProvider.cancel();
            locationProvider = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The loop acts once per result. The requests made here carry only fine location, so a
        // single entry decides the outcome.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 2) {
                    fetchCurrentLocation();
                }
            } else {
                if (requestCode == 2) {
                    // A refused permission that may still be asked again goes straight to manual
                    // place search. When the system will no longer show the prompt, a dialog
                    // explains first.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        openPlaceAutocomplete();
                    } else {
                        showPermissionDeniedDialog();
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    public final void fetchCurrentLocation() {
        // One provider is reused for repeated fetches, for example after a retry from the settings
        // screen.
        if (locationProvider == null) {
            locationProvider = new LocationFetcher();
            locationProvider.setView(this);
        }
        locationProvider.fetchLocation(getActivity());
    }

    @Override
    public void onClick(View v) {
        // Back closes the whole activity, search opens place autocomplete, and cancel leaves
        // distance search mode.
        switch (v.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                break;
            case R.id.ivSearch:
                openPlaceAutocomplete();
                break;
            case R.id.tvCancel:
                setSearchMode(false);
                break;
            default:
                break;
        }
    }

    public final void showPermissionDeniedDialog() {
        // OK falls back to manual place search. No, or cancelling the dialog, finishes the
        // activity, since no location would be available.
        AlertDialog2.AlertDialogBuilder builder = new AlertDialog2.AlertDialogBuilder(context);
        builder.setMessage(R.string.service_provider_again_deny);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openPlaceAutocomplete();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getActivity().finish();
            }
        });
        builder.show();
    }

    public final void openPlaceAutocomplete() {
        final int RESULT_CODE_PLACE = 0;
        // Overlay mode opens the picker over this screen. Every Place field is requested, and the
        // result is delivered with code 0.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY,
                Arrays.asList(Place.Field.values()))
                .build(getActivity());
        intent.putExtra("primary_color_dark", 0xf0f0f0);
        startActivityForResult(intent, RESULT_CODE_PLACE);
    }


    /**
     * Returns true only on SUCCESS. An error the user can resolve shows a Play services dialog
     * that cannot be dismissed by an outside touch, and dismissing it finishes the activity. An
     * error the user cannot resolve returns false with no dialog.
     */
    public static boolean isPlayServicesAvailable(final Activity activity) {
        boolean available = false;
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int status = apiAvailability.isGooglePlayServicesAvailable(activity);
        if (status != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(status)) {
                final int RESULT_CODE_PLAY_SERVICE = 2404;
                Dialog dialog = apiAvailability.getErrorDialog(activity, status,
                        RESULT_CODE_PLAY_SERVICE);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        try {
                            // Any exception from finishing the activity is swallowed, so a dismiss
                            // during teardown cannot crash.
                            activity.finish();
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else {
            available = true;
        }
        return available;
    }

    @Override
    public void onPlaceSelected(Place place) {
        // Each call builds a new pair of fragments, even if results are already showing.
        showPlaceResults(place);
    }

    public final void showPlaceResults(Place place) {
        emptyView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        // The list fragment is added first and the map second, which makes them tabs 0 and 1.
        // searchProviders and updatePlaceResults depend on tab 0 being the list.
        List<Fragment> fragments = new ArrayList<>();
        listFragment = ProvidersRvFragment.newInstance(place);
        mapFragment = ProviderMapFragment.newInstance(place);
        mapFragment.initBottomSheet(bottomSheet);
        fragments.add(listFragment);
        fragments.add(mapFragment);

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // setupWithViewPager repopulates the tabs from the two-page adapter, so indexes 0 and 1
        // exist when the titles are set.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(R.string.service_provider_title_list);
        tabLayout.getTabAt(1).setText(R.string.service_provider_title_map);
    }

    public final void updatePlaceResults(Place place) {
        // This needs both fragments to be non-null. onActivityResult calls it only after checking
        // that.
        listFragment.setPlace(place);
        mapFragment.setPlace(place);
        tabLayout.getTabAt(0).select();
    }
}
