/*
 * Holds the warranty promotion screen state in plain fields with setters and getters: tab index,
 * serial number, product id, region, form values, status flags and a bitmap. Loading and
 * submission calls, and the LiveData that carries their results, are handed straight to
 * WarrantyPromotionRepository. Because the constructor needs a repository, instances must come
 * from a factory that supplies one. The fields are public, so code can change them without going
 * through the setters.
 */
package com.lenovo.serviceit.support.warrantypromotion;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PromotionItem;
import unnamed.PromotionCancelResult;
import unnamed.Resource;
import unnamed.SubmitResponse;
import unnamed.WarrantyRecord;
import unnamed.WarrantyPromotionRepository;

public class WarrantyPromotionViewModel extends ViewModel {

    /**
     * Every request and LiveData getter below delegates to this object; nothing is cached here.
     */
    public final WarrantyPromotionRepository repository;

    /**
     * Defaults to 0, which WarrantyPromotionMainFragment treats as the submit tab; 1 is the
     * available tab.
     */
    public int tabIndex;
    public String serialNumber;

    public String productId;
    public Map<String, String> formValues;
    public String region;
    public boolean dataLoaded;
    public boolean serialEntered;

    /**
     * Starts true, while every other flag starts false.
     */
    public boolean canSubmit = true;
    public boolean loading;
    public boolean agreed;
    public boolean showErrors;
    public boolean warrantyValid;
    public boolean dirty;
    public boolean fromCache;

    public Bitmap bitmap;

    public WarrantyPromotionViewModel(WarrantyPromotionRepository repository) {
        this.repository = repository;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void setShowErrors(boolean showErrors) {
        this.showErrors = showErrors;
    }

    public void setWarrantyValid(boolean warrantyValid) {
        this.warrantyValid = warrantyValid;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Requests return nothing; their results arrive through the matching LiveData getters below.
     */
    public void saveValues(Map<String, String> map) {
        repository.saveValues(map);
    }

    public void requestWarranty(String serialNumber) {
        repository.requestWarranty(serialNumber);
    }

    public MutableLiveData<Resource<PromotionCancelResult>> getWarrantyLiveData() {
        return repository.getWarrantyLiveData();
    }

    public MutableLiveData<Resource<List<PromotionItem>>> getProductListLiveData() {
        return repository.getProductListLiveData();
    }

    public MutableLiveData<Resource<SubmitResponse>> getDetailLiveData() {
        return repository.getDetailLiveData();
    }

    public MutableLiveData<Resource<WarrantyRecord>> getStatusLiveData() {
        return repository.getStatusLiveData();
    }

    public void refresh() {
        repository.refresh();
    }

    public void requestSerial(String serialNumber) {
        repository.requestSerial(serialNumber);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public void setSerialEntered(boolean serialEntered) {
        this.serialEntered = serialEntered;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return this.tabIndex;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Created on first access and then the same instance is returned each time, so every caller
     * shares one mutable map.
     */
    public Map<String, String> getFormValues() {
        if (formValues == null) {
            formValues = new HashMap<>();
        }
        return formValues;
    }

    public String getRegion() {
        return region;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public boolean isSerialEntered() {
        return serialEntered;
    }

    public boolean isCanSubmit() {
        return canSubmit;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public boolean isShowErrors() {
        return showErrors;
    }

    public boolean isWarrantyValid() {
        return warrantyValid;
    }

    public boolean isDirty() {
        return dirty;
    }
}
