/*
 * Sends the given text to the sign endpoint with the common headers and publishes either the
 * string resource or an error built from the failure code and message on resultLiveData.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SignViewModel extends BaseViewModel<String> {

    public void requestSign(String text) {
        Map<String, Object> params = new HashMap<>();
        // No body is set. The text travels only inside the JSON-encoded "sign" header value.
        params.put("text", text);
        ((HttpRequest) HttpManager.createRequest(ApiUrls.SIGN)
                .addHeaders(AppConfig.getCommonHeaders()).addHeader("sign", JsonUtils.toJson(params)))
                .enqueue(new ResponseCallback<Resource<String>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        resultLiveData.setValue(errorFactory.createError(code, msg));
                    }

                    @Override
                    public void onSuccess(Resource<String> response) {
                        resultLiveData.setValue(response);
                    }
                });
    }

}
