/*
 * Collects an email address and a locally generated verification code, checks both, and asks a
 * presenter to send a password-reset request for the email. The code shown in
 * lidVerificationTextview is generated in initData and regenerated when the user taps the code
 * area and after every failed response; the reset is sent only if the typed code equals the shown
 * one. Butter Knife binds the views in onCreateView and unbinds them in onDestroyView. The
 * presenter is created on the first send and detached on destroy. Its results come back through
 * onResetResponse and showError, and success ends the flow by finishing the host activity.
 */
package com.lenovo.serviceit.ui.myaccount.register;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

import unnamed.AlertDialog2;
import unnamed.ApiError;
import unnamed.ApiResponse;
import unnamed.EmailValidator;
import unnamed.ErrorCodeMapper;
import unnamed.ErrorMessageUtils;
import unnamed.ResetPasswordPresenter;
import unnamed.ResetPasswordView;
import unnamed.SuccessDialog;

/**
 * description: Reset password request
 */
public class ResetPasswordFragment extends HelpMvpBaseFragment implements ResetPasswordView {

    /**
     * These view fields are filled by ResetPasswordFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView and set to null by unbind, so they hold views only between onCreateView and
     * onDestroyView.
     */
    @BindView(R.id.etEmail)
    public MaterialEditText etEmail;

    @BindView(R.id.etVerifCode)
    public MaterialEditText etVerifCode;

    @BindView(R.id.btnReset)
    public Button btnReset;

    @BindView(R.id.lid_verification_textview)
    public TextView lidVerificationTextview;

    @BindView(R.id.user_refresh_code)
    public ImageView userRefreshCode;

    @BindView(R.id.code)
    public LinearLayout code;
    /**
     * Returned by ButterKnife.bind and released last in onDestroyView, after the listeners are
     * cleared and super has run.
     */
    public Unbinder unbinder;

    /**
     * Created on the first sendResetRequest and detached and cleared in onDestroyView, so a
     * recreated view gets a fresh presenter on its next send.
     */
    public ResetPasswordPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public void initViews(View rootView) {

    }

