package unnamed;

/**
 * Loads the countries that proof of purchase is offered in (DATA_URL "pop-countries") for the
 * proof-of-purchase hub; the list reaches getResultLiveData.
 */
public class Holder extends BaseViewModel<KeyValueListResponse> {

    public void request() {
        HttpManager.createRequest(String.format(ApiUrls.DATA_URL, "pop-countries"))
                .headers(AppConfig.getHeaders())
                .enqueue(new ResponseCallback<Resource<KeyValueListResponse>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        postResult(errorFactory.fail(code, msg));
                    }

                    @Override
                    public void onSuccess(Resource<KeyValueListResponse> response) {
                        postResult(response);
                    }
                });
    }
}
