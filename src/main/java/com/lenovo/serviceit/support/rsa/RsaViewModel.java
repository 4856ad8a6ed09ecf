/*
 * Holds the state of the remote support authorisation screen and forwards its requests. Each query
 * or load method passes its arguments straight to one repository call and returns nothing. The
 * result getters hand back LiveData owned by the repository, so the screen observes those and
 * reads the answers there. Everything else is plain state that the view stores and reads back: the
 * selected query type with its three option entries, model info lines kept unique by key, the
 * parameter map, and the pick dialogs with their showing flags.
 */
package com.lenovo.serviceit.support.rsa;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountRepositoryHub;
import unnamed.DeviceInfoResponse;
import unnamed.ModelInfoItem;
import unnamed.NewResourceResponse;
import unnamed.ProductResponse;
import unnamed.ProfileResponse;
import unnamed.Resource;
import unnamed.ResponseResult;
import unnamed.WarrantyResponse;

/**
 * State of the remote support authorisation screen, kept across view rebuilds: the query options
 * (1 serial number, 2 this device, 3 marketing name), the picked model info and parameters, the
 * open pick dialogs and the shown result. Requests go through the repository; their answers
 * arrive on its LiveData.
 */
public class RsaViewModel extends ViewModel {
    /** System properties that may hold the hardware code, tried in this order. */
    public static final List<String> HW_CODE_PROPERTIES = Arrays.asList("ro.boot.hwc", "ro.boot.psn");

    /**
     * Supplied by whoever builds the model. The model keeps no request state of its own, so which
     * answers are current depends on the repository's LiveData.
     */
    public final AccountRepositoryHub repository;
    /**
     * Holds three entries after construction, in code order 1, 2, 3, and the success flag marks
     * the selected one. It is handed out as the live list, so changes made by callers show up
     * here.
     */
    public final List<ResponseResult> queryOptions = new ArrayList<>();
    /**
     * Ordered lines, with at most one per key as long as they are filled only through
     * putModelInfo.
     */
    public final List<ModelInfoItem> modelInfoList = new ArrayList<>();
    /**
     * As in any map, keys are unique, and putParam overwrites an earlier value for the same key.
     */
    public final Map<String, String> params = new HashMap<>();
    /**
     * Starts at 1. setQueryType stores any number as given and does not touch the options' success
     * flags.
     */
    public int queryType = 1;
    public String publishDate;
    public String modelName;
    public String hwCode;
    public boolean resultShown;
    public boolean modelListVisible;
    /**
     * Each dialog is kept together with its own showing flag below. The model only stores both, so
     * setting and clearing them is left to the view.
     */
    public SingleSelectDialog marketNameDialog;
    public SingleSelectDialog modelNameDialog;
    public SingleSelectDialog paramDialog;
    public boolean marketNameDialogShowing;
    public boolean modelNameDialogShowing;
    public boolean paramDialogShowing;

    public RsaViewModel(AccountRepositoryHub repository) {
        this.repository = repository;
        // The messages are filled in by the fragment; the serial number option starts selected.
        for (int code = 1; code <= 3; code++) {
            ResponseResult option = new ResponseResult();
            option.setCode(code);
            option.setMessage("");
            // Field initialisers run before the constructor body, so queryType is already 1 here
            // and only the entry with code 1 gets success true.
            option.setSuccess(code == queryType);
            queryOptions.add(option);
        }
    }

    /** Fetches the remote support identifier and token that the look-ups need. */
    public void loadData() {
        repository.logout();
    }

    public void queryBySerial(String serialNumber) {
        repository.loadProfile(serialNumber);
    }

    /** Asks which device values the server needs for this model name. */
    public void queryRequiredParams(String modelName) {
        repository.loadContact(modelName);
    }

    public void queryCurrentDevice(String modelName, Map<String, String> values) {
        repository.submitRegistration(modelName, values);
    }

    public void loadMarketNames() {
        repository.loadProducts();
    }

    public void loadModelNames(String marketName) {
        repository.loadWarranty(marketName);
    }

    public void queryByMarketName(String marketName, String modelName, Map<String, String> extraParams) {
        repository.loadSupport(marketName, modelName, extraParams);
    }

