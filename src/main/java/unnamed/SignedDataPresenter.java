/*
 * Loads the navigation configuration for a CategoryView. refresh shows a wait dialog and sends a
 * signed request with the app headers. A successful response is formatted and handed to
 * onCategoriesLoaded, while a transport failure or an unsuccessful response goes to
 * showErrorDialog. Nothing happens while no view is attached.
 */
package unnamed;

public class SignedDataPresenter extends BasePresenter<CategoryView> implements DataRefreshListener {

    public SignedDataPresenter() {
    }

    @Override
    public void refresh() {
        if (mView == null) {
            return;
        }
        mView.showWaitDailog();

        HttpManager.createRequest(
                ApiUrls.NAVIGATION_CONFIG).
                addHeaders(AppConfig.getHeaders()).
                addParam("sign", CryptoUtils.sign(null)).
                execute(new ResponseCallback<Resource<NavigationConfig>>() {

                    @Override
                    public void onFail(int code, String msg) {
                        // onFail has no view check of its own; showErrorDialog skips the call when
                        // the view is gone.
                        showErrorDialog(code, msg);
                    }

                    @Override
                    public void onSuccess(Resource<NavigationConfig> res) {
                        // The view may detach while the request is in flight, so it is checked
                        // again here.
                        if (mView == null)
                            return;
                        mView.hideWaitDailog();

                        if (res.isSuccess()) {
                            final NavigationConfig bean = res.getRes();
                            NavigationConfig json = bean.format();
                            mView.onCategoriesLoaded(json);

                        } else {
                            showErrorDialog(res.getErrorInfo().getCode(), res.getErrorInfo().getMsg());
                        }
                    }
                });

    }


    /**
     * Hides the wait dialog and passes the error on as a LabelledValue whose key is the code as
     * text, so 404 becomes "404".
     */
    private void showErrorDialog(int code, String msg) {
        if (mView != null) {
            mView.hideWaitDailog();
            LabelledValue error = new LabelledValue();
            error.setKey("" + code);
            error.setValue(msg);
            mView.showError(error);
        }

    }

}
