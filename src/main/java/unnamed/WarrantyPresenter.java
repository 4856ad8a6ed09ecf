/*
 * Sends one signed GET per requestWarranty call and routes the outcome to the attached view: a
 * record goes to onWarrantyLoaded, and any error goes to showError.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up a serial number's warranty (WARRANTY_INFO) for an attached WarrantyView. A failure
 * reaches the view with the HTTP or API code as key and rank 0.
 */
public class WarrantyPresenter extends BasePresenter<WarrantyView> implements Presenter<WarrantyView> {

    public void requestWarranty(String serialNumber) {
        // With no view attached, nothing is requested.
        if (mView == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The map is passed only to CryptoUtils.sign; the request carries the resulting signature
        // as its sign parameter.
        params.put("serialNumber", serialNumber);
        HttpManager.get(ApiUrls.WARRANTY_INFO)
                .headers(AppConfig.getHeaders())
                .param("sign", CryptoUtils.sign(params))
                .execute(new ResponseCallback<Resource<ApiResult<WarrantyRecord>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<WarrantyRecord>> resource) {
                        Resource<WarrantyRecord> res = WarrantyRepository.unwrap(new RecaptchaHelper(), resource);
                        // The view may detach while the request runs, so it is checked again
                        // before use.
                        if (mView == null) {
                            return;
                        }
                        if (res.isSuccess()) {
                            mView.onWarrantyLoaded(res.getRes());
                        } else {
                            ErrorInfo info = res.getErrorInfo();
                            // A failed result without error info becomes code 0 with an empty
                            // message, then takes the same path as a transport failure.
                            onFail(info == null ? 0 : info.getCode(), info == null ? "" : info.getMsg());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null) {
                            mView.showError(LabelledValue.of(String.valueOf(code), msg));
                        }
                    }
                });
    }
}
