/*
 * POSTs the serial number, country and language with the app headers. Each outcome is first posted
 * as a Resource and then forwarded to the optional callback. Failures are turned into an error
 * Resource by errorFactory.fail.
 */
package unnamed;

/**
 * Checks a serial number of a proof-of-purchase request for the chosen country
 * (DATA_URL "pop-serial-check"); the answer goes to the caller's callback and to
 * getResultLiveData.
 */
public class RequestBuilder extends BaseViewModel<Object> {

    public void request(String serialNumber, String countryCode, String language,
                        final ResponseCallback<Resource<Object>> callback) {
        HttpManager.post(String.format(ApiUrls.DATA_URL, "pop-serial-check"))
                .headers(AppConfig.getHeaders())
                .addParam("serialNumber", serialNumber)
                .addParam("country", countryCode)
                .addParam("language", language)
                .enqueue(new ResponseCallback<Resource<Object>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // Posting before the callback means live-data observers also see the
                        // failure; the callback gets the raw code and message, not the Resource.
                        postResult(errorFactory.fail(code, msg));
                        // The callback may be null, and then only the live data reports the
                        // result.
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(Resource<Object> response) {
                        // The server's Resource is posted unchanged.
                        postResult(response);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                });
    }
}
