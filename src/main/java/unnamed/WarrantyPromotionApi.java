/*
 * Posts the promotion id as a JSON body and publishes one Resource per response through
 * postResult. Observers of the inherited result LiveData see either the unwrapped data or an
 * error.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Cancels a submitted warranty promotion (DATA_URL "warranty-promotion-cancel").
 */
public class WarrantyPromotionApi extends RecaptchaRequest<PromotionCancelResult> {

    public void cancel(String promotionId) {
        Map<String, String> body = new HashMap<>();
        body.put("id", promotionId);
        HttpManager.post(String.format(ApiUrls.DATA_URL, "warranty-promotion-cancel"))
                .headers(AppConfig.getHeaders())
                .setBody(JsonUtils.getGson().toJson(body))
                .execute(new ResponseCallback<Resource<ApiResult<PromotionCancelResult>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<PromotionCancelResult>> resource) {
                        postResult(WarrantyRepository.unwrap(errorFactory, resource));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Transport failures go through the same errorFactory as API errors, so
                        // observers see one Resource shape either way.
                        postResult(errorFactory.fail(code, message));
                    }
                });
    }
}
