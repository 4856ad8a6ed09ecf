/*
 * Fetches the logged-in user's profile and publishes the outcome through the inherited
 * resultLiveData, as a success or error built by errorFactory. loadProfile returns without
 * publishing anything when no one is logged in or the stored email is empty. Otherwise it signs a
 * map holding the email as uid and sends the signature in request headers with a session token.
 */
package unnamed;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class ProfileFetchViewModel extends RecaptchaRequest<UserProfile> {
    public void loadProfile() {
        Logger.log("getProfile");
        if (!AccountUtils.isLoggedIn()) {
            return;
        }
        String email = AccountUtils.getEmail();
        if (TextUtils.isEmpty(email)) {
            Logger.log("email is empty");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("uid", email);

        HttpManager.createRequest(ApiUrls.GET_PROFILE).headers(AppConfig.getCommonHeaders())
                .header("sign", CryptoUtils.sign(data))
                .header("online-token", TokenStore.getInstance().getCookieName())
                .execute(new ResponseCallback<Resource<ApiResponse>>() {
                    @Override
                    public void onFail(int status, String msg) {
                        // Collapses the HTTP status into a message code: 500 and above give
                        // "2500", 400 to 499 give "2400", and anything lower keeps its own number.
                        // So 503 maps to "2500", while the error still carries 503.
                        String errorCode = String.valueOf(status);
                        if (status >= HttpURLConnection.HTTP_INTERNAL_ERROR)
                            errorCode = "2500";
                        else if (status >= HttpURLConnection.HTTP_BAD_REQUEST)
                            errorCode = "2400";
                        resultLiveData.setValue(errorFactory.error(status, AccountErrorMessages.getErrorMessage(errorCode)));
                    }

                    @Override
                    public void onSuccess(Resource<ApiResponse> data) {
                        ApiResponse res = data.getRes();
                        if (res == null) {
                            // A missing response body is reported as code 0 with an empty message.
                            resultLiveData.setValue(errorFactory.error(0, ""));
                        } else if (!res.status) {
                            resultLiveData.setValue(errorFactory.error(res.messageCode, res.messageDescription));
                        } else {
                            // The profile is stored before success is published.
                            AccountUtils.saveProfile(res.profile);
                            resultLiveData.setValue(errorFactory.success(res.profile));
                        }
                    }
                });
    }
}
