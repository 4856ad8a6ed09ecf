/*
 * Sends a push token and the device's serial number to the firebase/register endpoint and reports
 * the outcome to the attached view. registerToken shows the wait dialog and posts the request. On
 * completion it hides the dialog and calls registerTokenStatus with the server's result, or with
 * false for any failure. A detached view drops the result.
 */
package com.lenovo.serviceit.firebase.fcm;

import android.text.TextUtils;

import com.lenovo.serviceit.HelpApp;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.DeviceInfoProvider;
import unnamed.HttpManager;
import unnamed.HttpRequest;
import unnamed.JsonUtils;
import unnamed.SavedProduct;
import unnamed.Resource;
import unnamed.ResponseCallback;

public class PushPresenterImpl extends BasePresenter<PushContract.View> implements PushContract.Presenter {
    @Override
    public void registerToken(final String token, String triggerEvent) {
        // An empty or null token ends here with no view callback, so a caller waiting on
        // registerTokenStatus hears nothing.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        DeviceInfoProvider deviceProvider = new DeviceInfoProvider(HelpApp.getInstance());
        SavedProduct productInfo = deviceProvider.getProductInfo();
        // Falls back to an empty serial when no product information is available.
        String serialNumber = "";
        if (productInfo != null) {
            serialNumber = productInfo.Serial;
        }
        // Checked after the device lookup; with no view attached the request is never sent and no
        // callback follows.
        if (mView == null) {
            return;
        }
        mView.showWaitDailog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("serialNumber", serialNumber);

        // The same map's JSON text goes out twice, as the body and as the sign parameter, and
        // trigger_event carries the scenario name.
        HttpRequest httpRequest = HttpManager.createDownloadRequest("firebase/register")
                .addHeaders(AppConfig.getCommonHeaders())
                .setBody(JsonUtils.toJson(map))
                .addParam("sign", JsonUtils.toJson(map))
                .addParam("trigger_event", triggerEvent);

        httpRequest.execute(new ResponseCallback<Resource<Boolean>>() {
            @Override
            public void onSuccess(Resource<Boolean> response) {
                // The view may have detached while the request was in flight; in that case the
                // result is dropped.
                if (mView == null) {
                    return;
                }
                mView.hideWaitDailog();
                // A null response is routed through onFail, so it ends as
                // registerTokenStatus(false).
                if (response == null) {
                    onFail(0,"");
                    return;
                }
                if (response.isSuccess()) {
                    mView.registerTokenStatus(response.getRes());
                } else {
                    // onFail ignores the code and message, so every server error collapses to a
                    // plain false.
                    onFail(response.getErrorInfo().getCode(), response.getErrorInfo().getMsg());
                }
            }

            @Override
            public void onFail(int reasonCode, String reasonMsg) {
                if (mView == null) {
                    return;
                }
                mView.hideWaitDailog();
                mView.registerTokenStatus(false);
            }
        });
    }
}
