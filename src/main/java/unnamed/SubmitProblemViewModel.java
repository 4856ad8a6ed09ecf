/*
 * Sends a problem report to the submit-problem endpoint and publishes the outcome as a success or
 * error resource on resultLiveData.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SubmitProblemViewModel extends BaseViewModel<CallMethodResponse> {

    public void submitProblem(String problemType, String country, String language, String serialNumber) {
        Map<String, Object> data = new HashMap<>();
        data.put("ProblemType", problemType);
        data.put("Country", country);
        // The language is lowercased before signing, so EN-US is signed as en-us.
        data.put("Language", language.toLowerCase());
        data.put("SerialNumber", serialNumber);
        // The map is used to compute the signature, and the request carries that value as its sign
        // parameter.
        HttpManager.createRequest(ApiUrls.SUBMIT_PROBLEM_URL)
                .withAppInfo(AppConfig.getAppInfo())
                .addParam("sign", CryptoUtils.sign(data))
                .enqueue(new ResponseCallback<Resource<CallMethodResponse>>() {
                    @Override
                    public void onSuccess(Resource<CallMethodResponse> response) {
                        // A missing response or body is reported as an error with code 0 and an
                        // empty message.
                        if (response == null || response.getRes() == null) {
                            resultLiveData.setValue(errorFactory.<CallMethodResponse>createError(0, ""));
                        } else {
                            resultLiveData.setValue(errorFactory.<CallMethodResponse>createSuccess(response.getRes()));
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        String errorCode = String.valueOf(statusCode);

                        // Status classes pick the message key: 503 becomes 2500, 404 becomes 2400,
                        // and anything below 400, such as 0, keeps its own digits. The created
                        // error still carries the raw status code.
                        if (statusCode >= 500) {
                            errorCode = "2500";
                        } else if (statusCode >= 400) {
                            errorCode = "2400";
                        }
                        resultLiveData.setValue(errorFactory.<CallMethodResponse>createError(statusCode,
                                AccountErrorMessages.getErrorMessage(errorCode)));

                    }
                });
    }

}
