/*
 * ViewModel that holds a reference id and drives a WebView showing the repair status web page. It
 * builds the page URL from a template, the saved country and language in lower case, and the
 * reference id. urlLoaded lets the load methods fire only once until resetWebView clears it. Reset
 * also blanks the page and resubmits the reference id to the wrapped SerialNumberViewModel, whose
 * result LiveData this class exposes to observers.
 */
package com.lenovo.serviceit.support.rsc;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppConfig;
import unnamed.LocaleStorage;
import unnamed.Resource;
import unnamed.SerialNumberViewModel;

public class RepairStatusViewModel extends ViewModel {
    /**
     * Both templates take three %s values in order: country, language, id. The support site is
     * the web API's base URL (a setting).
     */
    public static String serialNumberUrlTemplate = TextUtils.equals("prod", "prod") ? AppConfig.getBaseUrl() + "%s/%s/servicerequest/repairstatus?SerialNumber=%s&mode=iframe&Source=SUPPORT_APP"
            : AppConfig.getBaseUrl() + "%s/%s/servicerequest/repairstatus?SerialNumber=%s&mode=iframe&Source=SUPPORT_APP";
    public static String referenceUrlTemplate = TextUtils.equals("prod", "prod") ? AppConfig.getBaseUrl() + "%s/%s/servicerequest/repairstatus?mode=iframe&referenceId=%s&Source=SUPPORT_APP"
            : AppConfig.getBaseUrl() + "%s/%s/servicerequest/repairstatus?mode=iframe&referenceId=%s&Source=SUPPORT_APP";
    public final SerialNumberViewModel repository;
    /**
     * Both load methods share this flag. Once either one loads, neither loads again until
     * resetWebView sets the flag back to false.
     */
    public final AtomicBoolean urlLoaded = new AtomicBoolean(false);
    public String referenceId;

    public RepairStatusViewModel(SerialNumberViewModel repository) {
        this.repository = repository;
    }

    public MediatorLiveData<Resource<SerialNumberViewModel.ResultState>> getStatusLiveData() {
        return repository.getResult();
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void loadReferenceUrl(WebView mRscWeb) {
        if (!urlLoaded.get()) {
            mRscWeb.loadUrl(buildReferenceUrl());
            urlLoaded.set(true);
        }
    }

    public void loadSerialNumberUrl(WebView mRscWeb) {
        if (!urlLoaded.get()) {
            mRscWeb.loadUrl(buildSerialNumberUrl());
            urlLoaded.set(true);
        }
    }

    public void saveSerialNumber(String serial_number) {
        repository.submitSerialForce(serial_number);
    }

    public String buildReferenceUrl() {
        // Lower-casing with Locale.US keeps the result from depending on the device locale. For
        // example, country "US", language "EN" and referenceId "123" give the base URL followed by
        // us/en/servicerequest/repairstatus?mode=iframe&referenceId=123&Source=SUPPORT_APP.
        return String.format(referenceUrlTemplate, LocaleStorage.getSavedCountry().toLowerCase(Locale.US),
                LocaleStorage.getSavedLanguage().toLowerCase(Locale.US), referenceId);
    }

    public String buildSerialNumberUrl() {
        return String.format(serialNumberUrlTemplate, LocaleStorage.getSavedCountry().toLowerCase(Locale.US),
                LocaleStorage.getSavedLanguage().toLowerCase(Locale.US), referenceId);
    }

    // Reloads when the status is 0 or when forced; returns false only for status 2 without forcing.
    public boolean resetWebView(WebView mRscWeb, boolean forceLoad) {
        int status = repository.getStatus();
        // Loading about:blank clears the old page right away, and resetting the flag lets the next
        // load call fetch the URL again.
        if (status == 0 || forceLoad) {
            urlLoaded.set(false);
            mRscWeb.loadUrl("about:blank");
            repository.submitSerial(referenceId);
        }

        // Any status other than 0 or 2, when not forced, returns true and leaves the page and the
        // flag untouched.
        return status != 2 || forceLoad;
    }
}
