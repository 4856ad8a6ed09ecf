/*
 * Loads the tickets for one serial number and gives them to the TicketsView. The serial number is
 * not sent as its own parameter: it goes into a map that CryptoUtils.sign turns into the single
 * sign parameter. WarrantyRepository.unwrap takes the reply out of its ApiResult envelope before
 * the success check, and failures go to the inherited error handlers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the repair tickets of a serial number (WARRANTY_INFO, signed and unwrapped as the repair
 * status request of ResultProvider is).

 */
public class TicketsPresenter extends RequestPresenter<TicketsView> {

    public void loadTickets(String serialNumber) {
        if (mView == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("serialNumber", serialNumber);
        HttpManager.get(ApiUrls.WARRANTY_INFO)
                .headers(AppConfig.getHeaders())
                .param("sign", CryptoUtils.sign(params))
                .execute(new ResponseCallback<Resource<ApiResult<TicketsResponse>>>() {
                    @Override
                    public void onSuccess(Resource<ApiResult<TicketsResponse>> resource) {
                        // Unwrapping runs before the view check, so it happens even when the view
                        // has gone. A new RecaptchaHelper is made for each reply.
                        Resource<TicketsResponse> res = WarrantyRepository.unwrap(new RecaptchaHelper(), resource);
                        if (mView == null) {

                            return;
                        }
                        if (res != null && res.isSuccess()) {
                            mView.onTicketsLoaded(res.getRes());
                        } else {
                            handleErrorInfo(res == null ? null : res.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        showError(errCode, errMsg);
                    }
                });
    }
}
