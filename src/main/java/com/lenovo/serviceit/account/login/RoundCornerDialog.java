/*
 * A two-button confirmation dialog drawn on a transparent window so that the layout's own shape
 * shows. Callers set title, description and button texts through the setters before show. onCreate
 * then inflates corner_dialog_layout, copies those values into the views once and binds the three
 * buttons to onClick. Confirm and cancel call the matching DialogActionListener method and close
 * the dialog, while the OK button of the alternative notification layout only closes it.
 */
package com.lenovo.serviceit.account.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lenovo.serviceit.R;

/**
 * The dialog implement round corner rectangle dialog
 */
public class RoundCornerDialog extends AlertDialog implements View.OnClickListener {
    public String title;
    public String description;
    public String confirmText;
    public String cancelText;
    /**
     * Must be set before a confirm or cancel click, since onClick calls it directly.
     */
    public DialogActionListener listener;
    /**
     * Public flag with no setter; it must be changed before onCreate to take effect, and false
     * removes the description's space with GONE.
     */
    public boolean showDescription = true;
    public TextView confirmView;
    public TextView cancelView;
    public TextView descriptionView;
    public TextView titleView;
    public LinearLayout notificationLayout;
    public TextView okView;
    public LinearLayout queryLayout;
    /**
     * When true, onCreate hides the confirm and cancel query layout and shows the notification
     * layout, whose only button is tv_OK.
     */
    public boolean showNotificationLayout;

    public RoundCornerDialog(@NonNull Context context) {
        super(context);
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        descriptionView = findViewById(R.id.tv_des);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        okView = findViewById(R.id.tv_OK);
        notificationLayout = findViewById(R.id.notificationLayout);
        queryLayout = findViewById(R.id.queryLayout);

        // Only non-null values replace the layout's text, so an unset field keeps whatever the XML
        // defines; values set after show are never copied.
        if (null != title) {
            titleView.setText(title);
        }
        if (null != description) {
            descriptionView.setText(description);
        }
        if (null != confirmText) {
            confirmView.setText(confirmText);
        }
        if (null != cancelText) {
            cancelView.setText(cancelText);
        }
        if (!showDescription) {
            descriptionView.setVisibility(View.GONE);
        }
        if (showNotificationLayout) {
            notificationLayout.setVisibility(View.VISIBLE);
            queryLayout.setVisibility(View.GONE);
        }
    }

    public final void bindClicks() {
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public void setTitleText(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        // The OK button skips the listener entirely; only confirm and cancel report to it, each
        // before dismissing.
        switch (view.getId()) {
            case R.id.tv_confirm:
                listener.onConfirm();
                dismiss();
                break;
            case R.id.tv_OK:
                dismiss();
                break;
            case R.id.tv_cancel:
                listener.onCancel();
                dismiss();
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.corner_dialog_layout);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside no longer close the dialog; a back-key cancel would still close it without
        // calling onCancel.
        setCanceledOnTouchOutside(false);
        initViews();
        bindClicks();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
    }

    public interface DialogActionListener {
        void onConfirm();

        void onCancel();
    }
}
