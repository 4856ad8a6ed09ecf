/*
 * Posts whichever of product id and serial number are non-null as a JSON body to the products URL
 * with the app's headers, and passes the outcome to postResult: success through
 * WarrantyRepository.unwrap with errorFactory, failure as errorFactory.fail with its code and
 * message.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a product to the signed-in user's products, by product id or by serial number.
 */
public class AppSettings extends RecaptchaRequest<Product> {

    public void addProduct(String productId, String serialNumber) {
        Map<String, Object> params = new HashMap<>();
        // A null argument leaves its key out, so passing both as null sends an empty JSON object.
        if (productId != null) {
            params.put("productId", productId);
        }
        if (serialNumber != null) {
            params.put("serialNumber", serialNumber);
        }
        HttpManager.post(ApiUrls.PRODUCTS_URL)
                .headers(AppConfig.getHeaders())
                .setBody(JsonUtils.getGson().toJson(params))
                .execute(new ResponseCallback<Resource<ApiResult<Product>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<Product>> resource) {
                        postResult(WarrantyRepository.unwrap(errorFactory, resource));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        postResult(errorFactory.fail(code, message));
                    }
                });
    }
}
