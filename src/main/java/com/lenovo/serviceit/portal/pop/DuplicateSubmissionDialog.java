/*
 * Shows a centered modal dialog that asks for an e-mail address, checks it, hands it to a
 * registered listener and records which button was pressed. onCreate inflates the layout, then
 * bindViews wires both buttons and configures the e-mail input, and adjustWidth sizes the window
 * to 80% of the shorter screen side. On the confirm button, onClick validates the input and calls
 * onEmailConfirmed, which notifies the listener and dismisses the dialog before the submit click
 * is tracked.
 */
package com.lenovo.serviceit.portal.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.Map;

import unnamed.FormField;

public class DuplicateSubmissionDialog extends Dialog implements View.OnClickListener {

    /**
     * Assigned only in bindViews, so it stays null until onCreate has run.
     */
    public PopItemText emailInput;
    /**
     * Optional; when null, a confirmed address is dropped and the dialog still closes.
     */
    public EmailConfirmListener emailListener;

    public Context context;
    public String title;
    public String description;

    /**
     * Title and description are only stored here; they reach the views when onCreate calls
     * bindViews.
     */
    public DuplicateSubmissionDialog(@NonNull Context context, int themeResId, String title,
                                     String description) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
        this.description = description;
    }

    public final void bindViews(View root) {
        root.findViewById(R.id.tvYes).setOnClickListener(this);
        root.findViewById(R.id.tvNo).setOnClickListener(this);
        ((TextView) root.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) root.findViewById(R.id.tvDesc)).setText(description);

        String regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";

        FormField field = new FormField();
        field.setFieldName("vendorName");
        field.setType("text");
        field.setLabel("E-mail address");

        // The required flag and pattern travel with the field definition, while onClick runs its
        // own empty and pattern checks with the same expression.
        field.setRequired(true);
        field.setFieldPattern(regex);
        emailInput = root.findViewById(R.id.pitEmail);
        emailInput.setField(field);
        emailInput.setPopItems(new HashMap<>());
    }

    /**
     * The listener runs before dismiss, so it receives the address while the dialog is still
     * showing.
     */
    public final void onEmailConfirmed(String email) {
        if (emailListener != null) {
            emailListener.onConfirm(email);
        }
        dismiss();
    }

    public void setEmailListener(EmailConfirmListener emailListener) {
        this.emailListener = emailListener;
    }

    public final void adjustWidth() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a 2400x1080 landscape screen takes the height branch, giving a width of
        // (int)(1080 * 0.8) = 864 pixels.
        if (dm.heightPixels < dm.widthPixels) {
            //横过来显示高
            params.width = (int) (display.getHeight() * 0.8);
        } else {
            //竖过来显示高
            params.width = (int) (display.getWidth() * 0.8);
        }
        getWindow().setAttributes(params);
    }

    /**
     * Every click is sent under the same event name, and only the option value tells cancel apart
     * from submit.
     */
    public final void trackClick(boolean isCancel) {
        Map<String, String> extras = new HashMap<>();
        String option;
        if (isCancel) {
            option = "append_email_cancel";
        } else {
            option = "append_email_submit";
        }
        extras.put("source", "PopFragmentInit");
        extras.put("option", option);
        AnalyticsMonitor.getInstance().uploadClickEvent("append_email_click", extras);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through without effect.
        switch (v.getId()) {
            case R.id.tvNo:
                dismiss();
                trackClick(true);
                break;

            case R.id.tvYes:
                String email = emailInput.getDisplayField().getValue();

                // A null or empty value shows the required-field toast and returns, leaving the
                // dialog open and sending no click event.
                if (TextUtils.isEmpty(email)) {
                    HelpApp.showToast(context, R.string.this_field_is_required);
                    return;
                }
                if (!email.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
                    HelpApp.showToast(context, R.string.invalid_email_address);
                    return;
                }

                // The submit click is recorded only after the address passes both checks and the
                // dialog has been dismissed.
                onEmailConfirmed(email);
                trackClick(false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pop_duplicate_submission,
                null);
        setContentView(view);
        // Only outside touches are blocked; the back key is left to Dialog's cancelable setting.
        setCanceledOnTouchOutside(false);
        // bindViews needs the inflated view, and adjustWidth comes after setContentView so the
        // window attributes it changes belong to the shown content.
        bindViews(view);
        adjustWidth();
    }

    public interface EmailConfirmListener {
        void onConfirm(String email);
    }
}
