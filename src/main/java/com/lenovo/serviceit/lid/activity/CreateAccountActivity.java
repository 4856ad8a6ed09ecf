/*
 * Runs the sign-up screen, which collects an email, a password typed twice, and a code that must
 * match a word shown on screen. Each field is validated when it loses focus and validated again,
 * in order, on submit, and the account request is then posted over HTTP. The create button stays
 * unclickable until the terms checkbox is ticked. While the request runs, one loading dialog is
 * held in mCD. The response then either opens a success dialog that closes the screen, shows an
 * error under the email field for status 0104, shows a server message, or offers a retry dialog
 * that sends the request again.
 */
package com.lenovo.serviceit.lid.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.activity.BaseActivity;
import com.lenovo.serviceit.activity.MainActivity;
import com.lenovo.serviceit.lid.model.LoginReqParam;
import com.lenovo.serviceit.lid.model.ResponseParam;
import com.lenovo.serviceit.lid.model.VerificationCodeImage;
import com.lenovo.serviceit.lid.utils.LoginUtils;
import com.lenovo.serviceit.lid.utils.StatusUtils;
import com.lenovo.serviceit.lid.utils.Utils;
import com.lenovo.serviceit.lid.widget.CreateSuccDialog;
import com.lenovo.serviceit.common.cipher.Base64;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import unnamed.CustomDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import unnamed.JsonUtils;


/**
 * Serves as both the click listener and the focus listener for its views, and each callback
 * switches on the view id to pick the field or action.
 */
