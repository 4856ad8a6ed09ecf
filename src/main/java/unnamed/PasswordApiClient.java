package unnamed;

/**
 * Asks for the state of the invoice analysis task of a proof-of-purchase request (DATA_URL "pop-task"); the answer reaches getResultLiveData.
 */
public class PasswordApiClient extends BaseViewModel<Object> {

    public void request(String requestId, String taskId) {
        HttpManager.post(String.format(ApiUrls.DATA_URL, "pop-task"))
                .headers(AppConfig.getHeaders())
                .addParam("requestId", requestId)
                .addParam("taskId", taskId)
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
