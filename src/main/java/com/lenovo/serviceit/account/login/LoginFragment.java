/*
 * Drives the sign-in screen: it fills the email and password fields from LoginViewModel, checks
 * them as the user types or leaves a field, and enables the login button only when both are
 * non-empty, the email passes EmailValidator and the privacy box is checked. doLogin shows a
 * loading dialog, marks a request in flight and asks the view model to log in. The result comes
 * back through the observed LiveData into handleLoginResult, which either posts a signed-in event
 * and closes the activity or routes the error code to a field error, a dialog or the home screen.
 * Dialog references and the errorShown and loginCancelled flags live in the view model, so they
 * outlast the fragment's view. viewModel is assigned in initView, so initData and the listeners
 * depend on it having run first.
 */
package com.lenovo.serviceit.account.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.lsf.lenovoid.ui.FindPasswordActivity;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentUserLoginBinding;

import unnamed.AccountStore;
import unnamed.BaseBindingFragment;
import unnamed.CustomDialog;
import unnamed.EmailValidator;
import de.greenrobot.event.EventBus;
import unnamed.ErrorInfo;
import unnamed.AccountErrorMessages;
import unnamed.LoadingDialog;
import unnamed.LoginExtras;
import unnamed.LoginInfo;
import unnamed.LoginStatusHolder;
import unnamed.NavigationHelper;
import unnamed.SimplePageType;
import unnamed.Resource;
import unnamed.ServiceNavigator;
import unnamed.StatusBarUtils;
import unnamed.UserPrefs;

public class LoginFragment extends BaseBindingFragment {
    public LoginViewModel viewModel;
    /**
     * Kept so showLoading does not stack a second dialog and dismissLoading can close the one on
     * screen; it is reset to null once dismissed.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void initData() {
        // getEmail and getPassword fall back to saved preferences when the view model holds
        // nothing, so a remembered account pre-fills the form.
        String email = viewModel.getEmail();
        String pwd = viewModel.getPassword();
        boolean rememberMe = viewModel.isRememberMe();

        // Stores the combined value, so a remember flag that comes only from preferences becomes
        // the view model's own state, which saveLoginState later persists.
        viewModel.setRememberMe(rememberMe);

        ((FragmentUserLoginBinding) getBinding()).etUsername.setText(email.trim());
        ((FragmentUserLoginBinding) getBinding()).etUsername.setSelection(email.trim().length());

        ((FragmentUserLoginBinding) getBinding()).etPassword.setText(pwd.trim());
        ((FragmentUserLoginBinding) getBinding()).etPassword.setSelection(pwd.trim().length());

        ((FragmentUserLoginBinding) getBinding()).cbRmbUsername.setChecked(rememberMe);

        Bundle data = getArguments();
        if (data != null) {
            // A missing key reads as -1, so auto-login needs an explicit positive value,
            // remember-me on, and both a saved email and a saved password.
            int value = data.getInt(LoginExtras.KEY_AUTO_LOGIN, -1);

            if (value > 0) {
                if (rememberMe && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(email)) {
                    doLogin();
                }
            }
        }

        // The observers are tied to the fragment's lifecycle, and LiveData hands over its latest
        // value once the lifecycle is active, so a result from the auto-login above is not lost.
        viewModel.getLoginResult().observe(this, this::handleLoginResult);
        viewModel.getSubmitResult().observe(this, this::handleSubmitResult);
        updateLoginButton();
        updatePasswordVisibility();

        // autoLogin stays true from doLogin until a login result arrives, so a recreated view
        // shows the spinner again while the request is still pending.
        if (viewModel.isAutoLogin()) {
            showLoading();
        }
    }

    /**
     * Called from the error dialog's confirm action; the spinner is shown before the repository is
     * asked to forget the current email.
     */
    public final void clearAccount() {
        showLoading();
        viewModel.forgetAccount();
    }

