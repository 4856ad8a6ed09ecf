/*
 * Sends the model-info query. The caller's parameters get the model, market and user names, are
 * serialized to JSON, encrypted and posted, and ModelInfoCallback turns the reply into
 * resultLiveData values. postErrorCode folds numeric codes into account error keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ModelInfoViewModel extends RecaptchaRequest<NewResourceResponse> {



    /**
     * 根据modelName, marketName请求后台获取机型信息
     */
    public void submitModelQuery(String marketName, String modelName,
                                 Map<String, String> extraParams) {
        submitModelQuery(marketName, modelName, extraParams, false);
    }

    /**
     * The repeat after a token refresh (tokenRefreshed) posts another invalid-token answer as an
     * error.
     */
    public void submitModelQuery(String marketName, String modelName,
                                 Map<String, String> extraParams, boolean tokenRefreshed) {
        // A null map is replaced. Otherwise the caller's map is changed in place, and the callback
        // keeps that same instance for a resubmission, where the three puts simply overwrite.
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        extraParams.put("modelName", modelName);
        extraParams.put("marketName", marketName);
        extraParams.put("username", AccountUtils.getUserName());

        ModelQueryBody body = new ModelQueryBody(extraParams);
        String jsonStr = JsonUtils.getGson().toJson(body);

        PostRequest call = HttpManager.post(ApiUrls.MODEL_INFO)
                .headers(AppConfig.getHeaders())
                .body(CryptoUtils.encrypt(jsonStr));

        call.execute(new ModelInfoCallback(this, marketName, modelName, extraParams, tokenRefreshed));

    }

    private void postErrorCode(int code) {
        String errCode = String.valueOf(code);
        // For example, 503 looks up 2500, 404 looks up 2400 and 0 looks up 0; fail still receives
        // the original code.
        if (code >= 500) {
            errCode = "2500";
        } else if (code >= 400) {
            errCode = "2400";
        }
        String msg = AccountErrorMessages.getErrorMessage(errCode);
        resultLiveData.setValue(errorFactory.fail(code, msg));
    }

    /**
     * Static entry point so the callbacks can reach the private postErrorCode.
     */
    public static void reportError(ModelInfoViewModel viewModel, int code){
        viewModel.postErrorCode(code);
    }
}
