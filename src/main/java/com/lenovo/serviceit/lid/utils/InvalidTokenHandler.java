/*
 * Restores a valid session and then runs every queued LoginCallback. Callbacks collect in a static
 * list shared by all instances. The first caller starts a silent re-login with stored credentials
 * behind an uncancelable loading dialog, and later callers only queue while that dialog or this
 * instance's EventBus registration is active. If the user is not marked logged in, or the silent
 * login fails, LoginActivity is started and the instance registers on EventBus, flushing the queue
 * when a LoginDone event arrives.
 */
package com.lenovo.serviceit.lid.utils;

import android.content.Context;
import android.content.Intent;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.lid.activity.LoginActivity;
import com.lenovo.serviceit.lid.event.LoginDone;
import com.lenovo.serviceit.lid.model.LoginReqParam;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.SPUtils;
import unnamed.CustomDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class InvalidTokenHandler {

    private static final String TAG = InvalidTokenHandler.class.getSimpleName();

    private static CustomDialog mCD = null;

    private static ArrayList<LoginCallback> mCallbackList = new ArrayList<LoginCallback>();

    public interface LoginCallback {
        void onSuccess();
    }

    private Context mContext;

    public InvalidTokenHandler() {

    }

    public void hanldeInvalidToken(Context context, LoginCallback callback) {
        mCallbackList.add(callback);
        // The callback is queued before this check, so a caller that returns here is still run
        // when the pending login finishes.
        if (mCD != null || EventBus.getDefault().isRegistered(this)) {
            return;
        }
        mContext = context;
        if (!SPUtils.getLoginState(mContext)) {
            loginWithActivity();
            return;
        }
        if (mCD == null) {
            mCD = CustomDialog.showUnCancelableLoading(mContext, mContext.getString(R.string.lenovo_id_relogin));
        }
        LoginReqParam reqPram = new LoginReqParam();
        reqPram.email = SPUtils.getEmailAddress(mContext);
        reqPram.password = SPUtils.getPassword(mContext);
        reqPram.AutoLogin = SPUtils.getStayLoginState(mContext);
        LoginUtils.login(mContext, reqPram, new LoginUtils.LoginRespCallBack() {

            @Override
            public void loginSucc(String code, String errorMsg) {
                // Copies and then clears, so a callback that starts another invalid-token round
                // queues into the emptied list instead of being run or lost in this loop.
                ArrayList<LoginCallback> callbacks = new ArrayList<LoginCallback>(mCallbackList);
                mCallbackList.clear();
                for (LoginCallback callback : callbacks) {
                    callback.onSuccess();
                }
                dismissLoading();
            }

            @Override
            public void loginFailed(String errorCode, String errorMsg) {
                Logger.d(TAG, "loginFailed,errorCode: " + errorCode + "; errorMsg: " + errorMsg);
                loginWithActivity();
            }
        });
    }

    private void loginWithActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Needed because the activity is started from the application context, which is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(intent);
        dismissLoading();
        // Registration marks the wait for LoginActivity; onEventMainThread undoes it once
        // LoginDone arrives.
        EventBus.getDefault().register(this);
    }

    private void dismissLoading() {
        if (mCD != null) {
            mCD.dismiss();
            mCD = null;
        }
    }

    public void onEventMainThread(LoginDone event) {
        ArrayList<LoginCallback> callbacks = new ArrayList<LoginCallback>(mCallbackList);
        mCallbackList.clear();
        for (LoginCallback callback : callbacks) {
            callback.onSuccess();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
