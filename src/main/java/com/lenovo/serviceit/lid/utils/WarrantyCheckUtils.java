/*
 * Runs one warranty lookup at a time against the warranty service. checkWarranty checks the
 * serial's length, builds an XML query form from language, machine type and serial, and posts it.
 * WarrantyCheckParser parses the reply, which is then handed to the listener. The listener and the
 * request handle live in static fields shared by every caller, so a new check replaces the
 * previous listener and cancelCheck aborts whichever request is current. A network failure opens a
 * RetryDialog: its cancel button reports onCancel and its retry button starts the whole check
 * again.
 */
package com.lenovo.serviceit.lid.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.domain.WarrantyCheck;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.WarrantyCheckParser;
import com.lenovo.serviceit.widget.dialog.RetryDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.apache.http.entity.StringEntity;

public class WarrantyCheckUtils {

    static final String TAG = WarrantyCheckUtils.class.getSimpleName();

    /**
     * Cleared after each delivery, so a listener hears at most one result. A listener replaced by
     * a later checkWarranty call before its reply arrives is never notified.
     */
    static OnCheckDoneListener mListener;
    static HttpHandler<String> mHttpHandler;

    public static interface OnCheckDoneListener {

        /**
         * @param wc The parsed warranty check result.
         */
        void onWarranty(WarrantyCheck wc);

        /**
         * Called when the user cancels the retry dialog after a network failure.
         */
        void onCancel();
    }

    /**
     * Asynchronous request to check a device's warranty from Lenovo server.
     *
     * @return If it returns false, you can assume that the <code>sn</code> was invalid.
     */
    public static boolean checkWarranty(final Context context, final String sn, final String mt,
            OnCheckDoneListener listener) {

        // A rejected serial shows a toast and returns before mListener is replaced, so an earlier
        // pending check keeps its listener.
        if (!preCheck(context, sn)) {
            return false;
        }

        mListener = listener;

        final String mSn;
        // A 15-character serial is sent with an IMEI prefix; for example, a 15-digit value becomes
        // a 19-character string starting with IMEI. Every other accepted length is sent as is.
        if (sn.length() == 15) {
            mSn = "IMEI" + sn;
        } else {
            mSn = sn;
        }

        String language = Locale.getDefault().getLanguage();
        String xml = String
                .format("xml=<wiInputForm source='ibase'><id>YOUR_CLIENT_ID</id><pw>YOUR_CLIENT_PASSWORD</pw><language>%s</language><type>%s</type><serial>%s</serial><country></country><service/><upma/><contract/><machine/><entitle/><aod/></wiInputForm>",
                        language, mt, mSn);

        Logger.d(TAG, "request xml: " + xml);

        HttpUtils http = new HttpUtils(30 * 1000);// 设置超时时间30秒
        RequestParams params = new RequestParams("utf-8");
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        try {
            params.setBodyEntity(new StringEntity(xml));
        } catch (UnsupportedEncodingException e) {
            Logger.e(TAG, "updateProduct", e);
            e.printStackTrace();
        }

        mHttpHandler = http.send(HttpRequest.HttpMethod.POST, "https://ibase.lenovo.com/ibapp/POIRequest.aspx", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        Logger.e(TAG, "onFailure: " + message, exception);
                        // Cleared before the dialog opens, so a cancelCheck while the dialog is
                        // showing has no request to abort.
                        mHttpHandler = null;

                        RetryDialog retryDialog = new RetryDialog(context);
                        retryDialog.showDialog(context.getString(R.string.network_error),
                                context.getString(R.string.network_error_content), null,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (mListener != null) {
                                            mListener.onCancel();
                                            mListener = null;
                                        }
                                    }
                                },
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Retry reuses whatever mListener holds at this moment. If
                                        // cancelCheck ran in the meantime it is null, and the new
                                        // result is parsed but delivered to no one.
                                        checkWarranty(context, sn, mt, mListener);
                                    }
                                });
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // When parsing yields null, the listener is neither called nor cleared, so
                        // the caller gets no callback for this request.
                        WarrantyCheck wc = WarrantyCheckParser.parse(response.result);
                        if (wc != null) {
                            Logger.d(TAG, "WarrantyCheck: " + wc.toString());

                            if (mListener != null) {
                                mListener.onWarranty(wc);
                                mListener = null;
                            }
                        } else {
                            Logger.d(TAG, "parsed WarrantyCheck is null");
                        }
                    }
                });

        // True only means the serial passed preCheck and the request was sent, not that the device
        // has warranty.
        return true;
    }

    /**
     * Cancel the check request.
     */
    public static void cancelCheck() {
        if (mHttpHandler != null) {
            mHttpHandler.cancel();
            mHttpHandler = null;
        }
        mListener = null;
    }

    /**
     * Pre-check the serial number.
     *
     * @return Returns false when the length of the serial number is not accepted.
     */
    private static boolean preCheck(Context context, String sn) {
        int length = sn.trim().length();
        // Length is measured after trim, so surrounding spaces do not count. An empty or blank
        // serial, with length 0, is accepted as well.
        if (length == 0 || length == 7 || length == 8 || length == 10 || length == 15) {
            return true;
        } else {
            Toast.makeText(context, R.string.warranty_check_invalid_input, Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
    }
}
