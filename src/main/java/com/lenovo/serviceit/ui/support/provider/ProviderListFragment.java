/*
 * Fragment that lists service providers near a location for the current product, and lets the user
 * call a provider or get directions to one. initData reads the saved product and a location from
 * the arguments; loadProviders then asks a lazily created presenter for providers. The presenter
 * reports back through showWaitDailog, hideWaitDailog, showError and showProviders, each of which
 * sets the empty view's layout type. showProviders also adds a computed distance to each provider,
 * fills the adapter and posts a ProvidersChangedEvent. Item clicks either dial the provider once
 * the call permission is granted, or open a maps directions link.
 */
package com.lenovo.serviceit.ui.support.provider;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.support.provider.ProviderItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiError;
import unnamed.DeviceInfoProvider;
import unnamed.ErrorInfo;
import de.greenrobot.event.EventBus;
import unnamed.LabelledValue;
import unnamed.IntentUtils;
import unnamed.PhoneDialer;
import unnamed.PhoneNumberParser;
import unnamed.SavedProduct;
import unnamed.ProviderAdapter;
import unnamed.ProviderListPresenter;
import unnamed.ProviderListView;
import unnamed.ProvidersChangedEvent;
import unnamed.Resource;

/**
 * 显示某个型号附近的服务提供者
 */
@Deprecated
public class ProviderListFragment extends HelpMvpBaseFragment implements ProviderListView, SwipeRefreshLayout.OnRefreshListener, ProviderAdapter.ItemClickListener {

    //地球半径
    public static double EARTH_RADIUS = 6378.137;

    @BindView(R.id.lvItems)
    public ListView lvItems;
    @BindView(R.id.sflRefresh)
    public SwipeRefreshLayout sflRefresh;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;
    public ProviderAdapter adapter;
    public ProviderListPresenter presenter;
    public Unbinder unbinder;
    public String productId;
    public String brand;
    /**
     * Search radius, sent to the presenter as text.
     */
    public String radius = "50";
    //选中的item
    public ProviderItem selectedItem;
    /**
     * Location from the arguments, used for the request, the distances and the map link; while it
     * is null no request is made.
     */
    public ProviderItem.ProviderLocation latLng;

    @Override
    public void initViews(View view) {
        this.emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        this.emptyView.setEmptyContentVisible(false);
        this.emptyView.setLayoutType(1);
        this.sflRefresh.setOnRefreshListener(this);
        // The swipe gesture is disabled, so the user cannot start onRefresh by pulling.
        this.sflRefresh.setEnabled(false);
        this.sflRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // Starts with no data; showProviders supplies the list.
        adapter = new ProviderAdapter(getActivity(), null);
        this.lvItems.setAdapter(adapter);
        this.lvItems.setBackgroundColor(Color.parseColor("#EDF0F6"));

        adapter.setItemCLickListener(this);
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_list_in_empty_stub;
    }

