/*
 * Drives the sign-up screen: it collects an email, a password typed twice and a locally generated
 * verification code, checks them, and passes the email and password to a RegisterPresenter. Text
 * watchers and the terms checkbox keep Register enabled only while all four fields are non-blank
 * and the terms are ticked, while focus-loss listeners show field errors early. A Register click
 * reruns every check in order before submitting. The RegisterView callbacks handleResponse and
 * showError turn the outcome into a success dialog, an inline or dialog error, or a retryable
 * network dialog. Views are bound in onCreateView and unbound last in onDestroyView.
 */
package com.lenovo.serviceit.ui.myaccount.register;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.CheckBox;

import unnamed.AlertDialog2;
import unnamed.ApiError;
import unnamed.ApiResponse;
import unnamed.EmailValidator;
import unnamed.ErrorCodeMapper;
import unnamed.KeyboardUtils2;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.SuccessDialog;
import unnamed.TextFieldUtils;

public class RegisterFragment extends HelpMvpBaseFragment implements RegisterView {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.etEmail)
    public MaterialEditText etEmail;

    @BindView(R.id.etPassWord)
    public MaterialEditText etPassWord;

    @BindView(R.id.ivViewPw)
    public ImageView ivViewPw;

    @BindView(R.id.etReTryPassWord)
    public MaterialEditText etReTryPassWord;

    @BindView(R.id.ivViewReTryPw)
    public ImageView ivViewReTryPw;

    @BindView(R.id.etVerifCode)
    public MaterialEditText etVerifCode;

    /**
     * Shows the code the user must copy into etVerifCode; validateVerifCode compares against this
     * text.
     */
    @BindView(R.id.lid_verification_textview)
    public TextView lidVerificationTextview;

    @BindView(R.id.user_refresh_code)
    public ImageView userRefreshCode;

    /**
     * Tapping this container generates a new code, as handled in onViewClick.
     */
    @BindView(R.id.code)
    public LinearLayout code;

    @BindView(R.id.cbTerms)
    public CheckBox cbTerms;

    @BindView(R.id.tvTerms)
    public TextView tvTerms;

    @BindView(R.id.btnRegister)
    public Button btnRegister;

    /**
     * Set in onCreateView; onDestroyView calls unbind on it without a null check.
     */
    public Unbinder unbinder;

    /**
     * Created on the first submit and cleared in onDestroyView.
     */
    public RegisterPresenter registerPresenter;

    @BindView(R.id.rlTitle)
    public RelativeLayout rlTitle;

    @Override
    public int getLayoutId() {
        // Marks the host activity's window as secure, which keeps its content out of screenshots
        // and off non-secure displays. Nothing in this class clears the flag, so it stays on that
        // window after the fragment is gone.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.fragment_user_register;
    }

    @Override
    public boolean isLoadingDialogEnabled() {
        return true;
    }


    @Override
    public void init() {
        // A code must be on screen before etVerifCode can be filled, and the button state is
        // computed once up front, before any watcher fires.
        refreshVerificationCode();
        updateButtonState();
    }

    public final void showErrorDialog(String error) {
        // Dismisses any pending wait dialog first so the error is not left behind it.
        hideWaitDailog();
        View view = View.inflate(context, R.layout.activity_exception, null);
        ((TextView) view.findViewById(R.id.solution_exception_tv)).setText(error);
        AlertDialog2.AlertDialogBuilder build = new AlertDialog2.AlertDialogBuilder(context);
        build.setView(view);
        build.setCancelable(true);
        build.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        build.show();
    }

    public final boolean validateEmail() {
        // Checks use trimmed text, so whitespace-only input counts as empty. An empty field and a
        // malformed address get different messages.
        if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
            etEmail.setError(context.getString(R.string.lid_login_email_empty));
            return false;
        }
        if (!EmailValidator.isValidEmail(etEmail.getText().toString().trim())) {
            etEmail.setError(context.getString(R.string.lid_login_email_invalid));
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call returns the inflated layout, so binding must come after it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed while the fields still hold views; unbinder.unbind() sets them to
        // null, so this order must stay.
        removeFocusListeners();
        if (registerPresenter != null) {
            // Detaching and clearing the presenter means a later submitRegistration attaches a new
            // one.
            registerPresenter.detachView();
            registerPresenter = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    public final boolean validatePassword() {
        if (TextUtils.isEmpty(etPassWord.getText().toString().trim())) {
            etPassWord.setError(context.getString(R.string.lid_create_password_empty));
            return false;
        }

        // The retyped field reuses this same EmailValidator format check.
        if (!EmailValidator.isValidPassword(etPassWord.getText().toString().trim())) {
            etPassWord.setError(context.getString(R.string.lid_create_password_invalid));
            return false;
        }
        return true;
    }

    public final boolean validateRetypePassword() {
        if (TextUtils.isEmpty(etReTryPassWord.getText().toString().trim())) {
            etReTryPassWord.setError(context.getString(R.string.lid_create_retype_password));
            return false;
        }
        // A malformed retyped value gets the mismatch message, not the format message.
        if (!EmailValidator.isValidPassword(etReTryPassWord.getText().toString().trim())) {
            etReTryPassWord.setError(context.getString(R.string.lid_create_password_no_maches));
            return false;
        }

        // Both sides are trimmed, so "abc " and "abc" count as equal; submitRegistration also
        // sends the trimmed password.
        if (!etReTryPassWord.getText().toString().trim().equals(etPassWord.getText().toString().trim())) {
            etReTryPassWord.setError(context.getString(R.string.lid_create_password_no_maches));
            return false;
        }
        return true;
    }

    public boolean validateVerifCode() {
        // Exact, case-sensitive comparison with the code on screen: a displayed X7 typed as x7
        // fails, and two empty values pass. The code never leaves the device.
        if (!etVerifCode.getText().toString().trim().equals(lidVerificationTextview.getText().toString().trim())) {
            etVerifCode.setError(context.getString(R.string.lid_create_verification_error));
            return false;
        }

        return true;
    }

    public final void showSuccessDialog() {
        // The dialog cannot be cancelled, so it closes only through OK; nothing here closes the
        // fragment.
        SuccessDialog successDialog = new SuccessDialog(context);
        successDialog.setEmail(etEmail.getText().toString().trim());
        successDialog.setCancelable(false);
        successDialog.setOnOkClickListener(new SuccessDialog.OnSuccessOkListener() {
            @Override
            public void onOkClick() {
                successDialog.dismiss();
            }
        });
        successDialog.show();
    }

    @Override
    public void showError(ApiError e) {
        // Replacing the code means a manual retry through Register needs the new one, while the
        // dialog's Retry resubmits without checking it.
        showNetworkErrorDialog();
        refreshVerificationCode();
    }

    public final void submitRegistration() {
        // The presenter is created on first use, and again after onDestroyView has cleared it.
        if (registerPresenter == null) {
            registerPresenter = new RegisterPresenter();
            registerPresenter.attachView(this);
        }
        // Only the trimmed email and password go to the presenter.
        registerPresenter.register(etEmail.getText().toString().trim(), etPassWord.getText().toString().trim());
    }

    public final void showNetworkErrorDialog() {
        View view = View.inflate(context, R.layout.activity_exception, null);
        ((TextView) view.findViewById(R.id.solution_exception_tv)).setText(R.string.network_error);
        AlertDialog2.AlertDialogBuilder builder = new AlertDialog2.AlertDialogBuilder(context);
        // Because the dialog cannot be cancelled, the user must choose Cancel or Retry.
        builder.setCancelable(false);
        builder.setTitle(R.string.network_error);
        builder.setView(view);
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(context.getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retry calls submitRegistration directly, which skips the field checks in
                // onViewClick and resends the current email and password.
                dialog.dismiss();
                submitRegistration();
            }
        });
        builder.show();
    }

    public final void setupFocusListeners() {
        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each field is checked when it loses focus, so errors appear as the user moves
                // on, not on every keystroke.
                if (!hasFocus) {
                    validateEmail();
                }
            }
        });
        etPassWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validatePassword();
                }
            }
        });
        etReTryPassWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validateRetypePassword();
                }
            }
        });
        etVerifCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validateVerifCode();
                }
            }
        });
    }

    // Each watcher strips spaces from its field and refreshes the register button state.
    public final void setupTextWatchers() {
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Removes all spaces by splitting on them and joining the pieces: "a b c" becomes
                // "abc". setText runs this watcher again, but the new text has no spaces, so it
                // stops there. The text before i was already free of spaces, so setSelection(i)
                // stays within the shorter text.
                if (charSequence.toString().contains(" ")) {
                    String str = "";
                    String[] split = charSequence.toString().split(" ");
                    for (int i3 = 0; i3 < split.length; i3++) {
                        str = str + split[i3];
                    }
                    etEmail.setText(str);
                    etEmail.setSelection(i);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-evaluates the Register button and the eye icons.
                updateButtonState();
            }
        });

        etPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same space stripping as the email watcher, so a password can never contain a
                // space.
                if (charSequence.toString().contains(" ")) {
                    String str = "";
                    String[] split = charSequence.toString().split(" ");
                    for (int i3 = 0; i3 < split.length; i3++) {
                        str = str + split[i3];
                    }
                    etPassWord.setText(str);
                    etPassWord.setSelection(i);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateButtonState();
            }
        });

        etReTryPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stripping spaces here too keeps the retyped value comparable with the password.
                if (charSequence.toString().contains(" ")) {
                    String str = "";
                    String[] split = charSequence.toString().split(" ");
                    for (int i3 = 0; i3 < split.length; i3++) {
                        str = str + split[i3];
                    }
                    etReTryPassWord.setText(str);
                    etReTryPassWord.setSelection(i);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateButtonState();
            }
        });

        etVerifCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The code field is stripped the same way before validateVerifCode compares it.
                if (charSequence.toString().contains(" ")) {
                    String str = "";
                    String[] split = charSequence.toString().split(" ");
                    for (int i3 = 0; i3 < split.length; i3++) {
                        str = str + split[i3];
                    }
                    etVerifCode.setText(str);
                    etVerifCode.setSelection(i);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateButtonState();
            }
        });
    }

    public final void removeFocusListeners() {
        TextFieldUtils.release(etEmail);

        // Clearing the listeners before unbind stops a late focus change from running a validator
        // on null fields.
        etEmail.setOnFocusChangeListener(null);
        etPassWord.setOnFocusChangeListener(null);
        etReTryPassWord.setOnFocusChangeListener(null);
        etVerifCode.setOnFocusChangeListener(null);
    }

    public final void updateButtonState() {
        if (TextUtils.isEmpty(etPassWord.getText().toString().trim())) {
            // Each show-password icon appears only while its field holds non-blank text.
            ivViewPw.setVisibility(View.GONE);
        } else {
            ivViewPw.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(etReTryPassWord.getText().toString().trim())) {
            ivViewReTryPw.setVisibility(View.GONE);
        } else {
            ivViewReTryPw.setVisibility(View.VISIBLE);
        }
        // Only presence is checked here; format, match and code checks wait for focus loss or the
        // Register click.
        if (!TextUtils.isEmpty(etEmail.getText().toString().trim()) &&
                !TextUtils.isEmpty(etPassWord.getText().toString().trim()) &&
                !TextUtils.isEmpty(etReTryPassWord.getText().toString().trim()) &&
                !TextUtils.isEmpty(etVerifCode.getText().toString().trim()) &&
                cbTerms.isChecked()) {
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setEnabled(false);
        }
    }

    public final void refreshVerificationCode() {
        // Each call replaces the displayed code, so anything typed for the old code no longer
        // matches.
        String emailCode = EmailValidator.generateVerificationCode();
        lidVerificationTextview.setText(emailCode);
    }

    @Override
    public void setupTerms(View view) {
        // The terms string is HTML, and LinkMovementMethod makes its links tappable inside the
        // TextView.
        tvTerms.setText(Html.fromHtml(context.getResources().getString(R.string.lid_create_terms)));
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        // The terms start ticked, so the button can enable as soon as the four fields are filled.
        cbTerms.setChecked(true);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnRegister:
                // Checks run in order and stop at the first failure, so only that field shows an
                // error; a bad email and a bad password flag only the email.
                if (!validateEmail()) return;
                if (!validatePassword()) return;
                if (!validateRetypePassword()) return;
                if (!validateVerifCode()) return;
                submitRegistration();
                break;
            case R.id.ivViewPw:
                togglePasswordVisibility(etPassWord);
                break;
            case R.id.ivViewReTryPw:
                togglePasswordVisibility(etReTryPassWord);
                break;
            case R.id.code:
                refreshVerificationCode();
                break;
            case R.id.iv_back:
                // Hides the keyboard before finishing the host activity.
                KeyboardUtils2.hideSoftInput(etEmail);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleResponse(ApiResponse<Object> response) {
        if (response.isSuccess()) {
            showSuccessDialog();
        } else {
            // Status "0104" is shown inline on the email field; any other failure status is mapped
            // by ErrorCodeMapper and shown in a dialog.
            if ("0104".equals(response.statusCode)) {
                etEmail.setError(getResources().getString(ErrorCodeMapper.getMessageId(response.statusCode)));
            } else {
                showErrorDialog(getResources().getString(ErrorCodeMapper.getMessageId(response.statusCode)));
            }
            // Every failed attempt issues a new code, which must be retyped before the next
            // submit.
            refreshVerificationCode();
        }
    }

    @Override
    public void initListener() {
        addClickListener(ivBack);
        addClickListener(btnRegister);
        addClickListener(code);
        addClickListener(ivViewPw);
        addClickListener(ivViewReTryPw);
        // Ticking or unticking the terms changes whether Register can be enabled.
        cbTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updateButtonState();
            }
        });
        setupFocusListeners();
        setupTextWatchers();
    }

    public final void togglePasswordVisibility(MaterialEditText pwdEditText) {
        // Any input type other than a visible password switches the field to visible.
        if (pwdEditText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            // Hiding again restores the text class with the password variation.
            pwdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            pwdEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        String password = pwdEditText.getText().toString();
        // Keeps the cursor at the end, so typing continues after the existing characters once the
        // input type changes.
        pwdEditText.setSelection(password.length());
    }
}
