/*
 * Sends a sign request for a value and reports the result to the attached view: a wait dialog is
 * shown while the request runs, a successful response goes to onSelect, and error responses and
 * failures go to the presenter's error handlers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SignPresenter extends RequestPresenter<RepairStatusSelectionListener> implements Presenter<RepairStatusSelectionListener> {
    public void requestSign(String val) {
        // With no view attached nothing happens, not even a request.
        if (mView != null) {
            mView.showWaitDailog();
            // An empty value only closes the wait dialog again (the input shows its own error) and no
            // request is sent.
            if(StringUtils.isEmpty(val)){
               mView.hideWaitDailog();
               return;
            }
            Map<String, Object> params = new HashMap<>();
            // The value is sent only inside the encrypted sign parameter.
            params.put("val", val);
            HttpManager.request(ApiUrls.SIGN).headers(AppConfig.getHeaders()).param("sign", CryptoUtils.encryptParams(params))
                    .execute(new ResponseCallback<Resource<RepairStatusData>>() {
                        @Override
                        public void onSuccess(Resource<RepairStatusData> response) {
                            if (!response.isSuccess()) {
                                handleErrorInfo(response.getErrorInfo());
                                return;
                            }
                            // The view may have detached while the request ran, so it is checked
                            // again here.
                            if (null == mView) {
                                return;
                            }
                            mView.hideWaitDailog();
                            mView.onSelect(response.getRes());
                        }

                        @Override
                        public void onFail(int errorCode, String errorMessage) {
                            showError(errorCode, errorMessage);
                        }
                    });
        }
    }
}
