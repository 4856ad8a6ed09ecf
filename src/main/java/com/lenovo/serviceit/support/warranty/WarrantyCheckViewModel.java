/*
 * Holds the serial and MTM for an embedded warranty web page, and wraps a SerialNumberViewModel
 * that fetches the warranty result. loadPage records both values and loads the page at most once.
 * reloadIfNeeded can clear that loaded flag, blank the WebView and resubmit the serial, so the
 * next loadPage loads again.
 */
package com.lenovo.serviceit.support.warranty;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppConfig;
import unnamed.LocaleStorage;
import unnamed.Resource;
import unnamed.SerialNumberViewModel;

public class WarrantyCheckViewModel extends ViewModel {
    /**
     * TextUtils.equals("prod", "prod") is always true, so the first format is always used.
     * Placeholders, in order: country, language, serial, MTM. The page is served under the app's base URL.
     */
    public final String urlFormat =
            TextUtils.equals("prod", "prod") ?
                    AppConfig.getBaseUrl() + "web/warranty-lookup/%s/%s/helpiframe?sn=%s&mtm=%s&source=HELPAPP" :
                    AppConfig.getBaseUrl() + "web/warranty-lookup/uat/%s/%s/helpiframe?sn=%s&mtm=%s&source=HELPAPP";
    /**
     * Set once the page URL has been loaded, and cleared by reloadIfNeeded.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public String serialNumber;
    public String mtmCode;
    public final SerialNumberViewModel repository;

    public WarrantyCheckViewModel(@NonNull SerialNumberViewModel repository) {
        this.repository = repository;
    }

    public boolean reloadIfNeeded(@NonNull WebView warrantyView, boolean networkReady) {
        final int repositoryStatus = repository.getStatus();
        // Status 0 or a ready network triggers a reload.
        if (repositoryStatus == 0 || networkReady) {
            loaded.set(false);
            warrantyView.loadUrl("about:blank");
            repository.submitSerial(serialNumber);
        }
        // False only when status is 2 and the network is not ready. Example: status 2 with
        // networkReady false reloads nothing and returns false; status 0 with networkReady false
        // reloads and returns true.
        return repositoryStatus != 2 || networkReady;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String buildUrl() {
        // Only country and language are lowercased; serial and MTM are inserted as given.
        return String.format(urlFormat, LocaleStorage.getSavedCountry().toLowerCase(Locale.US),
                LocaleStorage.getSavedLanguage().toLowerCase(Locale.US), serialNumber, mtmCode);
    }

    @NonNull
    public MediatorLiveData<Resource<SerialNumberViewModel.ResultState>> getWarrantyResult() {
        return repository.getResult();
    }

    public void queryWarranty(final String serialNumber) {
        // Uses the forced submit, unlike the plain submitSerial in reloadIfNeeded.
        repository.submitSerialForce(serialNumber);
    }

    public void loadPage(final String serial, final String mtm, @NonNull final WebView warrantyView) {
        // Serial and MTM are stored even when the load is skipped, so a later buildUrl sees the
        // newest values.
        serialNumber = serial;
        mtmCode = mtm;
        if (!loaded.get()) {
            warrantyView.loadUrl(buildUrl());
            this.loaded.set(true);
        }
    }

}
