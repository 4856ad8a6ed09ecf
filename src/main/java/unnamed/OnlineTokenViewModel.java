/*
 * Requests an online token, sending the app key as config and the stored cookie name as the
 * "online-token" parameter. The outcome is posted to resultLiveData, either as a success wrapping
 * the response body or as an error.
 */
package unnamed;

public class OnlineTokenViewModel extends BaseViewModel<Object> {

    public void requestOnlineToken(){
        HttpManager.createRequest(ApiUrls.ONLINE_TOKEN)
                .withConfig(AppConfig.getAppKey())
                .addParam("online-token", TokenStore.getInstance().getCookieName())
                .enqueue(new ResponseCallback<Resource<Object>>() {
                    @Override
                    public void onSuccess(Resource<Object> response) {
                        // A missing response or a missing body both become an error with code 0
                        // and an empty message.
                        if(response != null && response.getRes() != null){
                            resultLiveData.setValue(errorFactory.createSuccess(response.getRes()));
                        } else {
                            resultLiveData.setValue(errorFactory.createError(0,""));
                        }
                    }

                    @Override
                    public void onFail(int httpCode, String errorCode) {
                        // Status codes are grouped into message keys: 503 uses "2500", 404 uses
                        // "2400", and any code below 400 uses itself, so 302 uses "302". The error
                        // still carries the raw httpCode.
                        String msgCode = String.valueOf(httpCode);
                        if (httpCode >= 500) {
                            msgCode = String.valueOf(2500);
                        } else if (httpCode >= 400) {
                            msgCode = String.valueOf(2400);
                        }
                        resultLiveData.setValue(errorFactory.createError(httpCode, AccountErrorMessages.getErrorMessage(msgCode)));
                    }
                });
    }
}
