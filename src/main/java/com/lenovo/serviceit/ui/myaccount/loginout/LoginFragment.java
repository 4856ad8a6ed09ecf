/*
 * Drives a sign-in screen: it binds the email, password, keep-login and action views, fills the
 * fields from stored preferences, and checks input as the user types or leaves a field. It passes
 * the trimmed credentials to a LoginPresenter that it creates when first needed. The presenter
 * reports back through the LoginView callbacks. On success, onLoginResult(ApiResponse) stores the
 * session and closes the activity; on failure it builds an ApiError for showError, which maps each
 * listed status code either to a field error or to a dialog. Login and password reset share one
 * presenter, which is detached in onDestroyView.
 */
package com.lenovo.serviceit.ui.myaccount.loginout;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.CheckBox;

import unnamed.AlertDialog2;
import unnamed.ApiError;
import unnamed.a90;
import unnamed.ErrorCodeMapper;
import unnamed.ApiResponse;
import unnamed.LoginPresenter;
import unnamed.LoginEvent;
import unnamed.SessionStore;
import unnamed.MessageDialog;
import unnamed.ExtraKeys;
import unnamed.PageType;
import unnamed.EmailValidator;
import unnamed.Navigator;
import unnamed.SuccessDialog;
import unnamed.UserInfo;
import unnamed.LoginView;
import unnamed.PreferenceHelper;

