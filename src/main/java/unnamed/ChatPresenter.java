/*
 * Sends one signed request per call and reports to ChatView. The wait dialog shown at the start is
 * hidden on any answer that arrives while the view is still attached.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the live chat settings (form options, working time, the chat page address) for a
 * country, language and product from DATA_URL with the key "chat-settings", signed over those
 * values. Results are dropped once the view is detached.
 */
public class ChatPresenter extends BasePresenter<ChatView> {

    public void loadChatSettings(String country, String language, String productId) {
        if (mView == null) {
            return;
        }
        mView.showWaitDailog();
        // One map feeds both the request parameters and the signature, so the signed values are
        // the ones sent. Values go out through String.valueOf, so a null product id is sent as the
        // text null.
        Map<String, Object> params = new HashMap<>();
        params.put("country", country);
        params.put("language", language);
        params.put("product", productId);
        RequestCall call = HttpManager.createRequest(String.format(ApiUrls.DATA_URL, "chat-settings"))
                .addParams(AppConfig.getCommonParams());
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            call.addParam(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The signature covers only the country, language and product, not the common parameters
        // added above.
        call.addParam("sign", CryptoUtils.sign(params));
        call.execute(new ResponseCallback<Resource<ChatSettings>>() {
            @Override
            public void onSuccess(Resource<ChatSettings> data) {
                if (mView == null) {
                    return;
                }
                mView.hideWaitDailog();
                // A null or unsuccessful Resource becomes an error, with code "0" and an empty
                // message when it carries no error info.
                if (data != null && data.isSuccess()) {
                    mView.onChatSettingsLoaded(data.getRes());
                } else {
                    ErrorInfo info = data == null ? null : data.getErrorInfo();
                    mView.showError(LabelledValue.of(info == null ? "0" : String.valueOf(info.getCode()),
                            info == null ? "" : info.getMsg()));
                }
            }

            @Override
            public void onFail(int code, String message) {
                // If the view has gone, nothing is shown and the wait dialog is left as it is.
                if (mView != null) {
                    mView.hideWaitDailog();
                    mView.showError(LabelledValue.of(String.valueOf(code), message));
                }
            }
        });
    }
}
