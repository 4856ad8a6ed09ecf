/*
 * Keeps the URL to show in a SavedStateHandle under "loadUrl" and exposes it as LiveData, so
 * observers receive each value passed to setLoadUrl and it outlives state restoration.
 */
package com.lenovo.serviceit.supportweb;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class LoadOnceViewModel extends ViewModel {
    public final MutableLiveData<String> loadUrlLiveData;
    public final SavedStateHandle savedStateHandle;

    public LoadOnceViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        loadUrlLiveData = savedStateHandle.getLiveData("loadUrl");
    }

    public void setLoadUrl(String url) {
        savedStateHandle.set("loadUrl", url);
    }
}
