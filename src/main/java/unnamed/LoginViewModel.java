/*
 * Requests data for an access token and posts either the response or a mapped error to
 * resultLiveData.
 */
package unnamed;

import com.lenovo.serviceit.HelpApp;

public class LoginViewModel extends BaseViewModel<Object> {

    public void fetchData(String accessToken) {
        HttpManager.createRequest(String.format(ApiConstants.TOKEN_URL_FORMAT, accessToken))
                .attach(HelpApp.getContext())
                .enqueue(new ResponseCallback<Resource<Object>>() {
                    @Override
                    public void onSuccess(Resource<Object> response) {
                        resultLiveData.setValue(response);
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        String status = String.valueOf(code);
                        // Error codes are grouped into message keys: 503 becomes "2500", 404
                        // becomes "2400", and any code below 400 is looked up as its own text, so
                        // 0 becomes "0". The original code still goes into the error object.
                        if (code >= 500) {
                            status = "2500";
                        } else if (code >= 400) {
                            status = "2400";
                        }
                        resultLiveData.setValue(errorFactory.createError(code, AccountErrorMessages.getErrorMessage(status)));
                    }
                });
    }
}
