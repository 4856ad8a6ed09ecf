/*
 * Login screen that fills email and password from SessionStore, checks them as the user types, and
 * sends them to a LoginPresenter2 that is created on the first sign-in. Results come back through
 * the LoginView2 and LoginView callbacks. On a non-null result, onLoginSuccess stores the account
 * and session, posts a LoginStateEvent on EventBus, registers the saved FCM token and finishes the
 * activity. showError turns each server code into a field error, a dialog or a toast. A separate
 * LoginPresenter, also created lazily, sends password resets whose outcome arrives in
 * onVerifyResult, and onDestroyView detaches and clears both presenters.
 */
package com.lenovo.serviceit.ui.myaccount.loginout;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.fcm.SyncToken;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.CheckBox;

import unnamed.AlertDialog2;
import unnamed.ApiError;
import unnamed.ApiResponse;
import unnamed.EmailValidator;
import unnamed.ErrorCodeMapper;
import unnamed.ExtraKeys;
import unnamed.LoadingDialog3;
import unnamed.LoginStateEvent;
import unnamed.LoginPresenter;
import unnamed.LoginPresenter2;
import unnamed.LoginView;
import unnamed.LoginView2;
import unnamed.MessageDialog;
import unnamed.ServiceNavigator;
import unnamed.PreferenceHelper;
import unnamed.SessionError;
import unnamed.SessionStore;
import unnamed.SuccessDialog;
import unnamed.ToastHelper;
import unnamed.UserInfo;

public class LoginShopFragment extends HelpMvpBaseFragment implements LoginView2, LoginView {

    public ImageView closeIcon;

    public MaterialEditText emailInput;
    public MaterialEditText passwordInput;
    public CheckBox keepLoginCheckBox;

    public TextView forgetPasswordView;
    public Button signInButton;
    public Button registerButton;
    public ImageView viewPasswordIcon;

    public LoadingDialog3 waitDialog;
    public LoginPresenter2 loginPresenter;
    public LoginPresenter resetPresenter;

