/*
 * Activity-shared view model that carries a fragment-argument Bundle in its SavedStateHandle under
 * "arguments", alongside a ProviderMapFragment and a BasePresenter held in plain fields. Each put
 * helper creates the bundle on first write and then changes that bundle in place, while
 * setArguments replaces it outright. The two plain fields are not in the handle, so unlike the
 * bundle they are lost if the process is recreated.
 */
package com.lenovo.serviceit.common.base;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.support.provider.ProviderMapFragment;

import java.io.Serializable;

import unnamed.BasePresenter;

public class SimpleViewModel extends ViewModel {


    public final SavedStateHandle savedStateHandle;

    public ProviderMapFragment providerMap;

    public BasePresenter callback;

    public SimpleViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;

    }


    public Bundle getArguments() {
        // Returns null until a put helper or setArguments has stored a bundle.
        return savedStateHandle.get("arguments");
    }

    public ProviderMapFragment getProviderMap() {
        return providerMap;
    }

    public BasePresenter getCallback() {
        return callback;
    }

    public void putBooleanArrayArg(String key, boolean[] value) {
        if (savedStateHandle.get("arguments") == null) {
            savedStateHandle.set("arguments", new Bundle());
        }
        Bundle args = savedStateHandle.get("arguments");
        // Changing the bundle in place does not call set again, so LiveData observers of the
        // "arguments" key are not notified.
        args.putBooleanArray(key, value);
    }


    public void putSerializableArg(String key, Serializable value) {
        if (savedStateHandle.get("arguments") == null) {
            savedStateHandle.set("arguments", new Bundle());
        }
        Bundle args = savedStateHandle.get("arguments");
        args.putSerializable(key, value);
    }

    public void putStringArg(String key, String value) {
        if (savedStateHandle.get("arguments") == null) {
            savedStateHandle.set("arguments", new Bundle());
        }
        Bundle args = savedStateHandle.get("arguments");
        args.putString(key, value);
    }


    public void putBooleanArg(String key, boolean value) {
        if (savedStateHandle.get("arguments") == null) {
            savedStateHandle.set("arguments", new Bundle());
        }
        Bundle args = savedStateHandle.get("arguments");
        args.putBoolean(key, value);
    }

    /**
     * Same as putSerializableArg.
     */
    public void putValue(String key, Serializable value) {
        putSerializableArg(key, value);
    }

    /** Drops the value under key (a non-null replacement is stored instead). */
    public void removeValue(String key, Serializable replacement) {
        Bundle args = savedStateHandle.get("arguments");
        // With a null replacement and no bundle yet stored, nothing happens.
        if (replacement != null) {
            putSerializableArg(key, replacement);
        } else if (args != null) {
            args.remove(key);
        }
    }

    public void setProviderMap(ProviderMapFragment providerMap) {
        this.providerMap = providerMap;
    }

    public void setArguments(Bundle bundle) {
        // Replaces any bundle built by the put helpers; passing null clears it, so the next put
        // starts a new bundle.
        savedStateHandle.set("arguments", bundle);
    }

    public void setCallback(BasePresenter callback) {
        this.callback = callback;
    }
}
