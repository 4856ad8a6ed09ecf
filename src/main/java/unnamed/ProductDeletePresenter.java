/*
 * Sends a product's subscription settings and the session cookie value as one encrypted POST body,
 * showing a wait dialog while it runs. The view gets the returned product on success and an error
 * otherwise. A view that is gone before the request or the answer makes it stop quietly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves a signed-in user's product settings (UPDATE_SUBSCRIPTION, the request that
 * ProductViewModel.updateSubscription sends).
 */
public class ProductDeletePresenter extends RequestPresenter<BaseView> {

    public void submit(Product product) {
        // Without a view nothing is sent, since every result path reports to it.
        if (mView == null) {
            return;
        }
        mView.showWaitDailog();
        Map<String, Object> params = new HashMap<>();
        params.put("emailFrequency", product.getEmailFrequency());
        params.put("priority", product.getPriority());
        params.put("subscriptionType", product.getSubscriptionType());
        params.put("operatingSystem", product.getSelectOperatingSystem());
        params.put("ID", product.getId());
        params.put("eSupport_SessionID", TokenStore.getInstance().getCookieValue());
        HttpManager.createPostRequest(ApiUrls.UPDATE_SUBSCRIPTION).withConfig(AppConfig.getInstance())
                .setBody(CryptoUtils.encrypt(params))
                .execute(new ResponseCallback<Resource<ApiResult<Product>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<Product>> res) {
                        if (mView == null) {
                            return;
                        }
                        ApiResult<Product> result = res == null ? null : res.getRes();
                        // There are three outcomes. When transport and API both succeed, the
                        // product is passed on. A transport failure goes to handleErrorInfo. A
                        // rejected or empty API result is shown with its status code and message,
                        // or with empty strings when there is no result.
                        if (res != null && res.isSuccess() && result != null && result.isSuccess()) {
                            mView.hideWaitDailog();
                            mView.onSaveSuccess(Resource.success(result.getData()));
                        } else if (res != null && !res.isSuccess()) {
                            handleErrorInfo(res.getErrorInfo());
                        } else {
                            mView.hideWaitDailog();
                            mView.showError(LabelledValue.of(result == null ? "" : result.getStatusCode(), result == null ? "" : result.getMessage()));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Failures reported through onFail go to the inherited showError with
                        // their code and message.
                        showError(errCode, errMsg);
                    }
                });
    }
}
