/*
 * Holds the shared state of a step-by-step callback request and forwards its network calls to
 * CallBackRepository. The step fragments get it through getActivityViewModel, so they read and
 * write one params map; the review step labels, shows and submits that map. Each fetch, check or
 * submit method passes its arguments to the repository unchanged. Results come back on the
 * LiveData that the matching get…Result accessor hands out from the repository, so a screen
 * observes the accessor and then calls the fetch. The boolean flags and step only hold values that
 * the fragments set and read.
 */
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
import unnamed.GenericResponse;
import unnamed.LanguageOption;
import unnamed.QueueResponse;
import unnamed.Resource;
import unnamed.ScheduleDateResponse;
import unnamed.ServiceStatus;
import unnamed.StatusResponse;

public class CallBackViewModel extends ViewModel {
    public boolean agreed = false;
    /**
     * Set true by the review step after a successful submit or after it shows saved rows. While
     * true, that step ignores submit results and draws every row grey.
     */
    public boolean ready = false;
    public boolean submitted = false;
    public boolean refreshing = false;
    /**
     * Current step index, read and written through getStep and setStep with no range check.
     */
    public int step;
    /**
     * Form values keyed by field name, for example serialNumber, firstName or scheduleDate.
     * Created lazily by getParams; always reach it through that method, because the field starts
     * null.
     */
    public Map<String, String> params;
    public boolean enabled = true;
    public final CallBackRepository repository;
    /**
     * Created empty on first getErrors call; nothing in this class writes entries into it.
     */
    public Map<String, Boolean> errors;

    public CallBackViewModel(CallBackRepository repository) {
        this.repository = repository;
    }


    public Map<String, String> getParams() {
        // The map is built once; every later call returns the same instance. So values written by
        // one step are visible to the next, and the device serial lookup runs only on the first
        // call.
        if (params == null) {
            params = new HashMap<>();
            // Pre-fill the serial number of this device when it is known
            DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(HelpApp.getContext());
            // When the provider gives a null or empty serial, the serialNumber key stays absent
            // and later reads of it return null.
            if (!TextUtils.isEmpty(deviceInfoProvider.getSerialNumber())) {
                params.put("serialNumber", deviceInfoProvider.getSerialNumber());
            }
        }

        return params;
    }

    public Map<String, Boolean> getErrors() {
        if (errors == null) {
            errors = new HashMap<>();
        }
        return errors;
    }


    /**
     * Each result accessor returns whatever LiveData the repository holds, with no caching or
     * mapping here, so observers and fetch calls meet on the repository's object.
     */
    public MutableLiveData<Resource<CallMethodResponse>> getCallMethodsResult() {
        return repository.getCallMethodsResult();
    }

    public MutableLiveData<Resource<StatusResponse>> getCallbackCheckResult() {
        return repository.getCallbackCheckResult();
    }

    public MutableLiveData<Resource<GenericResponse>> getSubmitResult() {
        return repository.getSubmitResult();
    }

    public MutableLiveData<Resource<ScheduleDateResponse>> getScheduleDatesResult() {
        return repository.getScheduleDatesResult();
    }

    public MutableLiveData<Resource<CallMethodResponse>> getScheduleTimesResult() {
        return repository.getScheduleTimesResult();
    }

    public MutableLiveData<Resource<List<LanguageOption>>> getProblemTypesResult() {
        return repository.getProblemTypesResult();
    }

    public MutableLiveData<Resource<List<LanguageOption>>> getLanguagesResult() {
        return repository.getLanguagesResult();
    }

    public MutableLiveData<Resource<QueueResponse>> getQueueResult() {
        return repository.getQueueResult();
    }

    public MutableLiveData<Resource<ServiceStatus>> getSerialCheckResult() {
        return repository.getSerialCheckResult();
    }


    /**
     * Argument orders differ between these forwarders and are passed on as given. For example,
     * fetchLanguages takes language first, while fetchScheduleDates takes problemType, language,
     * country; callers must follow each signature.
     */
    public void fetchCallMethods(String problemType, String country, String language, String serialNumber) {
        repository.fetchCallMethods(problemType, country, language, serialNumber);
    }

    public void submitCallbackForm(Map<String, Object> map) {
        repository.submitCallbackForm(map);
    }

    public void fetchScheduleTimes(String problemType, String country, String date, String language, String serialNumber) {
        repository.fetchScheduleTimes(problemType, country, date, language, serialNumber);
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void fetchLanguages(String language, String country, String problemType, String serialNumber) {
        repository.fetchLanguages(language, country, problemType, serialNumber);
    }

    public void checkCallback(String problemType, String country, String telephone, String language, String serialNumber) {
        repository.checkCallback(problemType, country, telephone, language, serialNumber);
    }

    public void fetchQueue(String problemType, String country, String brand, String language, String serialNumber) {
        repository.fetchQueue(problemType, country, brand, language, serialNumber);
    }

    /**
     * Asks the repository for problem types by country and language; the list arrives on
     * getProblemTypesResult.
     */
    public void checkEmail(String country, String language) {
        repository.fetchProblemTypes(country, language);
    }

    public void fetchScheduleDates(String problemType, String language, String country, String serialNumber) {
        repository.fetchScheduleDates(problemType, language, country, serialNumber);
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

    public boolean isReady() {
        return ready;
    }


    /**
     * Sends nothing itself; it calls the repository's checkSerial with the arguments reordered to
     * country, serial number, problem type, language.
     */
    public void submitSchedule(String country, String serialNumber, String problemType, String language) {
        repository.checkSerial(country, serialNumber, problemType, language);
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
