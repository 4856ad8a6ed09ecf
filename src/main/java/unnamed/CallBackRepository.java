/*
 * Runs the requests of the call back steps and publishes each outcome on a LiveData that observers
 * read through the getters. Three requests are delegated to request objects whose own LiveData the
 * getters return. The other six build a parameter map with params, sign it in request and post to
 * one endpoint. Their callbacks pass through deliver or fail, which turn data or error codes into
 * Resource values using one shared RecaptchaHelper.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests of the call back steps. Each request delivers its outcome on its own LiveData. All go
 * to the service call back endpoint, told apart by the signed "root" value.
 */
public class CallBackRepository {
    public final ServiceCallbackViewModel problemTypesRequest = new ServiceCallbackViewModel();
    public final SupportListViewModel languagesRequest = new SupportListViewModel();
    public final SubmitProblemViewModel callMethodsRequest = new SubmitProblemViewModel();
    /**
     * Shared builder of success and error Resource values for deliver and fail; the constructor
     * also hands it to two of the delegated requests.
     */
    public final RecaptchaHelper resultFactory = new RecaptchaHelper();
    /**
     * The six LiveData fields from here on are set only by deliver and fail, after this class's
     * own signed requests.
     */
    public final MutableLiveData<Resource<ScheduleDateResponse>> scheduleDatesResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<CallMethodResponse>> scheduleTimesResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<StatusResponse>> callbackCheckResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<QueueResponse>> queueResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<ServiceStatus>> serialCheckResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<GenericResponse>> submitResult = new MutableLiveData<>();

    public CallBackRepository() {
        // Only the problem types and languages requests are given this factory here;
        // callMethodsRequest is left as constructed.
        problemTypesRequest.errorFactory = resultFactory;
        languagesRequest.errorFactory = resultFactory;
    }

    public MutableLiveData<Resource<List<LanguageOption>>> getProblemTypesResult() {
        // Returns the delegated request's own LiveData, so anything that request posts shows up
        // here without a copy.
        return problemTypesRequest.getResultLiveData();
    }

    public MutableLiveData<Resource<List<LanguageOption>>> getLanguagesResult() {
        return languagesRequest.getResultLiveData();
    }

    public MutableLiveData<Resource<CallMethodResponse>> getCallMethodsResult() {
        return callMethodsRequest.getResultLiveData();
    }

    public MutableLiveData<Resource<ScheduleDateResponse>> getScheduleDatesResult() {
        return scheduleDatesResult;
    }

    public MutableLiveData<Resource<CallMethodResponse>> getScheduleTimesResult() {
        return scheduleTimesResult;
    }

    public MutableLiveData<Resource<StatusResponse>> getCallbackCheckResult() {
        return callbackCheckResult;
    }

    public MutableLiveData<Resource<QueueResponse>> getQueueResult() {
        return queueResult;
    }

    public MutableLiveData<Resource<ServiceStatus>> getSerialCheckResult() {
        return serialCheckResult;
    }

    public MutableLiveData<Resource<GenericResponse>> getSubmitResult() {
        return submitResult;
    }

    public void fetchProblemTypes(String country, String language) {
        problemTypesRequest.fetchServiceCallback(country, language);
    }

    public void fetchLanguages(String language, String country, String problemType, String serialNumber) {
        languagesRequest.requestSupportList(language, country, problemType, serialNumber);
    }

    public void fetchCallMethods(String problemType, String country, String language, String serialNumber) {
        callMethodsRequest.submitProblem(problemType, country, language, serialNumber);
    }

    public void checkSerial(String country, String serialNumber, String problemType, String language) {
        // The sign header is computed from the map when request(map) runs, so every key has to be
        // in the map before that call.
        Map<String, Object> map = params("/service-callback/serial-check", problemType, country, language, serialNumber);
        request(map).execute(new ResponseCallback<Resource<ServiceStatus>>() {
            @Override
            public void onSuccess(Resource<ServiceStatus> data) {
                deliver(serialCheckResult, data);
            }

            @Override
            public void onFail(int code, String message) {
                fail(serialCheckResult, code);
            }
        });
    }

    public void fetchScheduleDates(String problemType, String language, String country, String serialNumber) {
        Map<String, Object> map = params("/service-callback/schedule-dates", problemType, country, language, serialNumber);
        request(map).execute(new ResponseCallback<Resource<ScheduleDateResponse>>() {
            @Override
            public void onSuccess(Resource<ScheduleDateResponse> data) {
                deliver(scheduleDatesResult, data);
            }

            @Override
            public void onFail(int code, String message) {
                fail(scheduleDatesResult, code);
            }
        });
    }

