/*
 * Fetches a product's service cards for a country and language and hands them to the attached
 * view. fetchServiceOptions shows the wait dialog, sends one request, and on reply either passes
 * the list to appendData or sends the error to the inherited handlers. mView is checked before
 * sending and again in the callback, because it may be null by the time the reply arrives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the service cards of a product in a country and language (SUPPORT_LIST, as
 * ServicePresenter does) for the support service options screen.
 */
public class SupportServicePresenter extends RequestPresenter<SupportServiceOptionView> {

    public void fetchServiceOptions(String country, String language, String productId) {
        if (mView == null) {
            return;
        }
        // The wait dialog is hidden explicitly only on the success path below.
        mView.showWaitDailog();
        HttpManager.createRequest(ApiUrls.SUPPORT_LIST).withConfig(AppConfig.getInstance())
                .addParam("country", country)
                .addParam("language", language)
                .addParam("productId", productId)
                .execute(new ResponseCallback<Resource<List<ServiceOption>>>() {
                    @Override
                    public void onSuccess(Resource<List<ServiceOption>> res) {
                        if (mView == null) {
                            return;
                        }
                        if (res != null && res.isSuccess()) {
                            mView.hideWaitDailog();
                            List<ServiceOption> cards = res.getRes();
                            // A successful reply with no list still reaches the view, as an empty
                            // list, so appendData never receives null from here.
                            mView.appendData(cards == null ? new ArrayList<ServiceOption>() : cards);
                        } else {
                            // A null response counts as a failure and passes null error info.
                            handleErrorInfo(res == null ? null : res.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        showError(errCode, errMsg);
                    }
                });
    }
}
