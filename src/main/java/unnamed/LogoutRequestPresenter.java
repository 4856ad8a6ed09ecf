/*
 * The view field is the only state. attachView sets it, detachView clears it, and logout and both
 * callbacks check it before each use. Call attachView first, or logout returns without sending
 * anything.
 */
package unnamed;

/**
 * Ends the signed-in session at the web API (LOGOUT). The attached view hears the outcome; a
 * result that arrives after detachView is dropped.
 */
public class LogoutRequestPresenter implements Presenter<LogoutView> {
    public LogoutView view;

    @Override
    public void attachView(LogoutView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public void logout() {
        // With no view attached, neither the wait dialog nor the request happens.
        if (view == null) {
            return;
        }
        view.showWaitDailog();
        // The body is an empty JSON object, and the online-token header comes from TokenStore.
        HttpManager.post(ApiUrls.LOGOUT)
                .addHeaders(AppConfig.getCommonHeaders())
                .addHeader("online-token", TokenStore.getInstance().getCookieName())
                .setJsonBody("{}")
                .enqueue(new ResponseCallback<Resource<Object>>() {
                    @Override
                    public void onSuccess(Resource<Object> data) {
                        if (view == null) {
                            return;
                        }
                        view.hideWaitDailog();
                        // A null body, or one not marked successful, counts as a failure. The
                        // message falls back to an empty string when there is no error info.
                        boolean ok = data != null && data.isSuccess();
                        ErrorInfo info = data == null ? null : data.getErrorInfo();
                        view.onLogoutResult(ok, info == null ? "" : info.getMsg());
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (view == null) {
                            return;
                        }
                        view.hideWaitDailog();
                        // The numeric code is passed as a string, together with the failure
                        // message.
                        view.showError(LabelledValue.of(String.valueOf(code), message));
                    }
                });
    }
}