    @Override
    public void initListener() {
        // onViewClick handles both of these ids: btnReset sends the request and code regenerates
        // the verification code.
        setClickListener(btnReset);
        setClickListener(code);

        addTextWatchers();

        // Validation runs when a field loses focus, so its error appears when the user leaves the
        // field rather than on every keystroke.
        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    validateEmail();
                }
            }
        });

        etVerifCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    validateVerifCode();
                }
            }
        });

        // Sets the button's starting state before any text change has fired the watchers.
        updateButtonState();
    }

    @Override
    public void initData() {
        // A code must be on screen before the user can type one that matches it.
        refreshVerificationCode();
    }

    /**
     * Puts the message into the shared exception layout; the dialog can be cancelled, and OK only
     * dismisses it.
     */
    public final void showErrorDialog(String message) {
        final View errorView = View.inflate(getActivity(), R.layout.activity_exception,
                null);
        TextView tv = (TextView) errorView.findViewById(R.id.solution_exception_tv);
        tv.setText(message);
        AlertDialog2.AlertDialogBuilder builder = new AlertDialog2.AlertDialogBuilder(getActivity());
        builder.setCancelable(true);
        builder.setView(errorView);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    public void updateButtonState() {
        String email = etEmail.getText().toString().trim();
        String verificationCode = etVerifCode.getText().toString().trim();
        boolean enabled = !(TextUtils.isEmpty(email) || TextUtils.isEmpty(verificationCode));
        btnReset.setEnabled(enabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view that super has just inflated from getLayoutId.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed while the fields still hold views, before unbind sets them to
        // null.
        etEmail.setOnFocusChangeListener(null);
        etVerifCode.setOnFocusChangeListener(null);

        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Returns at the first failed check, empty before format, and puts the matching message on the
     * email field. For example, "  " trims to empty and gets the empty-email error, while a
     * non-empty value that EmailValidator rejects gets the invalid-email error.
     */
    public final boolean validateEmail() {
        if ("".equals(etEmail.getText().toString().trim())) {
            etEmail.setError(getString(R.string.lid_login_email_empty));
            return false;
        }

        if (!EmailValidator.isValidEmail(etEmail.getText().toString().trim())) {
            etEmail.setError(getString(R.string.lid_login_email_invalid));
            return false;
        }

        return true;
    }

    /**
     * The trimmed input must equal the trimmed displayed code exactly, using case-sensitive
     * String.equals; on a mismatch the error is set on the code field.
     */
    public boolean validateVerifCode() {
        String verificationStr = etVerifCode.getText().toString().trim();
        if (!verificationStr.equals(lidVerificationTextview.getText().toString().trim())) {
            etVerifCode.setError(getString(R.string.lid_create_verification_error));
            return false;
        }
        return true;
    }

    /**
     * Both watchers remove spaces as the user types and recompute the button state after each
     * edit.
     */
    public void addTextWatchers() {
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strip any spaces from the input
                if (s.toString().contains(" ")) {
                    // Splits on spaces and joins the pieces, so "a b@c" becomes "ab@c". The
                    // setText below fires this watcher again, but the new text has no space, so
                    // this branch does not run twice.
                    String[] str = s.toString().split(" ");
                    String str2 = "";
                    for (int i = 0; i < str.length; i++) {
                        str2 += str[i];
                    }
                    etEmail.setText(str2);
                    // Puts the caret at the offset where the edit began.
                    etEmail.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs after the programmatic setText that strips spaces, so the button
                // reflects the cleaned text.
                updateButtonState();
            }
        });

        etVerifCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strip any spaces from the input
                if (s.toString().contains(" ")) {
                    // Same space removal as for the email field; the re-entrant call finds no
                    // space and stops.
                    String[] str = s.toString().split(" ");
                    String str2 = "";
                    for (int i = 0; i < str.length; i++) {
                        str2 += str[i];
                    }
                    etVerifCode.setText(str2);
                    etVerifCode.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the button in step with the code field.
                updateButtonState();
            }
        });
    }

    /**
     * Shows the trimmed email that the reset was sent for; OK dismisses the dialog and finishes
     * the host activity.
     */
    public final void showSuccessDialog() {
        final SuccessDialog successDialog = new SuccessDialog(getActivity());
        successDialog.setEmail(etEmail.getText().toString().trim());
        successDialog.setOnOkClickListener(new SuccessDialog.OnOkClickListener() {
            @Override
            public void onOkClick() {
                successDialog.dismiss();
                getActivity().finish();
            }
        });
        successDialog.show();
    }

    @Override
    public void showError(ApiError apiError) {
        // Code "1000" opens the retry dialog with the network_error text; any other code shows the
        // error's own message.
        if (apiError.getCode().equals("1000")) {
            showRetryDialog(R.string.network_error);
        } else {
            showErrorDialog(apiError.getMessage());
            // A fresh code is generated after a server error, so the code typed before no longer
            // matches. A network error keeps it, so that the retry can send it again.
            refreshVerificationCode();
        }
    }

    /**
     * The presenter is created and attached once, then reused for later sends, including retries.
     */
    public final void sendResetRequest() {
        if (presenter == null) {
            presenter = new ResetPasswordPresenter();
            presenter.attachView(this);
        }

        String username = etEmail.getText().toString();
        presenter.requestReset(username);
    }

    /**
     * Refresh the verify code for the user
     */
    public final void refreshVerificationCode() {
        // Replaces the displayed code, so any code typed earlier stops matching until the user
        // types the new one.
        lidVerificationTextview.setText(EmailValidator.generateVerificationCode());
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnReset:
                // Reset password
                if (validateEmail() && validateVerifCode()) {
                    sendResetRequest();
                }
                break;
            case R.id.code:
                refreshVerificationCode();
                break;
        }
    }

    @Override
    public void onResetResponse(ApiResponse<Object> apiResponse) {
        if (apiResponse.isSuccess()) {
            showSuccessDialog();
        } else {
            // Status "0100" shows its message inline on the email field; any other failure status
            // is mapped through ErrorCodeMapper to a string resource and shown in a dialog.
            if ("0100".equals(apiResponse.statusCode)) {
                etEmail.setError(ErrorMessageUtils.getErrorMessage(getActivity(),apiResponse.statusCode+""));
            } else {
                showErrorDialog(getResources().getString(ErrorCodeMapper.getStringResId(apiResponse.statusCode)));
            }
            // The code is regenerated after every failed response, as after a server error in
            // showError.
            refreshVerificationCode();
        }
    }

    /**
     * Not cancelable, so the user must choose Cancel or Retry; the title resource is used both as
     * the dialog title and as its body text. Retry runs both validations again and resends with
     * the same presenter.
     */
    public final void showRetryDialog(int title) {
        View errorView = View.inflate(activity, R.layout.activity_exception,
                null);
        TextView tv = (TextView) errorView.findViewById(R.id.solution_exception_tv);
        tv.setText(activity.getString(title));
        AlertDialog2.AlertDialogBuilder builder = new AlertDialog2.AlertDialogBuilder(activity);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setView(errorView);
        builder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setPositiveButton(activity.getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (ResetPasswordFragment.this.validateEmail() && ResetPasswordFragment.this.validateVerifCode()) {
                    ResetPasswordFragment.this.sendResetRequest();
                }
            }
        });
        builder.show();
    }

    /**
     * Enables the base fragment's loading dialog.
     */
    @Override
    public boolean isLoadingDialogEnabled() {
        return true;
    }


}
