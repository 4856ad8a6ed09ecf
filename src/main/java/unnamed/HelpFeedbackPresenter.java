/*
 * Sends a user's document feedback to the feedback endpoint. It attaches the saved product id (or
 * "N/A") and the app version string, and shows a wait dialog while the request runs.
 */
package unnamed;

import com.lenovo.serviceit.HelpApp;

public class HelpFeedbackPresenter extends BasePresenter<FeedbackMvpView> implements Presenter<FeedbackMvpView> {

    public HelpFeedbackPresenter() {
        super();
    }

    public void submitFeedback(String topCategoryId, String docId, String isHelp, String others) {
        // With no attached view, nothing is sent.
        if (mView == null) {
            return;
        }
        SavedProduct info = new DeviceInfoProvider(HelpApp.getInstance()).getProductInfo();
        String productId = "N/A";
        if (info != null) {
            productId = info.ProductId;
        }

        mView.showWaitDailog();
        HttpRequest.create(ApiUrls.FEEDBACK_URL)
                .setConnectTimeout(30)
                .setReadTimeout(30)
                .setWriteTimeout(30)
                .addParam("pType", topCategoryId)
                .addParam("pID", docId)
                .addParam("CurrentURL", "Lenovo Help " + AppUtils.getVersionName(HelpApp.getInstance()))
                .addParam("Comments", others)
                .addParam("IsHelped", isHelp)
                .addParam("SelectedProducts", productId)
                .setHeaders(AppConfig.getCommonHeaders())
                .execute(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String jsonString) {
                        // The view may have detached before the response arrives.
                        if (mView != null) {
                            mView.hideWaitDailog();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Failures go to BasePresenter.showError; this callback does not hide the
                        // dialog itself.
                        showError(errorCode, errorMsg);
                    }
                });
    }
}
