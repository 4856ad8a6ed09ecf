/*
 * Posts the request id, country and language with the common app headers. Either way the outcome
 * goes through postResult: on success the server's Resource, on failure the one errorFactory
 * builds from the code and message.
 */
package unnamed;

/**
 * Opens a proof-of-purchase request (DATA_URL "pop-request"); the answer reaches getResultLiveData.
 */
public class AccountApiClient extends BaseViewModel<Object> {

    public void request(String requestId, String countryCode, String language) {
        HttpManager.post(String.format(ApiUrls.DATA_URL, "pop-request"))
                .headers(AppConfig.getHeaders())
                .addParam("requestId", requestId)
                .addParam("country", countryCode)
                .addParam("language", language)
                .enqueue(new ResponseCallback<Resource<Object>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        postResult(errorFactory.fail(code, msg));
                    }

                    @Override
                    public void onSuccess(Resource<Object> response) {
                        postResult(response);
                    }
                });
    }
}
