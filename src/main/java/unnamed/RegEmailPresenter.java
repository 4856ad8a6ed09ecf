/*
 * Shows the wait dialog, then sends country, language and product id through HttpManager. On
 * success it hides the dialog and passes the parsed RegEmailConfig to the view; failures go to the
 * inherited showError.
 */
package unnamed;

/**
 * Loads the proof-of-purchase registration settings of a country, language and product (DATA_URL
 * key "pop-config").
 */
public class RegEmailPresenter extends RequestPresenter<RegEmailView> {

    public void requestConfig(String country, String language, String productId) {
        // Without an attached view nothing is requested, so no wait dialog is opened.
        if (mView == null) {
            return;
        }
        mView.showWaitDailog();
        HttpManager.createRequest(String.format(ApiUrls.DATA_URL, "pop-config"))
                .withConfig(AppConfig.getInstance())
                .addParam("country", country)
                .addParam("language", language)
                .addParam("productId", productId)
                .execute(new ResponseCallback<RegEmailConfig>() {
                    @Override
                    public void onSuccess(RegEmailConfig config) {
                        // The view may have detached while the request ran, so it is checked again
                        // before use.
                        if (mView != null) {
                            mView.hideWaitDailog();
                            mView.showRegEmailConfig(config);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        showError(errCode, errMsg);
                    }
                });
    }
}
