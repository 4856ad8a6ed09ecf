/*
 * Posts an encrypted serial-number request to the RSA resource endpoint and publishes the outcome
 * on resultLiveData.
 */
package unnamed;

/**
 * RSA: the resources (rescue tools, ROMs) for a serial number.
 */
public class ProfileRepository extends RecaptchaRequest<ProfileResponse> {

    public void load(String serialNumber) {
        HttpManager.createDownloadRequest(ApiUrls.RSA_RESOURCE_SERIAL)
                .headers(AppConfig.getHeaders())
                .body(CryptoUtils.encryptBody(new SerialResourceRequest(serialNumber)))
                .enqueue(new ResponseCallback<Resource<ProfileResponse>>() {
                    @Override
                    public void onSuccess(Resource<ProfileResponse> result) {
                        // The Resource is published as delivered, without checking its status
                        // here.
                        resultLiveData.setValue(result);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Failures become an error Resource built from the HTTP code and message.
                        resultLiveData.setValue(errorFactory.create(code, message));
                    }
                });
    }
}
