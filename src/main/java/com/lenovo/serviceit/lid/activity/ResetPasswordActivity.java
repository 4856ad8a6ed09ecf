/*
 * Collects an email address and a locally generated verification word, checks both, and posts a
 * password-reset request over HTTP. The checks run when either field loses focus and again when
 * the reset button is pressed. The request is sent only when both checks pass. While the request
 * runs, a loading dialog held in mCD is shown. The response callback closes it and then shows one
 * of four things: a success dialog that finishes the activity, an inline email error, a
 * network-error dialog with retry, or a server-error dialog.
 */
package com.lenovo.serviceit.lid.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.activity.BaseActivity;
import com.lenovo.serviceit.lid.model.ResponseParam;
import com.lenovo.serviceit.lid.utils.StatusUtils;
import com.lenovo.serviceit.lid.utils.Utils;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import unnamed.CustomDialog;
import com.lenovo.serviceit.widget.dialog.SendEmailDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import unnamed.JsonUtils;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ResetPasswordActivity.class.getSimpleName();

    private EditText mSendEmail;
    private EditText mInputVerificationCode;
    private TextView mEmailError;
    private TextView mVerificationTextView;
    private TextView mVerificationError;
    private RelativeLayout mRootLayout;
    /**
     * Loading dialog currently on screen, or null. showLoadingDialog creates one only when this is
     * null, so repeated calls do not stack dialogs.
     */
    private CustomDialog mCD;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initData writes into mVerificationTextView, which is
        // looked up there.
        initView();
        initData();
    }

    private void initData() {
        // The displayed word is the expected answer; checkVerificationCode compares the typed text
        // against this view's text, so no other copy of the word is kept.
        mVerificationTextView.setText(Utils.generateWord());
    }

    private void initView() {
        View view = View.inflate(this, R.layout.activity_lid_resetpwd, null);
        // The layout must be attached by setMainView before the findViewById lookups below can
        // find its views.
        setMainView(view);

        setTitle(R.string.lid_reset_password_title);
        setBackBtnVisible(true);
        mSendEmail = (EditText) findViewById(R.id.lid_send_Email);
        mEmailError = (TextView) findViewById(R.id.send_email_Error);
        mRootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        mInputVerificationCode = (EditText) findViewById(R.id.lid_verification_code);
        mVerificationTextView = (TextView) findViewById(R.id.lid_verification_textview);
        mVerificationTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the word replaces it with a new one, so text already typed is checked
                // against the new word on the next validation.
                mVerificationTextView.setText(Utils.generateWord());
            }
        });
        mVerificationError = (TextView) findViewById(R.id.lid_verif_code_error);
        findViewById(R.id.lid_reset_pwd_btn).setOnClickListener(this);
        findViewById(R.id.delete_email).setOnClickListener(this);
        findViewById(R.id.delete_verification).setOnClickListener(this);

        mSendEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validates only on blur, so an error appears after the user leaves the field
                // rather than on each keystroke.
                if (!hasFocus) {
                    checkLenovoID();
                }
            }
        });
        mInputVerificationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkVerificationCode();
                }
            }
        });
        // Touching outside the fields moves focus to the root, which triggers field validation
        mRootLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent hasFocus) {
                mRootLayout.setFocusable(true);
                mRootLayout.setFocusableInTouchMode(true);
                mRootLayout.requestFocus();
                // Returning false leaves the touch unconsumed, so it still reaches other handlers.
                return false;
            }
        });
    }


    /**
     * Checks the trimmed email in order: an empty value sets the empty-email message, a value
     * rejected by Utils.checkMailFormat sets the invalid-format message, and anything else hides
     * the error and returns true. Example: input of two spaces trims to nothing and takes the
     * first branch.
     */
    private boolean checkLenovoID() {
        boolean result = false;
        if ("".equals(mSendEmail.getText().toString().trim())) {
            mEmailError.setText(getString(R.string.lid_login_email_empty));
            mEmailError.setVisibility(View.VISIBLE);
        } else if (!Utils.checkMailFormat(mSendEmail.getText().toString().trim())) {
            mEmailError.setText(getString(R.string.lid_login_email_invalid));
            mEmailError.setVisibility(View.VISIBLE);
        } else {
            mEmailError.setVisibility(View.GONE);
            result = true;
        }
        return result;
    }

    /**
     * Both sides are trimmed and compared with case-sensitive equals, so " abc " matches "abc" but
     * "ABC" does not.
     */
    public boolean checkVerificationCode() {
        boolean result = false;
        if (!mInputVerificationCode.getText().toString().trim().equals(mVerificationTextView.getText().toString().trim())) {
            mVerificationError.setVisibility(View.VISIBLE);
            mVerificationError.setText(getString(R.string.lid_create_verification_error));
        } else {
            mVerificationError.setVisibility(View.GONE);
            result = true;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_iv:
                finish();
                break;
            case R.id.delete_email:
                mSendEmail.setText("");
                break;
            case R.id.delete_verification:
                mInputVerificationCode.setText("");
                break;
            case R.id.lid_reset_pwd_btn:
                // The && short-circuits. If the email fails, the verification check is skipped and
                // its error label keeps whatever state it had.
                if (checkLenovoID() && checkVerificationCode()) {
                    resetPassword();
                }
                break;
        }
    }


    /**
     * Also called from the Retry button in handleError. Each call reads the email field again and
     * sends a new request.
     */
    private void resetPassword() {
        Logger.d(TAG, "reset password");
        GAUtils.sendGAEvent(this, "Http Request", "Reset Password", "Reset Password", null);

        // Every callback path dismisses this dialog. handleError and showServerError dismiss
        // again, which does nothing because mCD is already null by then.
        showLoadingDialog();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("Email", mSendEmail.getText().toString().trim());
        requestParams.addBodyParameter("Realm", "support.vendor.example");
        requestParams.addBodyParameter("ClientIp", "127.0.0.1");
        // Sends the locale's country code, for example "US" for the en_US locale.
        requestParams.addBodyParameter("Lang", getResources().getConfiguration().locale.getCountry());
        requestParams.addBodyParameter("Source", "support.vendor.example");
        requestParams.addBodyParameter("Autologin", "n");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://support.vendor.example/us/en/api/vendorid/resetpwd", requestParams, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException e, String s) {
                dismissLoadingDialog();
                handleError(R.string.network_error, 0);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logger.d(TAG, responseInfo.result);
                dismissLoadingDialog();
                ResponseParam responseParam = JsonUtils.fromJson2(responseInfo.result, ResponseParam.class);
                // A null parse result is handled like a transport failure, so the user gets the
                // retry dialog.
                if (responseParam == null) {
                    handleError(R.string.network_error, 0);
                } else if (StatusUtils.isSuccess(responseParam.StatusCode)) {
                    sendEmailSuccDialog();
                } else if ("0103".equals(responseParam.StatusCode)) {
                    mEmailError.setText(StatusUtils.getErrorMsg(ResetPasswordActivity.this, responseParam.StatusCode));
                    mEmailError.setVisibility(View.VISIBLE);
                } else {
                    showServerError(StatusUtils.getErrorMsg(ResetPasswordActivity.this, responseParam.StatusCode));
                }
            }


        });
    }

    /**
     * Does nothing when no dialog is held. Nulling mCD lets callers call it more than once and
     * lets showLoadingDialog create a new dialog later.
     */
    private void dismissLoadingDialog() {
        if (mCD != null) {
            mCD.dismiss();
            mCD = null;
        }
    }

    private void showLoadingDialog() {
        if (mCD == null) {
            mCD = CustomDialog.showLoading(this, getString(R.string.xlistview_header_hint_loading), new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling with back clears the reference, so the next showLoadingDialog
                    // builds a new dialog instead of skipping because mCD is still set.
                    mCD = null;
                }
            });
        }
    }

    /**
     * Shows a non-cancelable dialog that uses the message as both title and body. Cancel only
     * closes it. Retry closes it and sends the request again through resetPassword.
     */
    private void handleError(int msgId, final int index) {
        dismissLoadingDialog();
        LinearLayout exception = (LinearLayout) View.inflate(this, R.layout.activity_exception, null);
        TextView netErrorIv = (TextView) exception.findViewById(R.id.solution_exception_tv);
        netErrorIv.setText(getString(msgId));
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
        builder.setCancelable(false);
        builder.setTitle(msgId).setView(exception).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(getString(R.string.retry), new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                resetPassword();
            }
        });
        builder.show();
    }

    private void sendEmailSuccDialog() {
        // The dialog displays the submitted email. Pressing OK closes the dialog and then finishes
        // the activity.
        final SendEmailDialog dialog = new SendEmailDialog(this);
        dialog.SetMessage(mSendEmail.getText().toString().trim());
        dialog.setOnOkClickListener(new SendEmailDialog.OnOkOnclickListener() {

            @Override
            public void onOkClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Unlike handleError, this dialog can be cancelled and offers no retry; OK only closes it.
     */
    private void showServerError(String msg) {
        dismissLoadingDialog();

        LinearLayout exception = (LinearLayout) View.inflate(this, R.layout.activity_exception, null);
        TextView netErrorIv = (TextView) exception.findViewById(R.id.solution_exception_tv);
        netErrorIv.setText(msg);
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
        builder.setCancelable(true);
        builder.setView(exception);
        builder.setPositiveButton(getString(R.string.ok), new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

}
