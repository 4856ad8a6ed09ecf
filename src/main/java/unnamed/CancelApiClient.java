/*
 * Posts the request id as a parameter and the list of field maps as a JSON body. Either the
 * server's Resource or an error built by errorFactory from the failure code and message is handed
 * to postResult.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Submits the confirmed fields of a proof-of-purchase request (SUBMIT_PROBLEM_URL, JSON body); the answer reaches getResultLiveData.
 */
public class CancelApiClient extends BaseViewModel<Object> {

    public void request(String requestId, List<Map<String, Object>> data) {
        HttpManager.post(ApiUrls.SUBMIT_PROBLEM_URL)
                .headers(AppConfig.getHeaders())
                .addParam("requestId", requestId)
                .upJson(JsonUtils.getGson().toJson(data))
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