    @Override
    public void showLoading() {
        // Skips when a dialog is already visible, and also when the activity is gone or finishing,
        // because no dialog can be attached to it then.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                loadingDialog = LoadingDialog.showLoading(getActivity());
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // The dialog is only dismissed and released while the fragment still has an activity;
            // otherwise the reference is kept.
            if (getActivity() != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_login;
    }

    @Override
    public void initView(View root) {
        // Assigned here, before the other init methods read it.
        viewModel = (LoginViewModel) getViewModel(LoginViewModel.class);
        StatusBarUtils.setStatusBarTheme(requireActivity(),
                android.R.color.transparent, true);
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden on entry, so the form is visible before the user taps a field.
        imm.hideSoftInputFromWindow(((FragmentUserLoginBinding) getBinding()).etUsername.getWindowToken(), 0);

        // The terms string holds HTML markup, parsed in compact mode so it shows as styled text
        // instead of raw tags.
        Spanned text2 = Html.fromHtml(getString(R.string.welcome_terms), Html.FROM_HTML_MODE_COMPACT);
        ((FragmentUserLoginBinding) getBinding()).tvPrivacy.setText(text2);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Keep the login screen out of screenshots and the recent-apps thumbnail
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initListener() {
        ((FragmentUserLoginBinding) getBinding()).tvPrivacy.setOnClickListener(this::onPrivacyClick);
        ((FragmentUserLoginBinding) getBinding()).btnLogin.setOnClickListener(this::onLoginClick);
        ((FragmentUserLoginBinding) getBinding()).btnAuto.setOnClickListener(this::onSubmitClick);
        ((FragmentUserLoginBinding) getBinding()).tvForgotPwd.setOnClickListener(this::openFindPassword);
        ((FragmentUserLoginBinding) getBinding()).tvCancel.setOnClickListener(this::onCancelClick);
        ((FragmentUserLoginBinding) getBinding()).togglePwd.setOnClickListener(this::onPasswordToggleClick);
        ((FragmentUserLoginBinding) getBinding()).cbRmbUsername.setOnCheckedChangeListener(this::onRememberChecked);
        ((FragmentUserLoginBinding) getBinding()).etUsername.setOnFocusChangeListener(this::onEmailFocusChanged);
        // The email and password watchers both remove spaces and then push the trimmed text into
        // the view model, so validation and login read the current value.
        TextWatcher username = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strip any spaces typed into the field
                if (s.toString().contains(" ")) {
                    // Splitting on a space and joining the pieces drops every space: "a b c" gives
                    // ["a","b","c"] and then "abc". setText calls this watcher again, but the new
                    // text has no space, so the branch does not repeat.
                    String[] split = s.toString().split(" ");
                    String tmp = "";
                    for (int i = 0; i < split.length; i++) {
                        tmp += split[i];
                    }
                    ((FragmentUserLoginBinding) getBinding()).etUsername.setText(tmp);
                    // Put the cursor back where the change started
                    ((FragmentUserLoginBinding) getBinding()).etUsername.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit refreshes the button state, which also re-checks the email.
                viewModel.setEmail(editable.toString().trim());
                updateLoginButton();
            }
        };
        ((FragmentUserLoginBinding) getBinding()).etUsername.addTextChangedListener(username);

        ((FragmentUserLoginBinding) getBinding()).etPassword.setOnFocusChangeListener(this::onPasswordFocusChanged);
        ((FragmentUserLoginBinding) getBinding()).etPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int count, int after) {
                //ignore
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start,
                                      int lengthBefore, int lengthAfter) {
                // Strip any spaces typed into the field
                if (charSequence.toString().contains(" ")) {
                    // Same space removal as the email field, for example "pa ss" becomes "pass".
                    String[] split = charSequence.toString().split(" ");
                    String tmp = "";
                    for (int i = 0; i < split.length; i++) {
                        tmp += split[i];
                    }
                    ((FragmentUserLoginBinding) getBinding()).etPassword.setText(tmp);
                    // Put the cursor back where the change started
                    ((FragmentUserLoginBinding) getBinding()).etPassword.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the trimmed text reaches the view model, so leading or trailing whitespace
                // is never sent to login.
                String pwd = s.toString().trim();
                viewModel.setPassword(pwd);
                updateLoginButton();
            }
        });
        ((FragmentUserLoginBinding) getBinding()).etPassword.setOnEditorActionListener(this::onEditorAction);

