package com.lenovo.serviceit.support.callback;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.HelpApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CallBackRepository;
import unnamed.CallMethodResponse;
import unnamed.DeviceInfoProvider;
import unnamed.FormResponse;
import unnamed.GenericResponse;
import unnamed.LanguageOption;
import unnamed.QueueResponse;
import unnamed.Resource;
import unnamed.ScheduleDateResponse;
import unnamed.StatusResponse;

/**
 * State of the callback steps, shared by the step fragments through the activity scope. Request
 * methods return nothing. Their outcome arrives on the matching LiveData getter, which hands out
 * whatever the repository holds.
 */
public class CallBackViewModel extends ViewModel {
    /**
     * Defaults: nothing agreed, ready or submitted, and the flow enabled.
     */
    public boolean agreed = false;
    public boolean ready = false;
    public boolean submitted = false;
    public boolean refreshing = false;
    public int step;
    public Map<String, String> params;
    public boolean enabled = true;
    public final CallBackRepository repository;
    public Map<String, Boolean> errors;

    public CallBackViewModel(CallBackRepository repository) {
        this.repository = repository;
    }


    /**
     * Created once, then the same instance is always returned. The step fragments read and write
     * this map directly, so replacing it would cut them off from each other's input. The serial
     * number is looked up only on this first call.
     */
    public Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
            // Pre-fill the serial number of this device when it is known
            DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(HelpApp.getContext());
            if (!TextUtils.isEmpty(deviceInfoProvider.getSerialNumber())) {
                params.put("serialNumber", deviceInfoProvider.getSerialNumber());
            }
        }

        return params;
    }

    /**
     * Created on first use, so callers never get null.
     */
    public Map<String, Boolean> getErrors() {
        if (errors == null) {
            errors = new HashMap<>();
        }
        return errors;
    }


    public MutableLiveData<Resource<CallMethodResponse>> getCallMethodResult() {
        return repository.getCallMethodResult();
    }

    public MutableLiveData<Resource<StatusResponse>> getStatusResult() {
        return repository.getStatusResult();
    }

    public MutableLiveData<Resource<GenericResponse>> getSubmitResult() {
        return repository.getSubmitResult();
    }

    public MutableLiveData<Resource<ScheduleDateResponse>> getScheduleDateResult() {
        return repository.getScheduleDateResult();
    }

    public MutableLiveData<Resource<CallMethodResponse>> getCallMethodDetailResult() {
        return repository.getCallMethodDetailResult();
    }

    public MutableLiveData<Resource<List<LanguageOption>>> getLanguageOptionsResult() {
        return repository.getLanguageOptionsResult();
    }

    public MutableLiveData<Resource<List<LanguageOption>>> getPreferredLanguageOptionsResult() {
        return repository.getPreferredLanguageOptionsResult();
    }

    public MutableLiveData<Resource<QueueResponse>> getQueueResult() {
        return repository.getQueueResult();
    }

    public MutableLiveData<Resource<FormResponse>> getFormResult() {
        return repository.getFormResult();
    }


    public void fetchProblemTypes(String serialNumber, String country, String brand, String type) {
        repository.fetchProblemTypes(serialNumber, country, brand, type);
    }

    public void submitCallbackForm(Map<String, Object> map) {
        repository.submitCallbackForm(map);
    }

    public void fetchCountries(String brand, String supportLanguage, String country, String userAgent, String accept) {
        repository.fetchCountries(brand, supportLanguage, country, userAgent, accept);
    }

    public int getStep() {
        return step;
    }

    /**
     * Not range-checked; any int is stored.
     */
    public void setStep(int step) {
        this.step = step;
    }

    public void requestCallNow(String userId, String serialNumber, String problemType, String sessionId) {
        repository.requestCallNow(userId, serialNumber, problemType, sessionId);
    }

    public void requestCallLater(String userId, String serialNumber, String problemType, String sessionId, String email) {
        repository.requestCallLater(userId, serialNumber, problemType, sessionId, email);
    }

    public void submitCallbackRequest(String userId, String serialNumber, String problemType, String sessionId, String email) {
        repository.submitCallbackRequest(userId, serialNumber, problemType, sessionId, email);
    }

    public void checkEmail(String email, String language) {
        repository.checkEmail(email, language);
    }

    public void sendVerificationCode(String userId, String sessionId, String verificationId, String code) {
        repository.sendVerificationCode(userId, sessionId, verificationId, code);
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAgreed() {
        return agreed;
    }

    /**
     * Becomes true after a successful submit or when saved rows are shown. From then on
     * StepFourFragment ignores submit results and greys every row.
     */
    public boolean isReady() {
        return ready;
    }


    public void submitSchedule(String scheduledDate, String userId, String serialNumber, String sessionId) {
        repository.submitSchedule(scheduledDate, userId, serialNumber, sessionId);
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
