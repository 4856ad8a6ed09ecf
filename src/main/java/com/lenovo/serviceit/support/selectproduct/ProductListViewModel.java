/*
 * Passes product list requests to the repository and exposes the repository's LiveData of the
 * list; fetchIfEmpty starts a load only while that LiveData holds no value at all.
 */
package com.lenovo.serviceit.support.selectproduct;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import unnamed.Product;
import unnamed.Resource;
import unnamed.WarrantyRepository;

public class ProductListViewModel extends ViewModel {
    public final WarrantyRepository repository;

    public ProductListViewModel(WarrantyRepository repository) {
        this.repository = repository;
    }

    public void fetchProducts() {
        repository.fetchProducts();
    }

    public LiveData<Resource<List<Product>>> getProductList() {
        return repository.getProductList();
    }

    /**
     * @return true when no product list is loaded yet, in which case a fetch is started
     */
    public boolean fetchIfEmpty() {
        // A posted Resource counts as a value even when it carries an error, so an earlier failed
        // load does not start a new fetch here.
        if (getProductList().getValue() == null) {
            fetchProducts();
            return true;
        }
        return false;
    }
}
