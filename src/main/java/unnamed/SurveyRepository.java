package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Requests of the floating survey: screenshot uploads and deletions (ApiUrls.DATA_URL with the
 * keys "survey-screenshot" and "survey-screenshot-delete") and the survey itself, which
 * SupportInfoRepository submits to ApiUrls.submitSurveyUrl.
 */
public class SurveyRepository {
    public final SupportInfoRepository submitRequest = new SupportInfoRepository();
    public final MutableLiveData<Resource<UploadResult>> uploadResult = new MutableLiveData<>();
    public final RecaptchaHelper errorFactory = new RecaptchaHelper();

    public MutableLiveData<Resource<UploadResult>> getUploadResult() {
        return uploadResult;
    }

    public MutableLiveData<Resource<String>> getSubmitResult() {
        return submitRequest.getResultLiveData();
    }

    public void submitSurvey(SurveyInfo info) {
        submitRequest.requestData(info);
    }

    /**
     * Sends one screenshot, Base64-encoded; the reply is posted with localUri set so that it can be
     * matched to its item.
     */
    public void uploadImage(final String localUri, String base64Image) {
        HttpManager.createPostRequest(String.format(ApiUrls.DATA_URL, "survey-screenshot"))
                .headers(AppConfig.getCommonHeaders())
                .addParam("image", base64Image)
                .enqueue(new ResponseCallback<Resource<UploadResult>>() {
                    @Override
                    public void onFail(int code, String message) {
                        uploadResult.setValue(errorFactory.create(code, message));
                    }

                    @Override
                    public void onSuccess(Resource<UploadResult> result) {
                        if (result != null && result.isSuccess() && result.getRes() != null) {
                            result.getRes().setLocalUri(localUri);
                        }
                        uploadResult.setValue(result);
                    }
                });
    }

    /** Asks the server to drop an uploaded screenshot; an image not yet uploaded has no url. */
    public void deleteImage(String networkUri) {
        if (networkUri == null || networkUri.isEmpty()) {
            return;
        }
        HttpManager.createPostRequest(String.format(ApiUrls.DATA_URL, "survey-screenshot-delete"))
                .headers(AppConfig.getCommonHeaders())
                .addParam("url", networkUri)
                .enqueue(new ResponseCallback<Resource<Object>>() {
                    @Override
                    public void onFail(int code, String message) {
                        Logger.debug("deleteImage failed: " + code);
                    }

                    @Override
                    public void onSuccess(Resource<Object> result) {
                    }
                });
    }
}
