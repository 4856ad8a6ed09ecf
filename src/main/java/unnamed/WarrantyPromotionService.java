/*
 * Fetches the promotion list with a GET that has no parameters and posts one Resource per
 * response, from either onSuccess via unwrap or onFail via errorFactory.
 */
package unnamed;

import java.util.List;

/**
 * The signed-in user's submitted warranty promotions (DATA_URL "warranty-promotions").
 */
public class WarrantyPromotionService extends RecaptchaRequest<List<PromotionItem>> {

    public void load() {
        HttpManager.get(String.format(ApiUrls.DATA_URL, "warranty-promotions"))
                .headers(AppConfig.getHeaders())
                .execute(new ResponseCallback<Resource<ApiResult<List<PromotionItem>>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<List<PromotionItem>>> resource) {
                        // unwrap turns an API-level failure inside a successful response into an
                        // error Resource.
                        postResult(WarrantyRepository.unwrap(errorFactory, resource));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        postResult(errorFactory.fail(code, message));
                    }
                });
    }
}
