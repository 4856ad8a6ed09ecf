/*
 * load appends the product type text directly to the HOME_MESSAGES URL, sends the request with the
 * app headers, and puts the outcome into resultLiveData.
 */
package unnamed;

import java.util.List;

/**
 * The home tab's support messages for a product type (e.g. "/pc").
 */
public class MessageBannerViewModel extends RecaptchaRequest<List<MessageBanner>> {

    public void load(String productType) {
        HttpManager.request(ApiUrls.HOME_MESSAGES + productType)
                .headers(AppConfig.getHeaders())
                .execute(new ResponseCallback<Resource<List<MessageBanner>>>() {
                    @Override
                    public void onSuccess(Resource<List<MessageBanner>> response) {
                        resultLiveData.setValue(response);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Failures reach observers through the same LiveData as successes, built
                        // by errorFactory from the code and message.
                        resultLiveData.setValue(errorFactory.create(code, message));
                    }
                });
    }
}