        // The login button is only enabled once the privacy agreement is checked
        ((FragmentUserLoginBinding) getBinding()).cbAgreePrivacy.setOnCheckedChangeListener(this::onAgreeChecked);

    }

    /**
     * Writes remember-me to preferences at once and also to the view model, whose value
     * saveLoginState stores after a successful login.
     */
    public final void onRememberChecked(CompoundButton buttonView, boolean isChecked) {
        UserPrefs.setRememberMe(isChecked);
        viewModel.setRememberMe(isChecked);
    }

    public final void onEmailFocusChanged(View view, boolean isFocus) {

        // Validation runs when the field loses focus, so errors appear after the user leaves it
        // rather than on every keystroke.
        if (!isFocus) {
            checkEmailValid();
        }
    }

    public final void onPasswordFocusChanged(View view, boolean isFocus) {
        if (!isFocus) {
            checkPasswordValid();
        }
    }

    public final void onAgreeChecked(CompoundButton buttonView, boolean isChecked) {
        updateLoginButton();
    }

    /**
     * The matched keys return true and are consumed even when validation fails; every other action
     * returns false, leaving it to the system.
     */
    public final boolean onEditorAction(TextView tv, int actionId, KeyEvent keyEvent) {
        final int doneCode = 6;

        // Log in from the keyboard's done or enter key once both fields are valid
        if (actionId == doneCode || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // && short-circuits, so a bad email stops the check before the password gets its own
            // error.
            if (checkEmailValid() && checkPasswordValid()) {
                doLogin();
            }

            return true;
        }

        return false;
    }

    public final void onLoginClick(View view) {
        doLogin();
    }

    /**
     * The auto button takes the same doLogin path as the main login button.
     */
    public final void onSubmitClick(View view) {
        doLogin();
    }

    public final void onCancelClick(View view) {
        requireActivity().finish();
    }

    public final void onPasswordToggleClick(View view) {
        viewModel.togglePasswordVisible();
        updatePasswordVisibility();
    }

    // Forgot password method
    public final void openFindPassword(View v) {
        Intent intent = new Intent(getActivity(), FindPasswordActivity.class);
        startActivity(intent);
    }

    // do Login
    public final void doLogin() {
        // The email is read again from the field rather than relying on the watcher, while the
        // password comes from the view model as its watcher set it. autoLogin marks a request in
        // flight, and errorShown is reset so a fresh error dialog can appear for this attempt.
        viewModel.setEmail(((FragmentUserLoginBinding) getBinding()).etUsername.getText().toString().trim());
        showLoading();
        viewModel.setAutoLogin(true);
        viewModel.setErrorShown(false);
        viewModel.login();
    }

    public final void openPrivacyPolicy() {
        Bundle bundle = new Bundle();
        bundle.putString("PARAMS_URL_CommonWebFragment", "https://www.vendor.example/privacy");
        String privacyTitle = getString(R.string.privacy_policy_text);
        // The policy opens as an in-app web page with the given title and the URL passed in the
        // bundle.
        ServiceNavigator.startSimplePageWithTitleArgs(requireActivity(), privacyTitle, SimplePageType.X_HTML_WEB_PAGE, bundle);
    }

    public final void onPrivacyClick(View view) {
        openPrivacyPolicy();
    }

    public final void handleLoginResult(Resource<LoginInfo> result) {
        // The spinner and the in-flight flag are cleared for every result, success or failure.
        dismissLoading();
        viewModel.setAutoLogin(false);

        // A success that carries login info posts the signed-in event and closes the activity; a
        // success without it leaves for the home screen; a failure goes to handleErrorCode.
        if (result.isSuccess()) {
            LoginInfo res = result.getRes();
            if (res != null) {
                onLoginSuccess();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                exitToHome();
            }
        } else {
            ErrorInfo errorInfo = result.getErrorInfo();

            handleErrorCode(errorInfo);
        }
    }

    /**
     * handle error by errorCode
     *
     * @param errorInfo errorInfo
     */
    public void handleErrorCode(ErrorInfo errorInfo) {
        // Codes are matched as strings: 401 + "" is the string "401", so plain numeric codes and
        // four-digit codes share one switch.
        String code = errorInfo.getCodeStr();

        switch (code) {
            case 401 + "":
            case "0100":
            case 406 + "":
            case "0103":
                // shown at the email field
                ((FragmentUserLoginBinding) getBinding()).etUsername.setError(AccountErrorMessages.getErrorMessage(code));
                ((FragmentUserLoginBinding) getBinding()).etUsername.setErrorColor(
                        HelpApp.getInstance().getColor(R.color.error_color));
                break;
            case "0101":
            case 400 + "":
                // shown at the password field
                ((FragmentUserLoginBinding) getBinding()).etPassword.setError(AccountErrorMessages.getErrorMessage("0101"));
                ((FragmentUserLoginBinding) getBinding()).etPassword.setErrorColor(
                        HelpApp.getInstance().getColor(R.color.error_color));
                break;
            case 402 + "":
            case "0111":
            case 403 + "":
            case "0151":
            case "2400":
            case "1003":
            case "2500":
                // These codes get a cancelable dialog with the message for the code and a single
                // OK button.
                showExceptionDialog(code);
                break;
            case "0105":
            case 405 + "":
                // These go through showErrorDialog, whose confirm action can clear the account.
                showErrorDialog(code);
                break;
            default:
                // Any unlisted code leaves the login screen for the home screen.
                exitToHome();
                break;
        }
    }

    /**
     * Tells the screens that show the account (UserInfoView) that the user is signed in.
     */
    public final void onLoginSuccess() {
        EventBus.getDefault().post(new LoginStatusHolder(true));
    }

    public final void exitToHome() {
        NavigationHelper.exitToHome(requireActivity());
    }

    /**
     * Picks the input type and eye icon from the view model flag, then puts the cursor after the
     * last character; getPassword may load the saved password here.
     */
    public final void updatePasswordVisibility() {
        if (!viewModel.isPasswordVisible()) {
            ((FragmentUserLoginBinding) getBinding()).etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((FragmentUserLoginBinding) getBinding()).togglePwd.setImageResource(R.drawable.ic_login_pwd_hidden);
        } else {
            ((FragmentUserLoginBinding) getBinding()).etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ((FragmentUserLoginBinding) getBinding()).togglePwd.setImageResource(R.drawable.ic_login_pwd_show);
        }

        ((FragmentUserLoginBinding) getBinding()).etPassword.setSelection(viewModel.getPassword().length());
    }

    public final void showLoginNotice() {
        // loginCancelled is set once the user answers a notice, and while it stays true no further
        // notice appears.
        if (viewModel.isLoginCancelled()) {
            return;
        }
        // A notice already held in the view model is dismissed first, so only one is on screen;
        // the new one cannot be cancelled and is stored so it can be closed later.
        if (viewModel.getLoadingDialog() != null) {
            viewModel.getLoadingDialog().dismiss();
            viewModel.setLoadingDialog(null);
        }

        LoginNoticeDialog dialog = new LoginNoticeDialog(requireActivity());
        String userName = ((FragmentUserLoginBinding) getBinding()).etUsername.getText().toString().trim();
        dialog.setUserName(userName);
        dialog.setCancelable(false);
        dialog.setOnOkClickListener(() -> onAlertOk(dialog));
        dialog.show();
        viewModel.setLoadingDialog(dialog);
    }

    public final void onAlertOk(LoginNoticeDialog alert) {
        // Only the error dialog's confirm action sets this flag back to false.
        viewModel.setLoginCancelled(true);
        alert.dismiss();
    }

    /**
     * show a dialog with the message for the error code
     *
     * @param code errorCode
     */
    public final void showExceptionDialog(String code) {
        // The dialog body is inflated from a layout and filled with the message looked up for the
        // code.
        View dialogView = View.inflate(requireActivity(), R.layout.activity_exception, null);
        TextView tvSolution = dialogView.findViewById(R.id.solution_exception_tv);
        tvSolution.setText(AccountErrorMessages.getErrorMessage(code));

        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(requireActivity());
        builder.setCancelable(true);
        builder.setView(dialogView);
        builder.setPositiveButton(
                requireActivity().getString(R.string.ok),
                (dialog, which) -> {
                    dismissDialog(dialog, which);
                });
        builder.show();
    }

    /**
     * Static helper used by the exception dialog's OK button to close it.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    public final void showErrorDialog(String code) {
        // Both buttons set errorShown, so once the user answers, no further error dialog appears
        // until the next doLogin resets the flag.
        if (viewModel.isErrorShown()) {
            return;
        }
        // An earlier error dialog still held by the view model is closed first, so two never
        // overlap.
        if (viewModel.getErrorDialog() != null) {
            viewModel.getErrorDialog().dismiss();
            viewModel.setErrorDialog(null);
        }

        final LoginErrorDialog dialog = new LoginErrorDialog(getActivity());
        dialog.setMessage(AccountErrorMessages.getErrorMessage(code));
        dialog.setOnOkClickListener(new LoginErrorDialog.OnOkClickListener() {
            @Override
            public void onCancel() {
                viewModel.setErrorShown(true);
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Confirm clears the account, which also shows the spinner, and resets
                // loginCancelled so the login notice may show again.
                clearAccount();
                viewModel.setLoginCancelled(false);
                viewModel.setErrorShown(true);
                dialog.dismiss();
            }
        });
        dialog.show();
        viewModel.setErrorDialog(dialog);
    }

    public void updateLoginButton() {
        // checkEmailValid is part of the condition, so it also sets the field error. It runs only
        // when both fields are non-empty, and it reads the view model's email, not the field text.
        // The password toggle is hidden whenever the button is disabled.
        if (!TextUtils.isEmpty(((FragmentUserLoginBinding) getBinding()).etUsername.getText().toString().trim())
                && !TextUtils.isEmpty(((FragmentUserLoginBinding) getBinding()).etPassword.getText().toString().trim())
                && checkEmailValid()
                && ((FragmentUserLoginBinding) getBinding()).cbAgreePrivacy.isChecked()) {
            ((FragmentUserLoginBinding) getBinding()).btnLogin.setEnabled(true);
            ((FragmentUserLoginBinding) getBinding()).togglePwd.setVisibility(View.VISIBLE);
        } else {
            ((FragmentUserLoginBinding) getBinding()).btnLogin.setEnabled(false);
            ((FragmentUserLoginBinding) getBinding()).togglePwd.setVisibility(View.GONE);
        }
    }

    public final boolean checkEmailValid() {
        String email = viewModel.getEmail();
        // An empty email and a malformed email get different messages, and both are shown in the
        // error colour.
        if (TextUtils.isEmpty(email.trim())) {
            ((FragmentUserLoginBinding) getBinding()).etUsername.setError(requireActivity().
                    getString(R.string.lid_login_email_invalid));
            ((FragmentUserLoginBinding) getBinding()).etUsername.setErrorColor(
                    HelpApp.getInstance().getColor(R.color.error_color));
            return false;
        } else if (!EmailValidator.isValidEmail(email.trim())) {
            ((FragmentUserLoginBinding) getBinding()).etUsername.setError(requireActivity().
                    getString(R.string.email_invalid));
            ((FragmentUserLoginBinding) getBinding()).etUsername.setErrorColor(
                    HelpApp.getInstance().getColor(R.color.error_color));
            return false;
        }
        return true;
    }

    public final boolean checkPasswordValid() {
        String pwd = viewModel.getPassword();
        // Only emptiness after trimming is checked; the server judges the password itself.
        if (TextUtils.isEmpty(pwd.trim())) {
            ((FragmentUserLoginBinding) getBinding()).etPassword.setError(requireActivity().
                    getString(R.string.lid_login_pwd_empty));
            ((FragmentUserLoginBinding) getBinding()).etPassword.setErrorColor(
                    HelpApp.getInstance().getColor(R.color.error_color));
            return false;
        }
        return true;
    }

    public final void handleSubmitResult(Resource<Object> result) {
        dismissLoading();
        // Success shows the login notice; failure shows the exception dialog for the returned
        // code.
        if (result.isSuccess()) {
            showLoginNotice();
        } else {
            String error = result.getErrorInfo().getCodeStr();
            showExceptionDialog(error);
        }
    }
}
