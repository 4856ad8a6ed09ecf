package unnamed;

/**
 * Submits a proof-of-purchase registration with its two pictures (DATA_URL key "pop-submit", a
 * multipart POST) and hands the raw answer to the view.
 */
public class PopSubmitPresenter extends RequestPresenter<PopView> {

    public void submit(PopInfo info, RegEmailConfig config, String language) {
        if (mView == null) {
            return;
        }
        MultipartRequestBuilder request = HttpManager.createPostRequest(String.format(ApiUrls.DATA_URL, "pop-submit"));
        request.withConfig(AppConfig.getInstance());
        request.addParam("language", language);
        request.addParam("info", JsonUtils.getGson().toJson(info));
        request.addFile("invoice", info.InVoicePic);
        request.addFile("serial", info.SerialPic);
        request.execute(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) {
                    mView.onSubmitResponse(response == null ? "" : response);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                showError(errCode, errMsg);
            }
        });
    }
}
