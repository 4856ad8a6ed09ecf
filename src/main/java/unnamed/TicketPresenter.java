/*
 * Runs the three e-ticket requests and passes each result to the attached TicketView. The region
 * and phone-rule lookups load without a dialog, while submit shows the wait dialog first. Every
 * failure goes through fail, which hides the dialog and tags the error with its step so the view
 * can tell which request failed. Each method returns at once when no view is attached, and each
 * callback checks again, since the view may be gone when the reply comes.
 */
package unnamed;

/**
 * The e-ticket requests (DATA_URL keys "eticket-regions", "eticket-phone-info" and
 * "eticket-submit"). A failure reaches the view with the failed step as the error's rank (its
 * ApiError.getErrorType): 1 regions, 2 phone rules, 3 submit.
 */
public class TicketPresenter extends RequestPresenter<TicketView> {

    public void fetchRegions(String locale) {
        if (mView == null) {
            return;
        }
        HttpManager.createRequest(String.format(ApiUrls.DATA_URL, "eticket-regions"))
                .withConfig(AppConfig.getInstance())
                .addParam("locale", locale)
                .execute(new ResponseCallback<RegionData>() {
                    @Override
                    public void onSuccess(RegionData data) {
                        if (mView != null) {
                            // A null region reply is replaced by an empty RegionData, so the view
                            // never gets null here.
                            mView.onRegionDataLoaded(data == null ? new RegionData() : data);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        fail(1, errCode, errMsg);
                    }
                });
    }

    public void fetchPhoneInfo(String region, String locale, String productId) {
        if (mView == null) {
            return;
        }
        HttpManager.createRequest(String.format(ApiUrls.DATA_URL, "eticket-phone-info"))
                .withConfig(AppConfig.getInstance())
                .addParam("region", region)
                .addParam("locale", locale)
                .addParam("productId", productId)
                .execute(new ResponseCallback<PhoneInfo>() {
                    @Override
                    public void onSuccess(PhoneInfo info) {
                        if (mView != null) {
                            // Unlike the region reply, a null PhoneInfo is passed on as it is.
                            mView.onPhoneInfoLoaded(info);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        fail(2, errCode, errMsg);
                    }
                });
    }

    public void submitTicket(TicketRequest request) {
        if (mView == null) {
            return;
        }
        // Only submit shows the wait dialog, but fail hides it for every step, including the two
        // that never showed it.
        mView.showWaitDailog();
        HttpManager.createRequest(String.format(ApiUrls.DATA_URL, "eticket-submit"))
                .withConfig(AppConfig.getInstance())
                .addParam("ticket", JsonUtils.getGson().toJson(request))
                .execute(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (mView != null) {
                            mView.hideWaitDailog();
                            mView.onSubmitResult(result);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        fail(3, errCode, errMsg);
                    }
                });
    }

    /**
     * Builds the error as a label and value pair of the code as text and the message, then sets
     * its rank to the step. For example, a submit failure with code 500 reaches showError as
     * ("500", msg) with rank 3. The method is final, so subclasses cannot change this tagging.
     */
    public final void fail(int step, int code, String msg) {
        if (mView != null) {
            mView.hideWaitDailog();
            LabelledValue error = LabelledValue.of(String.valueOf(code), msg);
            error.setRank(step);
            mView.showError(error);
        }
    }
}
