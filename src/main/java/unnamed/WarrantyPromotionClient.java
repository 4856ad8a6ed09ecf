package unnamed;

import java.util.Map;

/**
 * Uploads a warranty promotion: the form values, the invoice image among them (UPLOAD_ATTACHMENT,
 * type "invoice", keyed by the serial number).
 */
public class WarrantyPromotionClient extends RecaptchaRequest<SubmitResponse> {

    public void submit(Map<String, String> values) {
        String url = String.format(ApiUrls.UPLOAD_ATTACHMENT, values.get("serialNumber"), "invoice");
        HttpManager.post(url)
                .headers(AppConfig.getHeaders())
                .setBody(JsonUtils.getGson().toJson(values))
                .execute(new ResponseCallback<Resource<ApiResult<SubmitResponse>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<SubmitResponse>> resource) {
                        postResult(WarrantyRepository.unwrap(errorFactory, resource));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        postResult(errorFactory.fail(code, message));
                    }
                });
    }
}