    public void fetchScheduleTimes(String problemType, String country, String date, String language, String serialNumber) {
        Map<String, Object> map = params("/service-callback/schedule-times", problemType, country, language, serialNumber);
        // scheduleDate is put before request(map) so that it is included in the signature.
        map.put("scheduleDate", date);
        request(map).execute(new ResponseCallback<Resource<CallMethodResponse>>() {
            @Override
            public void onSuccess(Resource<CallMethodResponse> data) {
                deliver(scheduleTimesResult, data);
            }

            @Override
            public void onFail(int code, String message) {
                fail(scheduleTimesResult, code);
            }
        });
    }

    public void checkCallback(String problemType, String country, String telephone, String language, String serialNumber) {
        Map<String, Object> map = params("/service-callback/check", problemType, country, language, serialNumber);
        // Added before signing, like every other parameter.
        map.put("telephone", telephone);
        request(map).execute(new ResponseCallback<Resource<StatusResponse>>() {
            @Override
            public void onSuccess(Resource<StatusResponse> data) {
                deliver(callbackCheckResult, data);
            }

            @Override
            public void onFail(int code, String message) {
                fail(callbackCheckResult, code);
            }
        });
    }

    public void fetchQueue(String problemType, String country, String brand, String language, String serialNumber) {
        Map<String, Object> map = params("/service-callback/queue", problemType, country, language, serialNumber);
        // Added before signing, like every other parameter.
        map.put("brand", brand);
        request(map).execute(new ResponseCallback<Resource<QueueResponse>>() {
            @Override
            public void onSuccess(Resource<QueueResponse> data) {
                deliver(queueResult, data);
            }

            @Override
            public void onFail(int code, String message) {
                fail(queueResult, code);
            }
        });
    }

    /**
     * The form entries are sent as they are, signed together with the root.
     */
    public void submitCallbackForm(Map<String, Object> form) {
        // Copied so adding root does not change the caller's map.
        Map<String, Object> map = new HashMap<>(form);
        map.put("root", "/service-callback/submit");
        request(map).execute(new ResponseCallback<Resource<GenericResponse>>() {
            @Override
            public void onSuccess(Resource<GenericResponse> data) {
                deliver(submitResult, data);
            }

            @Override
            public void onFail(int code, String message) {
                fail(submitResult, code);
            }
        });
    }

    /**
     * Every key is put even when its value is null, which HashMap accepts. Language is
     * lower-cased, so "EN" goes out as "en", and a null language stays null.
     */
    public final Map<String, Object> params(String root, String problemType, String country, String language, String serialNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("root", root);
        map.put("problemType", problemType);
        map.put("country", country);
        map.put("language", language == null ? null : language.toLowerCase());
        map.put("serialNumber", serialNumber);
        return map;
    }

    public final RequestCall request(Map<String, Object> map) {
        // Headers from AppConfig are added first, then the sign header computed from the map.
        return HttpManager.createRequest(ApiUrls.SERVICE_CALLBACK).addHeaders(AppConfig.getHeaders())
                .addHeader("sign", CryptoUtils.sign(map));
    }

    /**
     * A missing body or payload is reported as error 0 with an empty message, as the other
     * requests do.
     */
    public final <T> void deliver(MutableLiveData<Resource<T>> target, Resource<T> data) {
        // Success needs both a non-null Resource and a non-null getRes(). The payload is then
        // wrapped again by resultFactory.success instead of the received Resource being posted as
        // it is.
        if (data != null && data.getRes() != null) {
            // LiveData.setValue must run on the main thread, so both callbacks have to arrive
            // there.
            target.setValue(resultFactory.success(data.getRes()));
        } else {
            target.setValue(resultFactory.error(0, ""));
        }
    }

    /**
     * Server errors map to message key "2500" and client errors to "2400".
     */
    public final <T> void fail(MutableLiveData<Resource<T>> target, int code) {
        // Only the message lookup key changes: 503 looks up "2500" and 404 looks up "2400". A code
        // below 400 keeps its own digits, so 0 looks up "0". The numeric code passed to error is
        // always the original.
        String errorCode = String.valueOf(code);
        if (code >= 500) {
            errorCode = "2500";
        } else if (code >= 400) {
            errorCode = "2400";
        }
        target.setValue(resultFactory.error(code, AccountErrorMessages.getErrorMessage(errorCode)));
    }
}