    /**
     * Tracks whether the password is shown as plain text; togglePasswordVisibility flips it
     * together with the input type and the eye icon.
     */
    public boolean passwordVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_login;
    }

    @Override
    public void initViews(View view) {
        closeIcon = (ImageView) findView(R.id.ivClose);
        emailInput = (MaterialEditText) findView(R.id.etEmail);
        passwordInput = (MaterialEditText) findView(R.id.etPassWord);
        keepLoginCheckBox = (CheckBox) findView(R.id.cbKeepLogin);
        forgetPasswordView = (TextView) findView(R.id.tvForgetPassword);
        signInButton = (Button) findView(R.id.btnSignIn);
        registerButton = (Button) findView(R.id.btnToRegister);
        viewPasswordIcon = (ImageView) findView(R.id.ivViewPw);

        // Defaults to checked before any saved state is applied.
        keepLoginCheckBox.setChecked(true);
    }

    @Override
    public void loadSavedAccount() {
        if (SessionStore.isKeepLogin()) {
            String savedEmail = SessionStore.getSavedEmail();
            String savedPassword = SessionStore.getSavedPassword();
            if (!TextUtils.isEmpty(savedEmail)) {
                emailInput.setText(savedEmail.trim());
                emailInput.setSelection(savedEmail.trim().length());
            }
            if (!TextUtils.isEmpty(savedPassword)) {
                passwordInput.setText(savedPassword.trim());
                passwordInput.setSelection(savedPassword.trim().length());
            }
            keepLoginCheckBox.setChecked(true);
        } else {
            // Without keep-login only the email comes back, untrimmed, and the password field is
            // left as it is.
            emailInput.setText(SessionStore.getSavedEmail());
        }

        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // A missing key defaults to -1, so only a positive id together with keep-login starts an
        // immediate sign-in with the restored values; a missing bundle or an id of 0 or less stops
        // here.
        int pendingId = args.getInt(ExtraKeys.KEY_ID, -1);
        if (pendingId <= 0) {
            return;
        }
        if (SessionStore.isKeepLogin()) {
            login();
        }
    }

    @Override
    public void initListener() {
        bindClick(closeIcon);
        bindClick(signInButton);
        bindClick(registerButton);
        bindClick(forgetPasswordView);
        bindClick(viewPasswordIcon);

        // Hides any soft keyboard shown for the email field's window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);

        emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validation runs when focus leaves the field, so its error appears as soon as the
                // user moves on.
                if (!hasFocus) {
                    checkEmail();
                }
            }
        });

        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkPassword();
                }
            }
        });

        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME Done action and a hardware Enter key; the event can be null
                // for IME actions, hence the null check. Because of short-circuiting, the password
                // is not checked while the email fails. It returns true whenever one of these
                // triggers matched, so the keyboard does no default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (checkEmail() && checkPassword()) {
                        login();
                    }
                    return true;
                }
                return false;
            }
        });

        keepLoginCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the choice straight away, before any login, so SessionStore.isKeepLogin
                // follows the box.
                SessionStore.setKeepLogin(isChecked);
            }
        });

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String[] split = s.toString().split(" ");
                    String str = "";
                    for (int i = 0; i < split.length; i++) {
                        str += split[i];
                    }
                    emailInput.setText(str);
                    emailInput.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-evaluates whether sign-in is allowed.
                updateSignInButton();
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same space stripping as the email field, so typed passwords lose all spaces.
                if (s.toString().contains(" ")) {
                    String[] split = s.toString().split(" ");
                    String str = "";
                    for (int i = 0; i < split.length; i++) {
                        str += split[i];
                    }
                    passwordInput.setText(str);
                    passwordInput.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSignInButton();
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                // Close finishes the hosting activity without signing in.
                getActivity().finish();
                break;
            case R.id.btnSignIn:
                login();
                break;
            case R.id.btnToRegister:
                ServiceNavigator.openLogin(getActivity());
                break;
            case R.id.tvForgetPassword:
                ServiceNavigator.openLogin(getActivity());
                break;
            case R.id.ivViewPw:
                togglePasswordVisibility();
                break;
            default:
                break;
        }
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
        // Dismisses only while the dialog is up and the activity is still alive. Clearing the
        // field afterwards lets showWaitDailog build a fresh dialog next time.
        if (waitDialog != null && waitDialog.isShowing() && getActivity() != null
                && !getActivity().isFinishing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDailog();
        // Builds a new dialog only when none is showing, so repeated calls during one request do
        // not stack dialogs; nothing is shown once the activity is finishing or gone.
        if ((waitDialog == null || !waitDialog.isShowing()) && getActivity() != null
                && !getActivity().isFinishing()) {
            waitDialog = LoadingDialog3.showDialog(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops the presenters from calling back into a destroyed view. Nulling them
        // makes login and triggerPasswordReset create new ones.
        if (resetPresenter != null) {
            resetPresenter.detachView();
            resetPresenter = null;
        }
        if (loginPresenter != null) {
            loginPresenter.detachView();
            loginPresenter = null;
        }
    }

    /**
     * Puts the message into the solution text of the exception layout, in a cancelable dialog
     * whose OK button only dismisses it.
     */
    public final void showErrorDialog(String message) {
        View view = View.inflate(context, R.layout.activity_exception, null);
        TextView solutionTv = view.findViewById(R.id.solution_exception_tv);
        solutionTv.setText(message);
        AlertDialog2.AlertDialogBuilder builder = new AlertDialog2.AlertDialogBuilder(context);
        builder.setCancelable(true);
        builder.setView(view);
        builder.setPositiveButton(context.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    public final void showResetPasswordDialog(String message) {
        final MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setMessage(message);
        // OK starts a password reset for the current email and then dismisses the dialog.
        dialog.setOnOkClickListener(new MessageDialog.OnMessageOkListener() {
            @Override
            public void onOkClick() {
                triggerPasswordReset();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * login does no validation itself. The button path relies on updateSignInButton having enabled
     * it, and the editor path checks both fields first.
     */
    public final void login() {
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter2();
            loginPresenter.attachView(this);
        }
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        // Both values are trimmed before they are sent.
        loginPresenter.login(email, password);
    }

    @Override
    public void onVerifyResult(boolean success, String errorCode) {
        // Receives the result of the reset sent by triggerPasswordReset. Success shows the
        // email-sent dialog; failure turns the code into a message resource through
        // ErrorCodeMapper.
        if (success) {
            showEmailSentDialog();
        } else {
            showErrorDialog(getResources().getString(
                    ErrorCodeMapper.getMessageRes(errorCode)));
        }
    }

    public final void showNetworkError(int messageResId) {
        ToastHelper.show(getActivity());
    }

    @Override
    public void onDataLoaded(ApiResponse<UserInfo> response) {
    }

    @Override
    public void onLoginSuccess(SessionError sessionError) {
        // A non-null result counts as success. The fields and the keep-login choice are saved with
        // the session before the event is posted, so listeners reacting to LoginStateEvent can
        // read them. A null result is shown as a network error.
        if (sessionError != null) {
            SessionStore.saveAccount(emailInput.getText().toString(), passwordInput.getText().toString(), keepLoginCheckBox.isChecked());
            SessionStore.saveSession(sessionError);
            EventBus.getDefault().post(new LoginStateEvent(true));
            // Registers the FCM token stored in preferences for the account that just signed in.
            String token = PreferenceHelper.getString("KEY_FCM_TOKEN");
            SyncToken.register(token);
            handleArguments();
            getActivity().finish();
        } else {
            showNetworkError(R.string.network_error);
        }
    }

    @Override
    public void showError(ApiError apiError) {
        super.showError(apiError);
        // Each case pairs two codes that share one message, e.g. both "0101" and "400" put the
        // "0101" message on the password field. Email and password problems become field errors,
        // other known codes become dialogs, and "0105"/"405" offers a reset. Any unlisted code
        // shows the network toast.
        String errorCode = apiError.getCode();
        switch (errorCode) {
            case "0151":
            case "403":
                showErrorDialog(getResources().getString(
                        ErrorCodeMapper.getMessageRes("0151")));
                break;
            case "0101":
            case "400":
                passwordInput.setError(getResources().getString(
                        ErrorCodeMapper.getMessageRes("0101")));
                break;

            case "0100":
            case "406":
                emailInput.setError(getResources().getString(
                        ErrorCodeMapper.getMessageRes("0100")));
                break;
            case "0103":
            case "401":
                emailInput
                        .setError(getResources().getString(ErrorCodeMapper.getMessageRes("0103")));
                break;
            case "0111":
            case "402":
                showErrorDialog(getResources().getString(
                        ErrorCodeMapper.getMessageRes("0111")));
                break;

            case "0105":
            case "405":
                showResetPasswordDialog(getResources().getString(
                        ErrorCodeMapper.getMessageRes("0105")));
                break;
            default:
                showNetworkError(R.string.network_error);
                break;
        }
    }

    public final void triggerPasswordReset() {
        // Uses its own LoginPresenter, separate from the sign-in presenter and created on first
        // use, and sends the trimmed email.
        if (resetPresenter == null) {
            resetPresenter = new LoginPresenter();
            resetPresenter.attachView(this);
        }
        String email = emailInput.getText().toString().trim();
        resetPresenter.resetPassword(email);
    }

    public final void showEmailSentDialog() {
        final SuccessDialog dialog = new SuccessDialog(context);
        dialog.setEmail(emailInput.getText().toString().trim());
        // Not cancelable, so only OK closes it.
        dialog.setCancelable(false);
        dialog.setOnOkClickListener(new SuccessDialog.OnSuccessOkListener() {
            @Override
            public void onOkClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void togglePasswordVisibility() {
        // The input type needs TYPE_CLASS_TEXT together with the password variation. Each branch
        // also swaps the eye icon to match the new state.
        if (passwordVisible) {
            passwordVisible = false;
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            viewPasswordIcon.setImageResource(R.mipmap.ic_login_pwd_hidden);
        } else {
            passwordVisible = true;
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            viewPasswordIcon.setImageResource(R.mipmap.ic_login_pwd_show);
        }
        // Puts the cursor back at the end after the input type changes.
        passwordInput.setSelection(passwordInput.getText().toString().length());
    }

    public void updateSignInButton() {
        // Enabled only when both trimmed fields are non-empty and checkEmail passes. Because
        // checkEmail also sets the field error, once both fields hold text an invalid email shows
        // its error on every keystroke. The eye icon is hidden whenever sign-in is disabled.
        boolean enabled = !TextUtils.isEmpty(emailInput.getText().toString().trim())
                && !TextUtils.isEmpty(passwordInput.getText().toString().trim())
                && checkEmail();
        if (enabled) {
            signInButton.setEnabled(true);
            viewPasswordIcon.setVisibility(View.VISIBLE);
        } else {
            signInButton.setEnabled(false);
            viewPasswordIcon.setVisibility(View.GONE);
        }
    }

    public final boolean checkEmail() {
        // Returns false and sets a field error for blank or invalid input. The blank check runs
        // first, so EmailValidator only ever sees non-empty text.
        if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
            emailInput.setError(context.getString(R.string.lid_login_email_invalid));
            return false;
        }
        if (!EmailValidator.isValid(emailInput.getText().toString().trim())) {
            emailInput.setError(context.getString(R.string.lid_login_email_empty));
            return false;
        }
        return true;
    }

    public final boolean checkPassword() {
        // Rejects only a blank password; no length or format rule applies.
        if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
            passwordInput.setError(context.getString(R.string.lid_login_pwd_empty));
            return false;
        }
        return true;
    }

}
