/*
 * Loads one ticket's detail. It builds a parameter map holding ticketId, signs it into a sign
 * header and sends the request to the configured base URL. It then publishes either the response
 * or a built error into the inherited resultLiveData.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TicketViewModel extends RecaptchaRequest<TicketDetail> {

    public void loadTicket(String ticketId) {
        Map<String, Object> params = new HashMap<>();
        params.put("ticketId", ticketId);
        HttpManager.createRequest(ApiUrls.TICKET_DETAIL).baseUrl(AppConfig.getBaseUrl())
                .header("sign", CryptoUtils.createSign(params))
                .execute(new ResponseCallback<Resource<TicketDetail>>() {
                    @Override
                    public void onSuccess(Resource<TicketDetail> result) {
                        resultLiveData.setValue(result);
                    }

                    @Override
                    public void onFail(int httpStatusCode, String message) {
                        // Status codes collapse into coarse error codes before the message lookup:
                        // 503 gives "2500", 404 gives "2400", and anything below 400, e.g. 0, is
                        // kept as its own digits.
                        String errorCode = String.valueOf(httpStatusCode);
                        if (httpStatusCode >= 500) {
                            errorCode = "2500";
                        } else if (httpStatusCode >= 400) {
                            errorCode = "2400";
                        }
                        resultLiveData.setValue(errorFactory.create(httpStatusCode, AccountErrorMessages.getErrorMessage(errorCode)));
                    }
                });
    }
}
