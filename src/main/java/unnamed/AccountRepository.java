/*
 * Sends the email-and-password sign-in and the verification-mail request as JSON POSTs, and
 * publishes each outcome to its own LiveData, which callers observe instead of getting a return
 * value. Every outcome (success, null body or transport failure) becomes a Resource, so observers
 * always get a non-null value. Failures are built by the RecaptchaHelper field from the code and
 * message.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Password sign-in at the web API (LOGIN) and resending the verification mail of an account that
 * is not verified yet (LOGIN_VERIFY_EMAIL).
 */
public class AccountRepository {
    /**
     * Both fields are set with setValue, which Android allows only on the main thread, so these
     * callbacks rely on being delivered there.
     */
    public final MutableLiveData<Resource<LoginInfo>> loginResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> submitResult = new MutableLiveData<>();
    public final RecaptchaHelper errorFactory = new RecaptchaHelper();

    public MutableLiveData<Resource<LoginInfo>> getLoginResult() {
        return loginResult;
    }

    public MutableLiveData<Resource<Object>> getSubmitResult() {
        return submitResult;
    }

    public void login(String email, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        HttpManager.post(ApiUrls.LOGIN)
                .addHeaders(AppConfig.getCommonHeaders())
                .setJsonBody(JsonUtils.toJson(body))
                .enqueue(new ResponseCallback<Resource<LoginInfo>>() {
                    @Override
                    public void onSuccess(Resource<LoginInfo> data) {
                        // A null body becomes an error with code 0 and an empty message rather
                        // than posting null.
                        loginResult.setValue(data != null ? data : errorFactory.error(0, ""));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // The numeric failure code is passed as text, e.g. 500 becomes "500".
                        loginResult.setValue(errorFactory.createError(String.valueOf(code), message));
                    }
                });
    }

    /**
     * Posts only the email, to LOGIN_VERIFY_EMAIL; the outcome arrives on submitResult, not
     * loginResult.
     */
    public void forgetAccount(String email) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        HttpManager.post(ApiUrls.LOGIN_VERIFY_EMAIL)
                .addHeaders(AppConfig.getCommonHeaders())
                .setJsonBody(JsonUtils.toJson(body))
                .enqueue(new ResponseCallback<Resource<Object>>() {
                    @Override
                    public void onSuccess(Resource<Object> data) {
                        submitResult.setValue(data != null ? data : errorFactory.error(0, ""));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        submitResult.setValue(errorFactory.createError(String.valueOf(code), message));
                    }
                });
    }
}
