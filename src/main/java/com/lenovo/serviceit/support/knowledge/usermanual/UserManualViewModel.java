/*
 * Thin wrapper over repository.network: loadManuals starts a lookup, and the answer arrives
 * through getManualsLiveData rather than as a return value, so a caller must observe that LiveData
 * to see results.
 */
package com.lenovo.serviceit.support.knowledge.usermanual;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import unnamed.DeviceInfoHolder;
import unnamed.Resource;
import unnamed.WarrantyRepository;

/**
 * The manuals of the selected product (PageType.USER_MANUAL), looked up by its serial number.
 */
public class UserManualViewModel extends ViewModel {
    public final WarrantyRepository repository;
    public final DeviceInfoHolder deviceInfoHolder;

    public UserManualViewModel(WarrantyRepository repository, DeviceInfoHolder deviceInfoHolder) {
        this.repository = repository;
        this.deviceInfoHolder = deviceInfoHolder;
    }

    public LiveData<Resource<UserManualData>> getManualsLiveData() {
        // Comes from repository.network, the same object loadManuals calls, so the results of its
        // loadManual land here.
        return repository.network.getResultLiveData();
    }

    public void loadManuals(String serialNumber) {
        repository.network.loadManual(serialNumber);
    }
}
