/*
 * Sends an encrypted request for one model name and puts either the answer or an error resource on
 * resultLiveData.
 */
package unnamed;

/**
 * RSA: which device values the server needs to match a model.
 */
public class ContactRepository extends RecaptchaRequest<DeviceInfoResponse> {

    public void load(String modelName) {
        // The body is the encrypted ModelResourceRequest, carrying only the model name; its second
        // field is null.
        HttpManager.createDownloadRequest(ApiUrls.RSA_MODEL_PARAMS)
                .headers(AppConfig.getHeaders())
                .body(CryptoUtils.encryptBody(new ModelResourceRequest(modelName, null)))
                .enqueue(new ResponseCallback<Resource<DeviceInfoResponse>>() {
                    @Override
                    public void onSuccess(Resource<DeviceInfoResponse> result) {
                        resultLiveData.setValue(result);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Failures also arrive as a resource, so observers read a single LiveData
                        // for both outcomes.
                        resultLiveData.setValue(errorFactory.create(code, message));
                    }
                });
    }
}
