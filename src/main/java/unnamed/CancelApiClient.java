package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Submits the confirmed fields of a proof-of-purchase request (DATA_URL "pop-submit", JSON body); the answer reaches getResultLiveData.
 */
public class CancelApiClient extends BaseViewModel<Object> {

    public void request(String requestId, List<Map<String, Object>> data) {
        HttpManager.post(String.format(ApiUrls.DATA_URL, "pop-submit"))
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
