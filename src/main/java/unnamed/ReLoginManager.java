package unnamed;

import android.app.Activity;

import androidx.lifecycle.Observer;

/**
 * Signs the user in again when a web page finds its session cookie invalid: the stored AppAuth
 * token is refreshed and exchanged for a new session (AccessTokenViewModel), and the caller hears
 * the outcome once.
 */
public final class ReLoginManager {

    public interface LoginCallback {
        /** key is the error code as text, value the message. */
        void onLoginFailed(LabelledValue authFailResult);

        void onLoginSuccess(LoginSessionResponse authSuccessResult);
    }

    public static void reLogin(Activity activity, LoginCallback callback) {
        TokenRefreshManager.getInstance().refreshTokenWithCallback((accessToken, error) -> {
            if (accessToken == null) {
                callback.onLoginFailed(error != null ? error : LabelledValue.of("2900", ""));
                return;
            }
            AccessTokenViewModel login = new AccessTokenViewModel();
            login.getResultLiveData().observeForever(new Observer<Resource<LoginSessionResponse>>() {
                @Override
                public void onChanged(Resource<LoginSessionResponse> result) {
                    if (result == null) {
                        return;
                    }
                    login.getResultLiveData().removeObserver(this);
                    if (result.isSuccess()) {
                        callback.onLoginSuccess(result.getRes());
                    } else {
                        ErrorInfo info = result.getErrorInfo();
                        callback.onLoginFailed(LabelledValue.of(info == null ? "2900" : String.valueOf(info.getCode()),
                                info == null ? "" : info.getMsg()));
                    }
                }
            });
            login.startLogin(accessToken);
        });
    }
}