@Deprecated
public class LoginFragment extends HelpMvpBaseFragment
    implements LoginView {
  public ImageView closeButton;
  public MaterialEditText emailInput;
  public MaterialEditText passwordInput;
  public CheckBox keepLoginCheckBox;
  public TextView forgetPasswordView;
  public Button signInButton;
  public Button registerButton;
  public ImageView showPasswordView;
  /**
   * Created on demand by attemptLogin or resetPassword and set back to null in onDestroyView, so
   * each view lifetime attaches its own instance.
   */
  public LoginPresenter presenter;
  /**
   * Only togglePasswordVisibility changes this flag, and it picks the input type and icon from its
   * value.
   */
  public boolean passwordVisible = false;

  @Override
  public int getLayoutId() {
    // Besides returning the layout, this marks the host window secure, which blocks screenshots
    // and display on non-secure outputs while this screen is shown.
    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE);
    return R.layout.fragment_user_login;
  }

  @Override
  public void initData() {

    forgetPasswordView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    forgetPasswordView.getPaint().setAntiAlias(true);

    // With keep-login on, the saved email and password are both restored trimmed, with the cursor
    // at the end; otherwise only the email is restored, untrimmed, and the checkbox is never
    // cleared here.
    if (PreferenceHelper.getBoolean("keep_login_state")) {
      String email = PreferenceHelper.getString("email_address");
      String password = PreferenceHelper.getString("user_password");
      if (!TextUtils.isEmpty(email)) {
        emailInput.setText(email.trim());
        emailInput.setSelection(email.trim().length());
      }
      if (!TextUtils.isEmpty(password)) {
        passwordInput.setText(password.trim());
        passwordInput.setSelection(password.trim().length());
      }
      keepLoginCheckBox.setChecked(true);
    } else {
      emailInput.setText(PreferenceHelper.getString("email_address"));

    }

    Bundle arguments = getArguments();
    if (arguments == null)
                return;
    // Auto sign-in needs a positive EXTRA_AUTO_LOGIN value and keep-login switched on; a missing
    // key reads as -1, so a plain launch never logs in automatically.
    int autoLogin = arguments.getInt(ExtraKeys.EXTRA_AUTO_LOGIN, -1);
    if (autoLogin > 0)
                if (PreferenceHelper.getBoolean("keep_login_state"))
                    attemptLogin();
  }

  /**
   * Cancelable dialog whose OK button only dismisses it; used for code 0151 and for a failed
   * boolean login result.
   */
  public final void showExceptionDialog(String message) {
    View rootView = View.inflate(context, R.layout.activity_exception, null);
    TextView messageView = rootView.findViewById(R.id.solution_exception_tv);
    messageView.setText(message);
    AlertDialog2.AlertDialogBuilder builder = new AlertDialog2.AlertDialogBuilder(context);
    builder.setCancelable(true);
    builder.setView(rootView);
    builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface
            .OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.show();
  }

  /**
   * Shown for code 0105: pressing OK sends a reset-password request for the email currently in the
   * field, then closes the dialog.
   */
  public final void showOkDialog(String message) {
    MessageDialog dialog = new MessageDialog(getActivity());
    dialog.setMessage(message);
    dialog.setOnOkClickListener(new MessageDialog.OnMessageOkListener() {
      @Override
      public void onOkClick() {
        LoginFragment.this.resetPassword();
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Does not run checkEmail or checkPassword itself; only the keyboard action checks the fields
   * first, while the button is gated by updateSignInButton.
   */
  public final void attemptLogin() {
    if (presenter == null) {
      presenter = new LoginPresenter();
      presenter.attachView(this);
    }
    presenter.login(emailInput.getText().toString().trim(),
            passwordInput.getText().toString().trim());
  }

  @Override
  public void onDestroyView() {
    // Detaching and nulling the presenter means the next attemptLogin or resetPassword builds a
    // new one and attaches it to this view.
    super.onDestroyView();
    if (presenter != null) {
      presenter.detachView();
      presenter = null;
    }
  }

  @Override
  public boolean isLoadingDialogEnabled() {
    return true;
  }

  /**
   * Uses the trimmed email field as the reset target; it is reached from the OK button of
   * showOkDialog.
   */
  public final void resetPassword() {
    if (presenter == null) {
      presenter = new LoginPresenter();
      presenter.attachView(this);
    }
    presenter.sendResetPassword(emailInput.getText().toString().trim());
  }

  /**
   * Not cancelable, so the user must press OK; the dialog's message is the trimmed email.
   */
  public final void showSuccessDialog() {
    SuccessDialog dialog = new SuccessDialog(context);
    dialog.setMessage(emailInput.getText().toString().trim());
    dialog.setCancelable(false);
    dialog.setOnOkClickListener(new SuccessDialog.OnSuccessOkListener() {
      @Override
      public void onOkClick() {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Switches between the masked and visible password input types with the matching icon, then puts
   * the cursor back at the end of the text after the type change.
   */
  public final void togglePasswordVisibility() {
    if (passwordVisible) {
      passwordVisible = false;
      passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType
              .TYPE_TEXT_VARIATION_PASSWORD);
      showPasswordView.setImageResource(R.mipmap.ic_login_pwd_hidden);
    } else {
      passwordVisible = true;
      passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      showPasswordView.setImageResource(R.mipmap.ic_login_pwd_show);
    }
    passwordInput.setSelection(passwordInput.getText().toString().length());
  }

  /**
   * Runs after every edit in either field. Both trimmed values must be non-empty to enable
   * sign-in, and the eye icon shows only then; for example, a filled email with an empty password
   * keeps the button disabled and the icon gone.
   */
  public void updateSignInButton() {
    if (!TextUtils.isEmpty(emailInput.getText().toString().trim())
            && !TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
      signInButton.setEnabled(true);
      showPasswordView.setVisibility(View.VISIBLE);
    } else {
      signInButton.setEnabled(false);
      showPasswordView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showError(ApiError data) {
    // The base class handles the error first, then this method adds the field error or dialog.
    super.showError(data);
    int index;
    String code = data.getCode();
    // Maps in two steps, code to index and index to action: 0100 and 0103 put an error on the
    // email field, 0101 on the password field, 0151 opens the exception dialog, 0105 the reset
    // prompt, and any other code opens the retry dialog with the network error text.
    switch (code) {
      case "0100":
        index = 1;
        break;
      case "0101":
        index = 2;
        break;
      case "0103":
        index = 0;
        break;
      case "0105":
        index = 4;
        break;
      case "0151":
        index = 3;
        break;
      default:
        index = -1;
        break;
    }
    switch (index) {
      case 0:
      case 1:
        emailInput.setError(getResources().getString(ErrorCodeMapper.getStringRes(code)));
        break;
      case 2:
        passwordInput.setError(getResources().getString(ErrorCodeMapper.getStringRes(code)));
        break;
      case 3:
        showExceptionDialog(getResources().getString(ErrorCodeMapper.getStringRes(code)));
        break;
      case 4:
        showOkDialog(getResources().getString(ErrorCodeMapper.getStringRes(code)));
        break;
      default:
        showRetryDialog(R.string.network_error);
        break;
    }
  }

  /**
   * Reports at most one problem: an empty trimmed email stops before the format check. Each
   * failure sets its error text on the field and returns false.
   */
  public final boolean checkEmail() {
    if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
      emailInput.setError(context.getString(R.string.lid_login_email_empty));
      return false;
    }
    if (!EmailValidator.isValid(emailInput.getText().toString().trim())) {
      emailInput.setError(context.getString(R.string.lid_login_email_invalid));
      return false;
    }
    return true;
  }

  /**
   * Only checks that the trimmed password is non-empty; there is no length or format rule.
   */
  public final boolean checkPassword() {
    if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
      passwordInput.setError(context.getString(R.string.lid_login_pwd_empty));
      return false;
    }
    return true;
  }

  /**
   * Casts each looked-up view to its widget class, so the layout ids must point at those types;
   * keep-login starts checked here, and initData only ever checks it, never clears it.
   */
  @Override
  public void findViews(View rootView) {

    closeButton = (ImageView) findView(R.id.ivClose);
    emailInput = (MaterialEditText) findView(R.id.etEmail);
    passwordInput = (MaterialEditText) findView(R.id.etPassWord);
    keepLoginCheckBox = (CheckBox) findView(R.id.cbKeepLogin);
    forgetPasswordView = (TextView) findView(R.id.tvForgetPassword);
    signInButton = (Button) findView(R.id.btnSignIn);
    registerButton = (Button) findView(R.id.btnToRegister);
    showPasswordView = (ImageView) findView(R.id.ivViewPw);
    keepLoginCheckBox.setChecked(true);
  }

  @Override
  public void onViewClicked(View v) {
    // Routes taps on the views registered in initListeners: close finishes the host activity,
    // register uses Navigator.startPage while forgot-password uses Navigator.showPage, and sign-in
    // logs in without checking the fields.
    switch (v.getId()) {
      case R.id.ivClose:
        getActivity().finish();
        break;
      case R.id.btnSignIn:
        attemptLogin();
        break;
      case R.id.btnToRegister:
        Navigator.startPage(getActivity(), PageType.USER_REGISTER);
        break;
      case R.id.tvForgetPassword:
        Navigator.showPage(getActivity(), PageType.RESET_PASSWORD);
        break;
      case R.id.ivViewPw:
        togglePasswordVisibility();
        break;
      default:
        break;

    }
  }

  @Override
  public void initListeners() {
    setClickListener(closeButton);
    setClickListener(signInButton);
    setClickListener(registerButton);
    setClickListener(forgetPasswordView);
    setClickListener(showPasswordView);

    // Hides any soft keyboard open for the window that holds the email field.
    InputMethodManager imm = (InputMethodManager) context.getSystemService(
            Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);

    // Leaving a field runs its check, so errors appear on focus loss rather than while typing.
    emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus)
                 checkEmail();
      }
    });
    passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus)
                 checkPassword();
      }
    });
    passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Sign in from the keyboard's "done" action or the enter key
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
          // Both checks must pass; && skips checkPassword when the email fails, so only the email
          // error shows. The key is consumed either way, so the default done action does not also
          // run.
          if (checkEmail() && checkPassword())
                        attemptLogin();
          return true;
        }
        return false;
      }
    });
    keepLoginCheckBox
            .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the choice at once, so it controls what initData restores and whether
                // auto-login runs on the next open, whether or not this login succeeds.
                PreferenceHelper.putBoolean("keep_login_state", isChecked);
              }
            });
    emailInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Removes every space by splitting on a space and joining the pieces, e.g. "ab c" becomes
        // "abc". setText calls this watcher again, but the new text has no space, so the recursion
        // stops. The cursor goes to start, where the edit began: typing a space after "ab" leaves
        // "ab" with the cursor at 2.
        if (s.toString().contains(" ")) {
          String[] str = s.toString().split(" ");
          String emailStr = "";
          for (int i = 0; i < str.length; i++) {
            emailStr += str[i];
          }
          emailInput.setText(emailStr);
          emailInput.setSelection(start);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Keeps the sign-in button and eye icon in step with every edit, including the one made by
        // the space stripping.
        updateSignInButton();
      }
    });
    passwordInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same space stripping as the email field, so the password field never keeps a space.
        if (s.toString().contains(" ")) {
          String[] str = s.toString().split(" ");
          String passwordStr = "";
          for (int i = 0; i < str.length; i++) {
            passwordStr += str[i];
          }
          passwordInput.setText(passwordStr);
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
  public void onLoginResult(boolean success, String userId) {
    // On success, shows the confirmation dialog with the email; on failure, looks up a message for
    // the given string through ErrorCodeMapper and shows it in the exception dialog.
    if (success)
            showSuccessDialog();
        else
            showExceptionDialog(getResources().getString(ErrorCodeMapper.getStringRes(userId)));
  }

  /**
   * Not cancelable, so the user must choose cancel or retry. Retry dismisses the dialog and calls
   * attemptLogin again with whatever the fields hold at that moment. The same resource supplies
   * both the title and the message.
   */
  public final void showRetryDialog(int errorRes) {
    View rootView = View.inflate(context, R.layout.activity_exception, null);
    TextView messageView = rootView.findViewById(R.id.solution_exception_tv);
    messageView.setText(context.getString(errorRes));
    AlertDialog2.AlertDialogBuilder builder = new AlertDialog2.AlertDialogBuilder(context);
    builder.setCancelable(false);
    builder.setTitle(errorRes);
    builder.setView(rootView);
    builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface
            .OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

      }
    });
    builder.setPositiveButton(context.getString(R.string.retry), new DialogInterface
            .OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        attemptLogin();
      }
    });
    builder.show();
  }

  @Override
  public void onLoginResult(ApiResponse<UserInfo> result) {

    if (result.isSuccess()) {
      // Credentials are saved with the keep-login choice, then the session id is stored and
      // LoginEvent(true) is passed to a90.c().b. handleArguments runs before the activity
      // finishes.
      SessionStore.saveCredentials(emailInput.getText().toString(), passwordInput.getText().toString(), keepLoginCheckBox.isChecked());
      SessionStore.saveSessionId(result.getData().geteSupport_SessionID());
      a90.c().b(new LoginEvent(true));
      handleArguments();
      getActivity().finish();
    } else {
      // Failure reuses the showError mapping by wrapping the response's status code and message in
      // an ApiError.
      ApiError error = new ApiError();
      error.setCode(result.getStatusCode());
      error.setMessage(result.getMessage());
      showError(error);
    }
  }


}
