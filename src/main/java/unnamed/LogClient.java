/*
 * Serialises the search parameters with the shared Gson to a JSON body, posts them with the common
 * headers, and hands every outcome to postResult.
 */
package unnamed;

import com.lenovo.serviceit.support.search.SearchResponse;

/**
 * Support search: the search parameters go as a JSON body to the search API (UPLOAD_URL).
 */
public class LogClient extends RecaptchaRequest<SearchResponse> {

    public void search(SearchParams params) {
        HttpManager.post(ApiUrls.UPLOAD_URL)
                .headers(AppConfig.getHeaders())
                .setBody(JsonUtils.getGson().toJson(params))
                .execute(new ResponseCallback<Resource<ApiResult<SearchResponse>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<SearchResponse>> resource) {
                        // A reply is unwrapped with the same errorFactory that builds the failure
                        // result in onFail.
                        postResult(WarrantyRepository.unwrap(errorFactory, resource));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        postResult(errorFactory.fail(code, message));
                    }
                });
    }
}
