// Stand-in for the account SDK's captcha and verification-code prompt, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui.widget;

import unnamed.AccountNameCallback;

/**
 * Keeps the state that the SDK helpers set on the prompt (shown, error, listener); it shows
 * nothing, as the account server is not reachable here.
 */
public class CaptchaDialog {

    private boolean shown;
    private boolean loading;
    private int errorCode;
    private int messageType;
    private String messageName;
    private AccountNameCallback callback;

    public void show() {
        shown = true;
    }

    public void showDialog() {
        show();
    }

    public void showCaptchaView() {
        show();
    }

    public void dismiss() {
        shown = false;
        loading = false;
    }

    public void reset() {
        dismiss();
        errorCode = 0;
        messageName = null;
    }

    public void hideCaptcha() {
        dismiss();
    }

    public void dismissLoading() {
        loading = false;
    }

    public void showCaptchaLoading() {
        loading = true;
    }

    /** Asks the listener to give up, as a tap on the prompt's cancel button does. */
    public void cancel() {
        dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    /** A new captcha image would be fetched here; there is none to fetch. */
    public void refresh() {
        errorCode = 0;
    }

    public void startCountDown() {
    }

    public void showError(int code) {
        errorCode = code;
    }

    public void showByCode(int code) {
        showError(code);
    }

    public void showErrorCode(int code) {
        showError(code);
    }

    public void setError(int type, String messageName) {
        this.messageType = type;
        this.messageName = messageName;
    }

    public void setMessage(int type, String messageName) {
        setError(type, messageName);
    }

    public void setCallback(AccountNameCallback callback) {
        this.callback = callback;
    }

    public void setListener(AccountNameCallback callback) {
        setCallback(callback);
    }

    public void setCaptchaListener(AccountNameCallback callback) {
        setCallback(callback);
    }

    public void setCaptchaCallback(AccountNameCallback callback) {
        setCallback(callback);
    }

    public void setOnCaptchaListener(AccountNameCallback callback) {
        setCallback(callback);
    }
}
