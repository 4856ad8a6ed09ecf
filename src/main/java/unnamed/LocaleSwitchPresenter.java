/*
 * Holds at most one view between attachView and detachView. In onMessage it shows the wait dialog,
 * queues the commerce check and turns the reply into either onStoreAvailability or showError.
 * Every callback checks the view first, because the reply may arrive after detachView has cleared
 * it.
 */
package unnamed;

/**
 * Asks the web API whether the shop is available for a country and language
 * (common/check/commerce) before the locale is switched.
 */
public class LocaleSwitchPresenter implements Presenter<LocalSettingsView> {
    public LocalSettingsView view;

    @Override
    public void attachView(LocalSettingsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * A result that arrives after detachView is dropped.
     */
    public void onMessage(String country, String language) {
        if (view == null) {
            return;
        }
        view.showWaitDailog();
        HttpManager.createRequest("common/check/commerce")
                .baseUrl(AppConfig.getBaseUrl())
                .addParam("sign", CryptoUtils.createSign(null))
                .addParam("country", country)
                .addParam("language", language)
                .addParam("Accept-Language", language)
                .enqueue(new ResponseCallback<Resource<ShopAvailability>>() {
                    @Override
                    public void onSuccess(Resource<ShopAvailability> data) {
                        // Returning here also skips hideWaitDailog, since there is no view to
                        // call.
                        if (view == null) {
                            return;
                        }
                        view.hideWaitDailog();
                        if (data != null && data.isSuccess() && data.getRes() != null) {
                            view.onStoreAvailability(data.getRes());
                        } else {
                            // Without error info the code falls back to "0" and the message to an
                            // empty string, so a null body shows the error ("0", "").
                            ErrorInfo info = data == null ? null : data.getErrorInfo();
                            view.showError(LabelledValue.of(info == null ? "0" : info.getCodeStr(), info == null ? "" : info.getMsg()));
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (view == null) {
                            return;
                        }
                        view.hideWaitDailog();
                        // The numeric code becomes text, e.g. onFail(500, "timeout") shows ("500",
                        // "timeout").
                        view.showError(LabelledValue.of(String.valueOf(code), message));
                    }
                });
    }
}