    /**
     * Returns the repository's LiveData itself rather than a new one, so every observer shares one
     * stream. As with any LiveData, an observer that attaches later still receives the latest
     * value already set.
     */
    public MutableLiveData<Resource<ProfileResponse>> getSerialResult() {
        return repository.getProfileLiveData();
    }

    public MutableLiveData<Resource<ProfileResponse>> getCurrentDeviceResult() {
        return repository.getRegistrationLiveData();
    }

    public MutableLiveData<Resource<DeviceInfoResponse>> getRequiredParamsResult() {
        return repository.getContactLiveData();
    }

    public MutableLiveData<Resource<ProductResponse>> getMarketNamesResult() {
        return repository.getProductLiveData();
    }

    public MutableLiveData<Resource<WarrantyResponse>> getModelNamesResult() {
        return repository.getWarrantyLiveData();
    }

    public MutableLiveData<Resource<NewResourceResponse>> getMarketResult() {
        return repository.getSupportLiveData();
    }

    /**
     * Hands out the internal list, not a copy.
     */
    public List<ResponseResult> getQueryOptions() {
        return queryOptions;
    }

    public List<ModelInfoItem> getModelInfoList() {
        return modelInfoList;
    }

    /** Adds a line, or replaces the value of the line with the same key. */
    public void putModelInfo(String key, String value) {
        // A linear scan: the first line whose key equals the given one is updated in place and
        // keeps its position. Example: putModelInfo("cpu", "i5") followed by ("cpu", "i7") leaves
        // one line, cpu = i7, at the place where the first call put it. A new key is appended at
        // the end.
        for (ModelInfoItem item : modelInfoList) {
            if (item.getKey().equals(key)) {
                item.setValue(value);
                return;
            }
        }
        modelInfoList.add(new ModelInfoItem(key, value));
    }

    /** The value of the line with this key, or null. */
    public String getModelInfo(String key) {
        // Uses the same first-match scan as putModelInfo. A stored line whose value is null also
        // returns null, which cannot be told apart from a missing key.
        for (ModelInfoItem item : modelInfoList) {
            if (item.getKey().equals(key)) {
                return item.getValue();
            }
        }
        return null;
    }

    /**
     * The live map: it holds what putParam wrote, and callers may also change it directly.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * A fixed-size list from Arrays.asList: adding or removing throws
     * UnsupportedOperationException, while set is allowed.
     */
    public List<String> getHwCodeProperties() {
        return HW_CODE_PROPERTIES;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setHwCode(String hwCode) {
        this.hwCode = hwCode;
    }

    public boolean isResultShown() {
        return resultShown;
    }

    public void setResultShown(boolean resultShown) {
        this.resultShown = resultShown;
    }

    public boolean isModelListVisible() {
        return modelListVisible;
    }

    public void setModelListVisible(boolean modelListVisible) {
        this.modelListVisible = modelListVisible;
    }

    public SingleSelectDialog getMarketNameDialog() {
        return marketNameDialog;
    }

    public void setMarketNameDialog(SingleSelectDialog dialog) {
        marketNameDialog = dialog;
    }

    public SingleSelectDialog getModelNameDialog() {
        return modelNameDialog;
    }

    public void setModelNameDialog(SingleSelectDialog dialog) {
        modelNameDialog = dialog;
    }

    public SingleSelectDialog getParamDialog() {
        return paramDialog;
    }

    public void setParamDialog(SingleSelectDialog dialog) {
        paramDialog = dialog;
    }

    public boolean isMarketNameDialogShowing() {
        return marketNameDialogShowing;
    }

    public void setMarketNameDialogShowing(boolean showing) {
        marketNameDialogShowing = showing;
    }

    public boolean isModelNameDialogShowing() {
        return modelNameDialogShowing;
    }

    public void setModelNameDialogShowing(boolean showing) {
        modelNameDialogShowing = showing;
    }

    public boolean isParamDialogShowing() {
        return paramDialogShowing;
    }

    public void setParamDialogShowing(boolean showing) {
        paramDialogShowing = showing;
    }
}
