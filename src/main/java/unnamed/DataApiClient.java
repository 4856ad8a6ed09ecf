/*
 * Posts to DATA_URL filled with "pop-issue-types", with the shared headers and no body, and hands
 * either the response or an error resource to postResult.
 */
package unnamed;

/**
 * Loads the issue types of the proof-of-purchase issue form (DATA_URL "pop-issue-types"); the list reaches getResultLiveData.
 */
public class DataApiClient extends BaseViewModel<KeyValueListResponse> {

    public void request() {
        // String.format puts the key into the placeholder of DATA_URL.
        HttpManager.post(String.format(ApiUrls.DATA_URL, "pop-issue-types"))
                .headers(AppConfig.getHeaders())
                .enqueue(new ResponseCallback<Resource<KeyValueListResponse>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // errorFactory.fail turns the code and message into a failed resource, so
                        // observers handle both outcomes on one LiveData.
                        postResult(errorFactory.fail(code, msg));
                    }

                    @Override
                    public void onSuccess(Resource<KeyValueListResponse> response) {
                        postResult(response);
                    }
                });
    }
}