public class CreateAccountActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    private final static String TAG = CreateAccountActivity.class.getSimpleName();

    private EditText mLoginEmail, mLoginPassword, mRetypePassword;
    private TextView mEmailError, mPasswordError, mRetypePasswordError, mCreateBtn, mVerificationError;
    private ImageView mVerifictionImage;
    private TextView mVerificationTextView;
    private String systemTimeCode;// 请求验证时的时间毫秒。
    private CheckBox mCheckBox;
    private EditText mInputVerificationCode;
    private RelativeLayout mRootRelayout;
    /**
     * Set while a loading dialog from showLoadingDialog is open; dismissLoadingDialog and the
     * dialog's cancel listener reset it to null so a later request can show a new one.
     */
    private CustomDialog mCD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData uses mCreateBtn and mVerificationTextView, which are only
        // assigned inside initView.
        initView();
        initData();
    }

    private void initView() {
        // The findViewById lookups below only find views once setMainView has placed this inflated
        // layout in the activity.
        View view = View.inflate(this, R.layout.activity_lid_createlid, null);
        setMainView(view);
        setTitle(R.string.lid_create_sign_up_title);
        setBackBtnVisible(true);

        mLoginEmail = (EditText) findViewById(R.id.lid_create_Email);
        mLoginPassword = (EditText) findViewById(R.id.lid_create_password);
        mRetypePassword = (EditText) findViewById(R.id.lid_retype_password);
        mCreateBtn = (TextView) findViewById(R.id.lid_create_btn);
        mCreateBtn.setClickable(false);
        mCheckBox = (CheckBox) findViewById(R.id.lid_create_terms);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkTerms(isChecked);
            }
        });

        mEmailError = (TextView) findViewById(R.id.login_email_Error);
        mPasswordError = (TextView) findViewById(R.id.login_pwd_Error);
        mRetypePasswordError = (TextView) findViewById(R.id.login_retype_pwd_Error);
        mInputVerificationCode = (EditText) findViewById(R.id.lid_verification_code);
        mVerifictionImage = (ImageView) findViewById(R.id.lid_verification_iv);
        mVerificationTextView = (TextView) findViewById(R.id.lid_verification_textview);
        mVerificationError = (TextView) findViewById(R.id.lid_verif_code_error);
        mRootRelayout = (RelativeLayout) findViewById(R.id.relativeLayout);

        findViewById(R.id.lid_create_toLogin).setOnClickListener(this);
        // On Android, setOnClickListener also marks the view clickable, which undoes
        // setClickable(false) above; initData's later call to checkTerms(false) disables the
        // button again.
        findViewById(R.id.lid_create_btn).setOnClickListener(this);
        findViewById(R.id.delete_email).setOnClickListener(this);
        findViewById(R.id.delete_password).setOnClickListener(this);
        findViewById(R.id.delete_retype_password).setOnClickListener(this);
        findViewById(R.id.delete_verification).setOnClickListener(this);
        mVerifictionImage.setOnClickListener(this);
        mVerificationTextView.setOnClickListener(this);

        TextView tv = (TextView) findViewById(R.id.lid_tv_terms);
        // The terms string is parsed as HTML, and LinkMovementMethod is set so that any links in
        // it respond to taps instead of showing as plain styled text.
        tv.setText(Html.fromHtml(getResources().getString(R.string.lid_create_terms)));
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        // All four fields share onFocusChange, so each one is validated as soon as the user moves
        // away from it.
        mLoginEmail.setOnFocusChangeListener(this);
        mLoginPassword.setOnFocusChangeListener(this);
        mRetypePassword.setOnFocusChangeListener(this);
        mInputVerificationCode.setOnFocusChangeListener(this);

        mRootRelayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching an empty area moves focus to the root layout, so the EditText that had
                // focus loses it and its onFocusChange validation runs; returning false leaves the
                // touch event unconsumed.
                mRootRelayout.setFocusable(true);
                mRootRelayout.setFocusableInTouchMode(true);
                mRootRelayout.requestFocus();
                return false;
            }
        });

    }

    /**
     * Runs after initView, so the checkTerms(false) call here overrides the clickable state that
     * the click listener set up. It then stores the current time in milliseconds as a decimal
     * string and shows a freshly generated challenge word.
     */
    private void initData() {
        // 最初创建按钮是灰色的
        checkTerms(false);

        systemTimeCode = String.valueOf(System.currentTimeMillis());
        mVerificationTextView.setText(Utils.generateWord());
    }

    private void getImage() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("captchaId", systemTimeCode);
        requestParams.addBodyParameter("source", "support.vendor.example");
        requestParams.addBodyParameter("lang", getResources().getConfiguration().locale.getCountry());

        httpUtils.send(HttpRequest.HttpMethod.GET,
                "http://support.vendor.example/us/en/api/account/GetVerificationCodeImage", requestParams,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {

                        VerificationCodeImage codeImage = new Gson().fromJson(arg0.result, VerificationCodeImage.class);
                        if (StatusUtils.isSuccess(codeImage.StatusCode)) {
                            try {
                                byte[] imageByte = Base64.decodeBase64(codeImage.ImageByte);
                                Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
                                mVerifictionImage.setImageBitmap(imageBitmap);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Checks the trimmed email in two stages: a blank or whitespace-only value shows the empty
     * message, and text rejected by Utils.checkMailFormat shows the invalid message. Only a value
     * that passes both hides the error label and returns true.
     */
    private boolean checkLenovoID() {
        boolean flag = false;
        if ("".equals(mLoginEmail.getText().toString().trim())) {
            mEmailError.setText(getString(R.string.lid_login_email_empty));
            mEmailError.setVisibility(View.VISIBLE);
        } else {
            if (!Utils.checkMailFormat(mLoginEmail.getText().toString().trim())) {
                mEmailError.setText(getString(R.string.lid_login_email_invalid));
                mEmailError.setVisibility(View.VISIBLE);
            } else {
                mEmailError.setVisibility(View.GONE);
                flag = true;
            }
        }
        return flag;

    }

    /**
     * Checks the password the same way as the email, using the empty check first and then
     * Utils.checkPasswordFormat; the error label is hidden only on success.
     */
    private boolean checkPassword() {
        boolean flag = false;
        if ("".equals(mLoginPassword.getText().toString().trim())) {
            mPasswordError.setText(getString(R.string.lid_create_password_empty));
            mPasswordError.setVisibility(View.VISIBLE);
        } else {
            if (!Utils.checkPasswordFormat(mLoginPassword.getText().toString().trim())) {
                mPasswordError.setText(getString(R.string.lid_create_password_invalide));
                mPasswordError.setVisibility(View.VISIBLE);
            } else {
                mPasswordError.setVisibility(View.GONE);
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Checks the retyped password in three stages: empty, then format, then equality with the
     * first password. Both values are trimmed before comparing, so "pass1 " matches "pass1". If
     * both values pass the format check but differ, the mismatch message is shown instead.
     */
    private boolean checkRetypePassword() {
        boolean flag = false;
        if ("".equals(mRetypePassword.getText().toString().trim())) {
            mRetypePasswordError.setText(getString(R.string.lid_create_retype_password));
            mRetypePasswordError.setVisibility(View.VISIBLE);
        } else {
            if (!Utils.checkPasswordFormat(mRetypePassword.getText().toString().trim())) {
                mRetypePasswordError.setText(getString(R.string.lid_create_password_invalide));
                mRetypePasswordError.setVisibility(View.VISIBLE);
            } else {
                if (!mRetypePassword.getText().toString().trim().equals(mLoginPassword.getText().toString().trim())) {
                    mRetypePasswordError.setText(getString(R.string.lid_create_password_nomaches));
                    mRetypePasswordError.setVisibility(View.VISIBLE);
                } else {
                    mRetypePasswordError.setVisibility(View.GONE);
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Compares the typed code with the word currently shown, using a case-sensitive equals after
     * trimming. For example, typing "abcd" when "ABCD" is displayed fails, and an empty input
     * fails whenever the shown word is not empty.
     */
    public boolean checkVerificationCode() {
        boolean flag = false;
        if (!mInputVerificationCode.getText().toString().trim().equals(mVerificationTextView.getText().toString().trim())) {
            mVerificationError.setVisibility(View.VISIBLE);
            mVerificationError.setText(getString(R.string.lid_create_verification_error));
        } else {
            mVerificationError.setVisibility(View.GONE);
            flag = true;
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Finishing right after starting the login screen removes this screen from the back stack,
        // so pressing back from login does not return here.
        case R.id.lid_create_toLogin:
            startActivity(new Intent(this, LoginActivity.class));
            this.finish();
            break;
        // Clearing a field does not rerun its validation, so a visible error label stays until the
        // field loses focus again or the form is submitted.
        case R.id.delete_email:
            mLoginEmail.setText("");
            break;
        case R.id.delete_password:
            mLoginPassword.setText("");
            break;
        case R.id.delete_retype_password:
            mRetypePassword.setText("");
            break;
        case R.id.delete_verification:
            mInputVerificationCode.setText("");
            break;
        // Replaces the challenge word, so any code already typed now has to match the new word.
        case R.id.lid_verification_textview:
            mVerificationTextView.setText(Utils.generateWord());
            break;

        case R.id.lid_create_btn:
            // The && operator stops at the first failing check, so only that field's error is
            // refreshed. For example, with an empty email the password checks do not run on this
            // click, and their labels keep whatever state they had.
            if (checkLenovoID() && checkPassword() && checkRetypePassword() && checkVerificationCode()) {
                toCreateAccount();
            }
            break;
        case R.id.top_back_iv:
            finish();
            break;

        default:
            break;
        }
    }

    @SuppressLint("ResourceAsColor")
    private void checkTerms(boolean isChecked) {
        if (isChecked) {
            mCreateBtn.setBackgroundResource(R.drawable.warranty_button_selector);
            mCreateBtn.setClickable(true);
            mCreateBtn.setFocusable(true);
        } else {
            mCreateBtn.setBackgroundColor(getResources().getColor(R.color.lenovo_id_create_btn));
            mCreateBtn.setClickable(false);
            mCreateBtn.setFocusable(false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Validation runs only when a field loses focus, not when it gains focus.
        if (!hasFocus) {
            switch (v.getId()) {
            case R.id.lid_create_Email:
                checkLenovoID();
                break;
            case R.id.lid_create_password:
                checkPassword();
                break;
            case R.id.lid_retype_password:
                checkRetypePassword();
                break;
            case R.id.lid_verification_code:
                checkVerificationCode();
                break;

            default:
                break;
            }
        }
    }

    /**
     * Shares its name with the dialog class it creates. The dialog cannot be cancelled with back
     * or an outside tap, so OK is the only way out, and OK dismisses it and then finishes this
     * activity.
     */
    private void CreateSuccDialog() {
        final CreateSuccDialog dialog = new CreateSuccDialog(this);
        dialog.SetMessage(mLoginEmail.getText().toString().trim());
        dialog.setCancelable(false);
        dialog.setOnOkClickListener(new CreateSuccDialog.OnOkOnclickListener() {

            @Override
            public void onOkClick() {
                dialog.dismiss();
                CreateAccountActivity.this.finish();
            }
        });

        dialog.show();
    }

    /**
     * Logs an analytics event, opens the loading dialog, and posts the form-encoded account
     * request. The email and password are trimmed exactly as the validators trimmed them, and the
     * request re-reads the current field values each time, including when it is retried from
     * handleError.
     */
    private void toCreateAccount() {
        GAUtils.sendGAEvent(this, "Http Request", "Create Account", "Create Account", null);
        Logger.d(TAG, "createAccount");
        showLoadingDialog(R.string.xlistview_header_hint_loading);
        HttpUtils httpUtils = new HttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addBodyParameter("Email", mLoginEmail.getText().toString().trim());
        requestParams.addBodyParameter("Realm", "support.vendor.example");
        requestParams.addBodyParameter("Password", mLoginPassword.getText().toString().trim());
        // Locale.getCountry gives the region code rather than the language, for example "US" for
        // en_US.
        requestParams.addBodyParameter("Lang", getResources().getConfiguration().locale.getCountry());
        requestParams.addBodyParameter("DeviceIdType", "imei");
        requestParams.addBodyParameter("Source", "YOUR_CLIENT_SOURCE");
        requestParams.addBodyParameter("DeviceId", "1111");
        requestParams.addBodyParameter("ClientIp", "127.0.0.1");
        requestParams.addBodyParameter("CaptchaId", "12345678");
        requestParams.addBodyParameter("CaptchaChallenge", "12342");
        requestParams.addBodyParameter("AutoLogin", "n");

        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://support.vendor.example/us/en/api/account/CreateLenovoIdAccount", requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        // On a transport failure, the loading dialog is closed and the retry
                        // dialog is shown with the network error text.
                        Logger.d(TAG, "Failure  " + arg1 + " , " + arg0);
                        dismissLoadingDialog();
                        handleError(R.string.network_error, 0);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        Logger.d(TAG, "success  " + arg0.result);
                        // The loading dialog is dismissed before the body is parsed, so it closes
                        // on every outcome in this callback.
                        dismissLoadingDialog();
                        ResponseParam responseParam = JsonUtils.fromJson2(arg0.result, ResponseParam.class);
                        // A body that JsonUtils.fromJson2 cannot turn into a ResponseParam is
                        // handled like a network failure, so the user is offered a retry.
                        if (responseParam == null) {
                            handleError(R.string.network_error, 0);
                        } else if (StatusUtils.isSuccess(responseParam.StatusCode)) {
                            // 创建成功
                            CreateSuccDialog();
                        } else {
                            // Status 0104 is shown inline under the email field with the text from
                            // StatusUtils, and the user stays on the form; any other non-success
                            // code opens the server message dialog.
                            if ("0104".equals(responseParam.StatusCode)) {
                                mEmailError.setText(StatusUtils.getErrorMsg(CreateAccountActivity.this,
                                        responseParam.StatusCode));
                                mEmailError.setVisibility(View.VISIBLE);
                            } else {
                                showServerError(
                                        StatusUtils.getErrorMsg(CreateAccountActivity.this, responseParam.StatusCode));
                            }
                        }

                    }

                });
    }

    /**
     * Checks for null first, so calling it again after the dialog is gone does nothing.
     */
    private void dismissLoadingDialog() {
        if (mCD != null) {
            mCD.dismiss();
            mCD = null;
        }
    }

    private void showLoadingDialog(int id) {
        // A dialog is created only when none is held, so repeated calls such as a retry do not
        // stack loading dialogs; cancelling the dialog clears mCD so a later call can show a new
        // one.
        if (mCD == null)
            mCD = CustomDialog.showLoading(this, getString(id), new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    mCD = null;
                }
            });
    }

    /**
     * Builds a non-cancellable dialog that uses msgId for both the title and the body text. Retry
     * dismisses the dialog and calls toCreateAccount again, which opens a new loading dialog and
     * resends the request.
     */
    private void handleError(int msgId, int index) {

        LinearLayout exception = (LinearLayout) View.inflate(this, R.layout.activity_exception, null);
        TextView netErrorIv = (TextView) exception.findViewById(R.id.solution_exception_tv);
        netErrorIv.setText(getString(msgId));

        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
        builder.setCancelable(false);
        builder.setTitle(msgId).setView(exception)
                .setNegativeButton(getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.setPositiveButton(getString(R.string.retry), new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                toCreateAccount();
            }
        });
        builder.show();
    }

    private void toLogin1() {
        showLoadingDialog(R.string.lid_login_loading);
        LoginReqParam requestParams = new LoginReqParam();
        requestParams.email = mLoginEmail.getText().toString().trim();
        requestParams.password = mLoginPassword.getText().toString().trim();
        requestParams.AutoLogin = false;
        LoginUtils.login(this, requestParams, new LoginUtils.LoginRespCallBack() {

            @Override
            public void loginSucc(String code, String msg) {
                Toast.makeText(CreateAccountActivity.this,
                        CreateAccountActivity.this.getString(R.string.lid_login_success), Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                intent.setClass(CreateAccountActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void loginFailed(String errorCode, String errorMsg) {
                Toast.makeText(CreateAccountActivity.this, StatusUtils.getErrorMsg(CreateAccountActivity.this, errorCode),
                        Toast.LENGTH_LONG).show();
                CreateAccountActivity.this.finish();
                startActivity(new Intent(CreateAccountActivity.this, LoginActivity.class));
            }
        });
    }

    private void showServerError(String msg) {
        // Calling this again is harmless when onSuccess has already dismissed the loading dialog,
        // because dismissLoadingDialog is a no-op once mCD is null.
        dismissLoadingDialog();
        LinearLayout exception = (LinearLayout) View.inflate(this, R.layout.activity_exception, null);
        TextView netErrorIv = (TextView) exception.findViewById(R.id.solution_exception_tv);
        netErrorIv.setText(msg);

        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
        builder.setView(exception);
        // Unlike handleError, this dialog can be cancelled, and OK only dismisses it, with no
        // retry, because the server did reply.
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