    @Override
    public void initListener() {
        this.emptyView.setEmptyClickListener(new EmptyViewStub.EmptyViewStubClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty view works only when a location was given.
                if (latLng != null) {
                    loadProviders();
                }
            }
        });
    }

    @Override
    public void initData() {
        SavedProduct product = new DeviceInfoProvider(getActivity()).getCurrentProduct();
        if (product != null) {
            // The lookup uses the top three level product id and the brand.
            productId = product.getTopThreeLevelProductId();
            brand = product.Brand;
            // getArguments must be non-null here; without a location the empty view gets type 0
            // and nothing is loaded.
            latLng = (ProviderItem.ProviderLocation) getArguments().getSerializable("PARAM_LATLNG");
            if (latLng == null) {
                this.emptyView.setLayoutType(0);
            } else {
                loadProviders();
            }
        } else {
            this.emptyView.setLayoutType(0);
        }
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
        // Same layout type that showProviders sets for a non-empty result.
        this.emptyView.setLayoutType(3);
    }

    public final void loadProviders() {
        if (null == presenter) {
            presenter = new ProviderListPresenter();
            presenter.attachView(this);
        }
        // Coordinates are trimmed and joined, e.g. " 39.9" and "116.4 " give "39.9,116.4".
        String location = latLng.Latitude.trim() + "," + latLng.Longitude.trim();
        presenter.loadProviders(productId, brand, radius, location);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows the base class creating the view; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and dropped along with the views; the next loadProviders
        // creates and attaches a new one.
        if (null != presenter) {
            presenter.detachView();
            presenter = null;
        }
        unbinder.unbind();
    }


    @Override
    public void onRefresh() {
        loadProviders();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the call permission asked for in onItemClick, which stored
        // selectedItem before asking; each granted entry triggers the call.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                switch (requestCode) {
                    // call permission request
                    case 1:
                        callProvider(selectedItem);
                        break;
                    default:
                        break;
                }

            }
        }
    }

    @Override
    public void showError(ApiError error) {
        super.showError(error);
        // Sets type 2 after the base class has handled the error.
        this.emptyView.setLayoutType(2);
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDailog();
        // Sets type 1 after the base class shows its spinner.
        this.emptyView.setLayoutType(1);
    }

    @Override
    public void showProviders(Resource<List<ProviderItem>> result) {
        showProviders(result.getRes());
    }

    @Override
    public void showError(ErrorInfo error) {
        // A null error becomes code "0" with an empty message; otherwise the numeric code is
        // turned into text.
        showError(LabelledValue.of(error == null ? "0" : String.valueOf(error.getCode()), error == null ? "" : error.getMsg()));
    }

    public void showProviders(List<ProviderItem> providers) {
        // Null or empty results give the empty view type 0 and leave the adapter unchanged.
        if (null != providers && !providers.isEmpty()) {
            this.emptyView.setLayoutType(3);
            computeDistances(providers);
            adapter.setData(providers);
            // Posted after the distances are filled in, so the list carries Distance values.
            EventBus.getDefault().post(new ProvidersChangedEvent(providers, null, false));
        } else {
            this.emptyView.setLayoutType(0);
        }
    }

    public final void computeDistances(List<ProviderItem> providers) {
        for (ProviderItem provider : providers) {
            // Needs latLng and each provider's Coordinates; coordinate text that isn't a number
            // makes Double.parseDouble throw NumberFormatException.
            String distance = distanceKm(latLng.Latitude, latLng.Longitude,
                    provider.Coordinates.Latitude, provider.Coordinates.Longitude);
            // Stored as the rounded number followed by the unit string, e.g. "111.32" plus the km
            // unit text.
            provider.Distance = distance + getString(R.string.km_unit);
        }
    }

    /**
     * 点击item
     */
    @Override
    public void onItemClick(int position, int type) {
        ProviderItem provider = adapter.getItem(position);
        // Kept so the permission callback can call the same provider.
        selectedItem = provider;
        // 1: call button, 2: map address button
        if (type == 1) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                callProvider(provider);
            }
        } else if (type == 2) {
            openMap(provider);
        }
    }

    /**
     * 服务提供商拨打电话
     */
    public final void callProvider(ProviderItem provider) {
        // Covers a permission grant that arrives with no item selected.
        if (provider == null) {
            return;
        }
        List<String> phones = new ArrayList<>();
        PhoneNumberParser.ParsedPhone numbers = PhoneNumberParser.parse(provider.Phone);
        // Flattens every number of every group into one list for the dialer.
        for (PhoneNumberParser.ParsedPhone.NumberGroup group : numbers.groups) {

            for (String item : group.numbers) {
                phones.add(item);
            }
        }
        // Nothing is dialed when parsing finds no numbers.
        if (!phones.isEmpty()) {
            PhoneDialer.dial(getActivity(), phones);
        }
    }

    /**
     * 导航
     */
    public final void openMap(ProviderItem provider) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // saddr is the search location and daddr the provider, so the link gives directions
        // between them.
        Uri uri = Uri.parse("https://maps.google.com/maps?saddr=" + latLng.Latitude + ","
                + latLng.Longitude + "&daddr="
                + provider.Coordinates.Latitude + "," + provider.Coordinates.Longitude);
        intent.setData(uri);
        IntentUtils.safeStartActivity(getActivity(), intent);
    }

    /**
     * Great-circle distance in km between two points, rounded to two decimals.
     */
    public String distanceKm(String lat1, String lon1, String lat2, String lon2) {
        Double slat1 = Double.parseDouble(lat1);
        Double slon1 = Double.parseDouble(lon1);
        Double slat2 = Double.parseDouble(lat2);
        Double slon2 = Double.parseDouble(lon2);

        double radLat1 = toRadians(slat1);
        double radLat2 = toRadians(slat2);
        double a = radLat1 - radLat2;
        double b = toRadians(slon1) - toRadians(slon2);
        // Haversine formula: a and b are the latitude and longitude differences in radians, and s
        // is the central angle between the points.
        double s = 2
                * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        // Angle times radius gives km, e.g. points one degree of latitude apart give 0.017453 rad
        // × 6378.137 ≈ 111.3195 km.
        s = s * EARTH_RADIUS;
        // Rounds to two decimals: 111.3195 × 100 = 11131.95, which rounds to 11132, and dividing
        // by 100 gives 111.32.
        s = (Math.round(s * 100)) / 100.0;

        // Turned into text from a double, so a whole number keeps one decimal, e.g. 5.0 gives
        // "5.0".
        return s + "";
    }

    public final double toRadians(double degrees) {
        double m = Math.PI;

        // For example, 180 degrees gives π and 90 gives π/2.
        return degrees * m / 180;
    }


}
