/*
 * Shows service providers in a vertical RecyclerView with dividers, and keeps the full list in
 * providers so a product filter toggle can switch between all entries and those whose Brands
 * contain the current product type. updateProviders is the entry point: it records the user's
 * location, writes a formatted distance into each item, refills the list while honoring the
 * toggle, and posts a ProvidersChangedEvent on EventBus for the map fragment. Taps on a row's
 * direction area open directions from currentLocation, and other child taps go to the outside
 * listener. The scroll methods find a row by the marker id that the map fragment stored on each
 * item.
 */
package com.lenovo.serviceit.support.provider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewProviderInfoBinding;
import com.lenovo.serviceit.support.provider.adapter.ServiceProviderAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfoProvider;
import de.greenrobot.event.EventBus;
import unnamed.NavigationUtils;
import unnamed.SavedProduct;
import unnamed.ProvidersChangedEvent;
import unnamed.TextFormatUtils;

public class ProviderInfoView extends LinearLayout {
    /**
     * Equatorial radius in kilometres, used as the sphere radius in calculateDistance.
     */
    public static double EARTH_RADIUS_KM = 6378.137;
    public ViewProviderInfoBinding                   binding;
    public Context                                   context;
    public ServiceProviderAdapter                    adapter;
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener;
    public LatLng                                    currentLocation;
    /**
     * Unfiltered copy of the last non-empty list, used as the source for every filter pass.
     */
    public List<ProviderItem>                        providers = new ArrayList<>();

    public ProviderInfoView(Context context) {
        this(context, null);
    }

    public ProviderInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProviderInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_provider_info, this, true);
        binding.providerList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this.context, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(this.context.getResources().getDrawable(R.drawable.bg_decoration));
        binding.providerList.addItemDecoration(decoration);
        adapter = new ServiceProviderAdapter();
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.providerList.setAdapter(adapter);
        binding.productFilter.setOnCheckedChangeListener(this::onFilterToggled);
    }

    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // currentLocation is null until updateProviders has run.
        if (view.getId() == R.id.direction_ll) {
            ProviderItem providerItem = (ProviderItem) adapter.getItem(position);
            NavigationUtils.openDirections(context, currentLocation,providerItem);
        } else {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(adapter, view, position);
            }
        }
    }

    public final void onFilterToggled(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // The current product is looked up on each toggle, so a product change is picked up
            // the next time the filter is applied.
            DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(context);
            SavedProduct currentProduct = deviceInfoProvider.getCurrentProduct();
            List<ProviderItem> filteredList = new ArrayList<>();
            for (ProviderItem providerItem : providers) {
                // Keeps an item when its Brands collection contains the product's type; the
                // unfiltered providers list itself is left unchanged.
                if(providerItem.Brands.contains(currentProduct.getType())){
                    filteredList.add(providerItem);
                }
            }
            adapter.setNewData(filteredList);
        } else {
            // Unchecking restores the full stored list.
            adapter.setNewData(providers);
        }
    }
    public final double toRadians(double value){
        return value * Math.PI / 180f;
    }
    public final void computeDistances(List<ProviderItem> providerItems, ProviderItem.ProviderLocation currentCoordinates){
        for(ProviderItem providerItem: providerItems){
            String lt1 = currentCoordinates.Latitude;
            String lg1 = currentCoordinates.Longitude;
            String lt2 = providerItem.Coordinates.Latitude;
            String lg2 = providerItem.Coordinates.Longitude;
            double distance = calculateDistance(lt1, lg1, lt2, lg2);
            // Overwrites the Distance field of each item in place, so the items later handed to
            // the adapter and the event carry the formatted value.
            providerItem.Distance = TextFormatUtils.formatDistance(distance);

        }

    }
    // Haversine distance in meters
    public double calculateDistance(String lt1, String lg1, String lt2, String lg2) {
        // Double.parseDouble throws NumberFormatException on text that is not a number, so every
        // coordinate string must be numeric.
        double lt_1 = Double.parseDouble(lt1);
        double lg_1 = Double.parseDouble(lg1);
        double lt_2 = Double.parseDouble(lt2);
        double lg_2 = Double.parseDouble(lg2);
        double radLat1 = toRadians(lt_1);
        double radLat2 = toRadians(lt_2);
        double a = radLat1 - radLat2;
        double b = toRadians(lg_1) - toRadians(lg_2);
        // Central angle in radians. Example: two points 1 degree of latitude apart on the same
        // meridian give a = 0.017453 and b = 0, so s = 0.017453, which the next two steps turn
        // into about 111.32 km and then about 111,319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS_KM;
        s = s * 1000;
        return s;
    }
    public void scrollToMarker(Marker marker) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ProviderItem item = adapter.getItem(i);
            // Matches case-insensitively on MarkerId, which ProviderMapFragment sets when it adds
            // a marker. The first hit is scrolled to and the loop stops; with no match the list
            // stays where it is.
            if (item.MarkerId.equalsIgnoreCase(marker.getId())) {
                binding.providerList.smoothScrollToPosition(i);
                return;
            }
        }
    }

    public void scrollToProvider(ProviderItem providerItem) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ProviderItem item = adapter.getItem(i);
            // Same search keyed by the given item's MarkerId, so it also works for an item from
            // another list as long as the ids match.
            if (item.MarkerId.equalsIgnoreCase(providerItem.MarkerId)) {
                binding.providerList.smoothScrollToPosition(i);
                return;
            }
        }
    }
    public void updateProviders(List<ProviderItem> items, ProviderItem.ProviderLocation currentCoordinateslocation){
        // The location is stored before the empty check, so directions use the newest position
        // even when no providers arrived.
        currentLocation = new LatLng(TextFormatUtils.parseDoubleOrDefault(currentCoordinateslocation.Latitude),
                TextFormatUtils.parseDoubleOrDefault(currentCoordinateslocation.Longitude));
        // A null or empty list leaves the previous providers and adapter data untouched and posts
        // no event.
        if(items == null || items.isEmpty()){
            return;
        }
        computeDistances(items, currentCoordinateslocation);
        providers.clear();
        providers.addAll(items);
        // With the toggle on, the new providers are filtered again instead of all items being
        // shown.
        if (binding.productFilter.isChecked()) {
            onFilterToggled(binding.productFilter, true);
        } else {
            adapter.setNewData(items);
        }
        // Posts the full new list rather than the filtered one, so the map receives every provider
        // regardless of the toggle.
        EventBus.getDefault().post(new ProvidersChangedEvent(items,null,false));

    }

    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }
}
