/*
 * Sends the language, serial number or IMEI, and service request or order number from a
 * RepairRequest. It then hides the wait dialog and passes the raw answer text to the view; errors
 * go to showError.
 */
package unnamed;

/**
 * Looks up the repair status of a service request (DATA_URL key "repair-status-check") and hands
 * the raw answer to the view.
 */
public class RepairPresenter extends RequestPresenter<RepairStatusView> {

    public void requestRepair(RepairRequest request) {
        // With no view attached the request is skipped and no dialog is shown.
        if (mView == null) {
            return;
        }
        mView.showWaitDailog();
        HttpManager.createRequest(String.format(ApiUrls.DATA_URL, "repair-status-check"))
                .withConfig(AppConfig.getInstance())
                .addParam("Language", request.Language)
                .addParam("SnOrlmei", request.SnOrlmei)
                .addParam("SrOrSo", request.SrOrSo)
                .execute(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The view may have detached during the request, so it is checked again.
                        if (mView != null) {
                            mView.hideWaitDailog();
                            // A null body becomes an empty string, so onResponse never receives
                            // null.
                            mView.onResponse(response == null ? "" : response);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        showError(errCode, errMsg);
                    }
                });
    }
}
