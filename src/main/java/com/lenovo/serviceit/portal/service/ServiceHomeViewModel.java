/*
 * Holds the service screen's state: the warranty record and the service categories both come from
 * a WarrantyRepository, the record relayed through the productInfo mediator and the categories
 * exposed as the repository's own LiveData. refreshProduct picks product identifiers from one of
 * two sources, stores the machine type and requests categories; fillMachineTypeInUrl later writes
 * that stored machine type into item links. navigateBack decides, when the screen is shown again,
 * whether the cached categories can be kept or must be reloaded.
 */
package com.lenovo.serviceit.portal.service;

import android.net.Uri;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.MainViewModel;

import java.util.List;
import java.util.Set;

import unnamed.DealItem;
import unnamed.DeviceInfoHolder;
import unnamed.DeviceInfoProvider;
import unnamed.Resource;
import unnamed.ServiceItem;
import unnamed.WarrantyRecord;
import unnamed.WarrantyRepository;

public class ServiceHomeViewModel extends ViewModel {
    public final MediatorLiveData<WarrantyRecord> productInfo = new MediatorLiveData<>();
    public final WarrantyRepository serviceRepository;
    public final DeviceInfoHolder productRepository;
    public int selectedIndex = -1;
    /**
     * Filled by refreshProduct and substituted into links by fillMachineTypeInUrl.
     */
    public String machineType;

    public ServiceHomeViewModel(WarrantyRepository serviceRepository, DeviceInfoHolder productRepository) {
        this.serviceRepository = serviceRepository;
        this.productRepository = productRepository;
        // Only successful resources reach observers; failed or loading ones leave the last record
        // in place.
        productInfo.addSource(serviceRepository.getProductInfoLiveData(), this::onProductLoaded);
    }

    private void onProductLoaded(Resource resource) {
        if (resource.isSuccess()) {
            productInfo.setValue((WarrantyRecord) resource.getRes());
        }
    }

    public void fillMachineTypeInUrl(ServiceItem item) {
        String url = item.getUrl();
        Uri uri = Uri.parse(url);
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        boolean macTypeExist = queryParameterNames.contains("machineType");
        String queryParameter = uri.getQueryParameter("machineType");
        // Only a machineType parameter whose value is exactly "placeholder" is rewritten; links
        // with another value or without the parameter are left as they are.
        if (macTypeExist && "placeholder".equals(queryParameter)) {
            // Rebuilds the query from scratch, keeping names in first-appearance order and
            // substituting the stored machine type, so "?a=1&machineType=placeholder&b=2" with
            // machine type "ABC" becomes "?a=1&machineType=ABC&b=2"; a name repeated in the query
            // keeps only its first value.
            Uri.Builder builder = uri.buildUpon().clearQuery();
            for (String queryParameterName : queryParameterNames) {
                if (!"machineType".equals(queryParameterName)) {
                    builder.appendQueryParameter(queryParameterName, uri.getQueryParameter(queryParameterName));
                } else {
                    builder.appendQueryParameter("machineType", machineType);
                }
            }
            item.setUrl(builder.build().toString());
        }
    }

    public void clearProductInfo() {
        productInfo.setValue(null);
    }

    /**
     * Loads the product info unless it is already present.
     *
     * @param machineType Product MachineType
     */
    public void loadProduct(String machineType) {
        // A null value, as set by clearProductInfo, is what lets a new load go through.
        if (productInfo.getValue() == null) {
            serviceRepository.loadProductInfo(machineType);
        }
    }

    public void refreshProduct(int type, DeviceInfoProvider sessionTracker) {
        String machineType = "";
        String serial = "";
        // Type 1 reads the stored current product, type 2 the device provider; any other type
        // requests categories with empty identifiers. The local machineType carries the product
        // id, while the field gets the record's MachineType. When the type 1 product has no
        // record, serial stays empty and the field keeps its earlier value.
        if (type == 1) {
            DealItem product = productRepository.getCurrentProduct();
            machineType = product.getProductId();
            WarrantyRecord productInfo = product.getProductInfo();
            if (productInfo != null) {
                serial = productInfo.Brand;
                this.machineType = productInfo.MachineType;
            }
        } else if (type == 2) {
            machineType = sessionTracker.getProductId();
            serial = sessionTracker.getBrand();
            this.machineType = sessionTracker.getMachineType();
        }
        serviceRepository.loadServiceCategories(machineType, serial);
    }

    public DealItem getCurrentProduct() {
        return productRepository.getCurrentProduct();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public MutableLiveData<Resource<List<ServiceItem>>> getServiceCategories() {
        return serviceRepository.getServiceCategories();
    }

    /*
     * @return true if the service categories have to be loaded again
     * */
    public boolean navigateBack(MainViewModel mainViewModel) {
        boolean tabEnabled = mainViewModel.isTabEnabled(R.id.serviceTabFragment);
        Resource<List<ServiceItem>> value = getServiceCategories().getValue();
        // Read before the reset below, so a missing or failed load still reports true.
        boolean emptyData = value == null || !value.isSuccess();
        if (tabEnabled) {
            // Observers receive this null, which the fragment's onServiceListLoaded skips without
            // rebuilding.
            getServiceCategories().setValue(null);
            clearProductInfo();
        }
        return emptyData || tabEnabled;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        clearProductInfo();
    }
}
