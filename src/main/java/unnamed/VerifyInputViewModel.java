/*
 * Sends a signed lookup for an input keyword and posts the outcome to resultLiveData as success
 * data or as a failure with a code and message.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class VerifyInputViewModel extends RecaptchaRequest<VerifyInputResult> {


    public void search(String input) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", input);

        // The params map is used only by CryptoUtils.sign; the request carries the resulting sign
        // value as its one added parameter.
        GetRequest call = HttpManager.get(ApiUrls.VERIFY_INPUT)
                .headers(AppConfig.getHeaders())
                .param("sign", CryptoUtils.sign(params));
        call.execute(new ResponseCallback<Resource<ApiResult<VerifyInputResult>>>() {
            @Override
            public void onFail(int code, String message) {
                resultLiveData.setValue(errorFactory.fail(code, message));
            }

            @Override
            public void onSuccess(Resource<ApiResult<VerifyInputResult>> resource) {
                // Three outcomes are possible: a failed resource posts its ErrorInfo, a missing
                // payload posts status 2500 with its mapped message, and an unsuccessful payload
                // posts its own status code and message.
                if (resource.isSuccess()) {
                    ApiResult<VerifyInputResult> apiResult = resource.getRes();
                    if (apiResult == null) {
                        resultLiveData.setValue(errorFactory.failWithStatus("2500", AccountErrorMessages.getErrorMessage("2500")));
                        return;
                    }
                    if (apiResult.isSuccess()) {
                        resultLiveData.setValue(errorFactory.success(apiResult.getData()));
                    }  else {
                        resultLiveData.setValue(errorFactory.failWithStatus(apiResult.getStatusCode(), apiResult.message));
                    }
                } else {
                    ErrorInfo errorInfo = resource.getErrorInfo();
                    resultLiveData.setValue(errorFactory.fail(errorInfo.getCode(),
                            errorInfo.getMsg()));
                }
            }
        });
    }
}
