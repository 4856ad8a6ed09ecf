/*
 * Thin bridge from WelcomeActivity to StoreRepository: saveInitData starts a store fetch for a
 * country and language, and getInitResult exposes the repository's stores LiveData, which the
 * activity observes.
 */
package com.lenovo.serviceit.start;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.Resource;
import unnamed.ShopAvailability;
import unnamed.StoreRepository;

public class WelcomeViewModel extends ViewModel {

    public final StoreRepository repository;

    public WelcomeViewModel(StoreRepository repository) {
        this.repository = repository;
    }

    public void saveInitData(String country, String language) {
        repository.fetchStores(country, language);
    }

    public MutableLiveData<Resource<ShopAvailability>> getInitResult() {
        return repository.getStores();
    }


}
