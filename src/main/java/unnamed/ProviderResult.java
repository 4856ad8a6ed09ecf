/*
 * loadProducts sends a GET with the app headers and publishes one result per response through
 * postResult.
 */
package unnamed;

import java.util.List;

/**
 * The signed-in user's products (PRODUCTS_URL).
 */
public class ProviderResult extends RecaptchaRequest<List<Product>> {

    public void loadProducts() {
        HttpManager.get(ApiUrls.PRODUCTS_URL)
                .headers(AppConfig.getHeaders())
                .execute(new ResponseCallback<Resource<ApiResult<List<Product>>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<List<Product>>> resource) {
                        // The response is handed to WarrantyRepository.unwrap together with this
                        // request's errorFactory, and what it returns is posted.
                        postResult(WarrantyRepository.unwrap(errorFactory, resource));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Request failures post errorFactory.fail with the HTTP code and message.
                        postResult(errorFactory.fail(code, message));
                    }
                });
    }
}
