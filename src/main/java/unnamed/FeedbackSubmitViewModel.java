/*
 * Sends a feedback form as a multipart POST to the feedback endpoint, with the current token, one
 * attached file and the form fields. The outcome is published through the resultLiveData inherited
 * from RecaptchaRequest. On success, the server's Resource is passed through unchanged. On
 * failure, an error Resource is built from the HTTP code and a message looked up by a mapped key.
 */
package unnamed;

import java.io.File;

public class FeedbackSubmitViewModel extends RecaptchaRequest<Object> {

    public void submitFeedback(String requestId, String country, String emailAddress,
                               String language, String issueType, File asset,
                               String description, String serialNumber, String reason,
                               String popRequestId) {

        HttpManager.createPostRequest(ApiUrls.SUBMIT_FEEDBACK)
                .setToken(AppConfig.getToken())
                .addHeader("Connection", "close")
                .addFile("files", asset)
                .addParam("requestId", requestId)
                .addParam("country", country)
                .addParam("emailAddress", emailAddress)
                .addParam("language", language)
                .addParam("issueType", issueType)
                .addParam("description", description)
                .addParam("serialNumbers", serialNumber)
                .addParam("reason", reason)
                .addParam("popRequestId", popRequestId)
                .enqueue(new ResponseCallback<Resource<Object>>() {
                    @Override
                    public void onFail(int code, String message) {
                        // Codes of 500 and above map to key 2500, and codes from 400 to 499 map to
                        // 2400; any lower code keeps its own number as the key. For example, 503
                        // becomes 2500, 404 becomes 2400 and 302 stays 302. The raw code, not the
                        // mapped key, is what errorFactory receives.
                        String errorCode = String.valueOf(code);
                        if (code >= 500) {
                            errorCode = "2500";
                        } else if (code >= 400) {
                            errorCode = "2400";
                        }
                        resultLiveData.setValue(errorFactory.create(code, AccountErrorMessages.getErrorMessage(errorCode)));
                    }

                    @Override
                    public void onSuccess(Resource<Object> result) {
                        resultLiveData.setValue(result);
                    }
                });
    }
}
