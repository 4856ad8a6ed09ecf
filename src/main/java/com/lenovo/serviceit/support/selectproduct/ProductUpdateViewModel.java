/*
 * Passes nickname changes for the product identified by serverId to the repository and exposes the
 * repository's LiveData, which carries the updated Product or the error of each update.
 */
package com.lenovo.serviceit.support.selectproduct;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import unnamed.Product;
import unnamed.Resource;
import unnamed.WarrantyRepository;

public class ProductUpdateViewModel extends ViewModel {
    public final WarrantyRepository repository;

    public ProductUpdateViewModel(WarrantyRepository repository) {
        this.repository = repository;
    }

    public void updateProduct(String serverId, String nickname) {
        repository.updateProduct(serverId, nickname);
    }

    public LiveData<Resource<Product>> getUpdateResult() {
        return repository.getUpdateResult();
    }
}
