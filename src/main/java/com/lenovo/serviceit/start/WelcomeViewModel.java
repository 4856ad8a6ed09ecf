package com.lenovo.serviceit.start;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.Resource;
import unnamed.ShopAvailability;
import unnamed.WelcomeRepository;

public class WelcomeViewModel extends ViewModel {

    public final WelcomeRepository repository;

    public WelcomeViewModel(WelcomeRepository repository) {
        this.repository = repository;
    }

    public void saveInitData(String country, String language) {
        repository.fetchSupportInfo(country, language);
    }

    /**
     * Observers get the repository's LiveData directly; WelcomeActivity attaches to it before
     * calling saveInitData.
     */
    public MutableLiveData<Resource<ShopAvailability>> getInitResult() {
        return repository.getSupportInfo();
    }


}
