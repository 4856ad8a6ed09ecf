/*
 * Posts an encrypted model-resource request carrying the model name and device values. The outcome
 * goes to resultLiveData: the server's Resource as is, or an error Resource built from the failure
 * code and message.
 */
package unnamed;

import java.util.Map;

/**
 * RSA: the resources for a model, matched with the device values the server asked for.
 */
public class RegistrationRepository extends RecaptchaRequest<ProfileResponse> {

    /**
     * Each call starts a new request, and overlapping calls write to the same live data in the
     * order their callbacks run.
     */
    public void load(String modelName, Map<String, String> values) {
        HttpManager.createDownloadRequest(ApiUrls.RSA_RESOURCE_MODEL)
                .headers(AppConfig.getHeaders())
                .body(CryptoUtils.encryptBody(new ModelResourceRequest(modelName, values)))
                .enqueue(new ResponseCallback<Resource<ProfileResponse>>() {
                    @Override
                    public void onSuccess(Resource<ProfileResponse> result) {
                        resultLiveData.setValue(result);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        resultLiveData.setValue(errorFactory.create(code, message));
                    }
                });
    }
}
