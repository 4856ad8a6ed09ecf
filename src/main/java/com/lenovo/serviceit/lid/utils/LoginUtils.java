/*
 * Logs in to the account over HTTPS and records the session. login posts a form with the email,
 * the URL-encoded password, fixed realm and device fields and the locale's country, then parses
 * the JSON reply into Login. On a success status it stores the email, raw password, token, account
 * id and login state, calls loginSucc, and then posts LoginDone on EventBus. A failure status, a
 * parse error or an HTTP error each end in loginFailed instead. isLogin treats the user as logged
 * in only when both a token and an account id are stored.
 */
package com.lenovo.serviceit.lid.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lenovo.serviceit.lid.event.LoginDone;
import com.lenovo.serviceit.lid.model.Login;
import com.lenovo.serviceit.lid.model.LoginReqParam;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.SPUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

public class LoginUtils {

    private static final String TAG = LoginUtils.class.getSimpleName();

    public static void login(final Context context, final LoginReqParam loginParam,
                             final LoginRespCallBack loginRespCallBack) {
        GAUtils.sendGAEvent(context, "Http Request", "Login", "Login", null);
        Logger.d(TAG, "login ");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("email", loginParam.email);
        requestParams.addBodyParameter("realm", "support.lenovo.com");
        requestParams.addBodyParameter("deviceidtype", "imei");
        requestParams.addBodyParameter("source", "support.lenovo.com");
        requestParams.addBodyParameter("deviceid", "11");
        requestParams.addBodyParameter("ClientIp", "127.0.0.1");
        requestParams.addBodyParameter("password", Utils.toURLEncoded(loginParam.password));
        // Country part of the current locale, for example US for en_US; it can be empty when the
        // locale has no country.
        requestParams.addBodyParameter("lang", context.getResources().getConfiguration().locale.getCountry());

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://support.lenovo.com/us/en/api/lenovoid/login", requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The response body carries the session token, so it is not logged
                        Logger.d(TAG, "success");
                        // Anything thrown in this block lands in the catch and reports loginFailed
                        // with SERVER_ERROR. That includes a null parse result and an exception
                        // from loginSucc itself, so a throwing loginSucc leads to both callbacks
                        // and no LoginDone event.
                        try {
                            Login loginResp = new Gson().fromJson(responseInfo.result, Login.class);
                            if (StatusUtils.isSuccess(loginResp.StatusCode)) {
                                SPUtils.setEmailAddress(loginParam.email, context);
                                SPUtils.setPassword(loginParam.password, context);
                                SPUtils.setToken(loginResp.Token, context);
                                SPUtils.setAccountId(loginResp.AccountId, context);
                                // The stored login state comes from AutoLogin. InvalidTokenHandler
                                // reads it to choose between a silent re-login and showing
                                // LoginActivity.
                                SPUtils.setLoginState(loginParam.AutoLogin, context);
                                loginRespCallBack.loginSucc(loginResp.StatusCode, loginResp.Message);
                                // Posted after loginSucc returns, so the direct callback runs
                                // before EventBus subscribers such as a waiting
                                // InvalidTokenHandler.
                                EventBus.getDefault().post(new LoginDone());
                            } else {
                                loginRespCallBack.loginFailed(loginResp.StatusCode, loginResp.Message);
                            }
                        } catch (Exception e) {
                            loginRespCallBack.loginFailed(StatusUtils.SERVER_ERROR, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Logger.d(TAG, "failure  " + error + " , " + msg);
                        // Transport failures map to SERVER_ERROR, which StatusUtils.getErrorMsg
                        // turns into the generic server error text.
                        loginRespCallBack.loginFailed(StatusUtils.SERVER_ERROR, msg);
                    }
                });

    }

    public static boolean isLogin(Context context) {
        if (TextUtils.isEmpty(SPUtils.getAccountId(context))
                || TextUtils.isEmpty(SPUtils.getToken(context))) {
            return false;
        } else {
            return true;
        }
    }

    public interface LoginRespCallBack {
        void loginSucc(String code, String errorMsg);

        void loginFailed(String errorCode, String errorMsg);
    }
}
