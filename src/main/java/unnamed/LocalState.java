package unnamed;

public class LocalState extends BaseViewModel<PopupMessage> {

    /**
     * Fetches the popup message config. Success and failure both go to resultLiveData, with
     * failures built by errorFactory.
     */
    public void requestConfig() {
        ((HttpRequest) HttpClient.createRequest(ApiUrls.POPUP_MESSAGE)
                .addHeaders(AppConfig.getCommonHeaders()))
                .enqueue(new ResponseCallback<Response2<PopupMessage>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        resultLiveData.setValue(errorFactory.createError(code, msg));
                    }

                    @Override
                    public void onSuccess(Response2<PopupMessage> response) {
                        resultLiveData.setValue(response);
                    }
                });
    }

}
