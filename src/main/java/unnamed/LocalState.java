/*
 * Requests popup message settings with the common headers and publishes either the response or an
 * error built from the failure code and message on resultLiveData.
 */
package unnamed;

public class LocalState extends BaseViewModel<PopupMessage> {

    public void requestConfig() {
        ((HttpRequest) HttpManager.createRequest(ApiUrls.POPUP_MESSAGE)
                .addHeaders(AppConfig.getCommonHeaders()))
                .enqueue(new ResponseCallback<Resource<PopupMessage>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // The failure code and message are passed through unchanged.
                        resultLiveData.setValue(errorFactory.createError(code, msg));
                    }

                    @Override
                    public void onSuccess(Resource<PopupMessage> response) {
                        resultLiveData.setValue(response);
                    }
                });
    }

}
