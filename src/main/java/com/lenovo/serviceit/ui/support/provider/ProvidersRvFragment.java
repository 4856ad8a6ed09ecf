package com.lenovo.serviceit.ui.support.provider;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.libraries.places.api.model.Place;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.support.provider.adapter.ProvidersQuickAdapter;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.support.provider.ProviderItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiError;
import unnamed.ErrorInfo;
import unnamed.LabelledValue;

import de.greenrobot.event.EventBus;
import unnamed.DeviceInfoProvider;
import unnamed.PhoneDialer;
import unnamed.PhoneNumberParser;
import unnamed.SavedProduct;
import unnamed.IntentUtils;
import unnamed.ProviderListPresenter;
import unnamed.ProviderListView;
import unnamed.ProvidersChangedEvent;
import unnamed.Resource;

/**
 * Displays the list of service providers around the given position
 */
public class ProvidersRvFragment extends HelpMvpBaseFragment implements ProviderListView,
                                                                      SwipeRefreshLayout.OnRefreshListener,
                                                                      BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rvList) public RecyclerView lvItems;
    @BindView(R.id.sflRefresh) public SwipeRefreshLayout sflRefresh;
    @BindView(R.id.emptyView) public EmptyViewStub emptyView;

    public Unbinder unbinder;

    public String topThreeLevelProductId, brand;
    public ProviderItem.ProviderLocation currentCoordinate; //Longitude and Latitude of the current position

    // default search radius
    public String radius = "50";

    /**
     * Equatorial radius in kilometres. calculateDistance scales its central angle by it, so
     * results are in kilometres.
     */
    public static double EARTH_RADIUS = 6378.137 ; //Earth Radius 6378.137 km

    public ProvidersQuickAdapter adapter;
    public ProviderListPresenter presenter;
    /**
     * Provider whose call waits on the CALL_PHONE permission result.
     */
    public ProviderItem pendingProvider;

    @Override
    public int getLayoutId() {
        return R.layout.view_rv_in_empty_stub;
    }

    @Override
    public void initListener() {
        // set retry listener for empty view
        emptyView.setEmptyClickListener(new EmptyViewStub.EmptyViewStubClickListener() {
            @Override
            public void onClick(View v) {
                loadProviders();
            }
        });
    }

    /**
     * Call one of this provider
     *
     * @param provider - the specific provider
     */
    public final void callProvider(ProviderItem provider) {
        // pendingProvider may still be null when a permission result arrives.
        if (provider == null) return;

        // Every number from every group is offered to the dialer. Nothing is dialled when parsing
        // yields none.
        List<String> phoneNumbers = new ArrayList<>();
        for (PhoneNumberParser.ParsedPhone.NumberGroup numberGroup : PhoneNumberParser.parse(provider.Phone).groups) {
            for(String number : numberGroup.numbers) {
                phoneNumbers.add(number);
            }
        }
        if(!phoneNumbers.isEmpty()) {
            PhoneDialer.dial(getActivity(), phoneNumbers);
        }
    }

    @Override
    public void initData() {
        DeviceInfoProvider reader = new DeviceInfoProvider(getActivity()); // get current product ID
        SavedProduct currentProduct = reader.getCurrentProduct(); // get current product and only get the TopThreeLevelProductId

        //if get product information fail, show the empty view
        if (currentProduct == null) {
            // Without a current product there is nothing to search with.
            emptyView.setLayoutType(0);
        } else {
            topThreeLevelProductId = currentProduct.getTopThreeLevelProductId();
            brand = currentProduct.Brand;

            // Same PARAM_LATLNG key that newInstance writes.
            currentCoordinate = (ProviderItem.ProviderLocation) getArguments().getSerializable("PARAM_LATLNG");
            if (currentCoordinate == null) {
                emptyView.setLayoutType(0);
            }
            loadProviders();
        }
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
        emptyView.setLayoutType(3);
    }

    @Override
    public void onViewClick(View view) {

    }

    /**
     * Receive data sent by the child previous fragment
     *
     * @param place - {@link Place}
     *
     * @return - Provider List fragment
     */
    public static ProvidersRvFragment newInstance(Place place) {
        ProviderItem.ProviderLocation params = new ProviderItem.ProviderLocation();
        params.Latitude = String.valueOf(place.getLatLng().latitude);
        params.Longitude = String.valueOf(place.getLatLng().longitude);

        Bundle args = new Bundle();
        args.putSerializable("PARAM_LATLNG", params);

        ProvidersRvFragment fragment = new ProvidersRvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refresh provider list base on new distance
     *
     * @param radius - new radius
     */
    public void setRadius(String radius) {
        // Changing the radius reloads at once through onRefresh.
        this.radius = radius;
        onRefresh();
    }

    public final void loadProviders() {
        // Without a location there is nothing to search around; the empty view stays.
        if (currentCoordinate == null) return;
        // The presenter is dropped in onDestroyView, so it is recreated and attached on the next
        // load.
        if (presenter == null) {
            presenter = new ProviderListPresenter();
            presenter.attachView(this);
        }
        // The position goes to the presenter as "lat,lng" with surrounding whitespace trimmed.
        String params = currentCoordinate.Latitude.trim() + "," + currentCoordinate.Longitude.trim();
        presenter.loadProviders(topThreeLevelProductId, brand, radius, params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }

        // Releases the ButterKnife bindings made in onCreateView. A second unbind throws.
        unbinder.unbind();
    }

    /**
     * Handling events for call and direction buttons.
     *  - Call: Dial providers's phone number.
     *  - Direction: Start Google Maps and provide navigation service
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ProviderItem provider = adapter.getItem(position);
        if (view.getId() == R.id.call_ll) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The provider is kept so the call can go ahead once permission is granted.
                // Request code 1 ties the result back here.
                pendingProvider = provider;
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                callProvider(provider);
            }

        } else if (view.getId() == R.id.direction_ll) {
            openDirections(provider);
        }
    }

    @Override
    public void onRefresh() {
        loadProviders();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, calls nobody.
        for(int result : grantResults) {
            if(result ==  PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 1) {
                    callProvider(pendingProvider);
                }
            }
        }
    }

    @Override
    public void showError(ApiError error) {
        super.showError(error);
        emptyView.setLayoutType(2);
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDailog();
        emptyView.setLayoutType(1);
    }

    @Override
    public void showProviders(Resource<List<ProviderItem>> result) {
        onProvidersLoaded(result.getRes());
    }

    @Override
    public void showError(ErrorInfo error) {
        showError(LabelledValue.of(error == null ? "0" : String.valueOf(error.getCode()), error == null ? "" : error.getMsg()));
    }

    public void onProvidersLoaded(List<ProviderItem> providers) {
        if (providers == null || providers.isEmpty()) {
            emptyView.setLayoutType(0);
        } else {
            emptyView.setLayoutType(3);
            // Distances are filled in before the adapter gets the list so rows can show them. The
            // event then carries no coordinate and false, the form
            // ProviderMapFragment.onEventMainThread treats as a provider-list change.
            calculateDistances(providers);
            adapter.setNewData(providers);
            // event send data to eventbus
            EventBus.getDefault().post(new ProvidersChangedEvent(providers, null, false));
        }
    }

    /**
     * Fills in each provider's distance from the current position
     *
     * @param providers - setting the list of Nearby
     */
    public final void calculateDistances(List<ProviderItem> providers) {
        for (ProviderItem provider: providers) {
            // Result is the rounded kilometre figure followed by the km_unit string.
            String distance = calculateDistance(
                    currentCoordinate.Latitude, currentCoordinate.Longitude,
                    provider.Coordinates.Latitude, provider.Coordinates.Longitude) + getString(R.string.km_unit);
            provider.Distance = distance;
        }
    }

    /**
     * get the longitude and latitude, and use geographical calculation to find the distance between the two points.
     *
     * @param lat1 - lat1
     * @param lng1 - lng1
     * @param lat2 - lat2
     * @param lng2 - lng2
     *
     * @return - distane calculate by longitude and latitude
     */
    public String calculateDistance(String lat1, String lng1, String lat2, String lng2){
        // Haversine: s is the central angle between the points in radians. For 0,0 to 1,0: a =
        // 0.017453, s = 0.017453, times 6378.137 = 111.32 km.
        Double radLat1 = rad(Double.parseDouble(lat1));
        Double radLat2 = rad(Double.parseDouble(lat2));
        Double a = radLat1 - radLat2;
        Double b = rad(Double.parseDouble(lng1)) - rad(Double.parseDouble(lng2));
        Double  s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b/2),2)));

        // change to kilometers
        s = s * EARTH_RADIUS;
        // fix the distance to two decimal places (5.29 five point two nine kilometers)
        s = Math.round(s * 100) / 100d;
        // Rounds to two decimals: 5.2934 km gives round(529.34) = 529, so 5.29. The double's
        // string form drops trailing zeros, so 5.30 becomes "5.3".
        return s + "";
    }

    /**
     * Converts degrees to radians (degrees * PI / 180)
     */
    public final double rad(double d){
        // For example 180 gives PI.
        return d * Math.PI / 180.0;
    }

    @Override
    public void initViews(View rootView) {
        emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        emptyView.setEmptyContentVisible(false);
        // Same layout type that showWaitDailog sets.
        emptyView.setLayoutType(1);

        //initialize pull down refresh
        sflRefresh.setOnRefreshListener(this);
        // With pull-down disabled, onRefresh is reached only through setRadius and setPlace.
        sflRefresh.setEnabled(false); // Prohibit drop-down refresh action
        //initialize colors of pull down refresh
        sflRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2
                , R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        //initialize list of the center
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lvItems.setLayoutManager(layoutManager);
        adapter = new ProvidersQuickAdapter();
        lvItems.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Receive data sent by the child fragment
     *
     * @param place - {@link Place}
     */
    public void setPlace(Place place) {
        // Updates the coordinate in place, then reloads.
        currentCoordinate.Latitude = String.valueOf(place.getLatLng().latitude);
        currentCoordinate.Longitude = String.valueOf(place.getLatLng().longitude);

        onRefresh();
    }

    /**
     * Launch Google Maps and provide navigation routes
     *
     * @param provider - provider info
     */
    public final void openDirections(ProviderItem provider) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://maps.google.com/maps?saddr=" + currentCoordinate.Latitude + "," + currentCoordinate.Longitude +
                "&daddr=" + provider.Coordinates.Latitude + "," + provider.Coordinates.Longitude));
        IntentUtils.safeStartActivity(getActivity(),intent);
    }
}
