/*
 * Wraps a CustomDialog: show builds and opens it with both buttons set to dismiss, and the setters
 * then swap in the caller's listeners.
 */
package com.lenovo.serviceit.support.provider;

import android.content.Context;
import android.view.View;

import com.lenovo.serviceit.R;

import unnamed.CustomDialog;

/**
 * A title, a message and two buttons (confirm on the left, cancel on the right); the listeners
 * decide whether to dismiss.
 */
public class ConfirmDialog {

    public interface OnConfirmListener {
        void onClick(View v);
    }

    public interface OnCancelListener {
        void onClick(View v);
    }

    /**
     * Null until show; each call to show creates a new dialog and replaces this reference.
     */
    public CustomDialog dialog;

    public void show(Context context, String title, String content) {
        dialog = new CustomDialog(context);
        dialog.setTitle(title);
        dialog.setMessageHtml(content == null ? "" : content);
        dialog.buttonLayout.setVisibility(View.VISIBLE);
        dialog.leftButton.setVisibility(View.VISIBLE);
        dialog.leftButton.setText(R.string.ok);
        dialog.leftButton.setOnClickListener(v -> dismiss());
        dialog.rightButton.setVisibility(View.VISIBLE);
        dialog.rightButton.setText(R.string.cancel);
        dialog.rightButton.setOnClickListener(v -> dismiss());
        dialog.show();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        if (dialog != null && listener != null) {
            // Takes effect only after show, since before it there is no dialog. The listener
            // replaces the default dismiss, so it must call dismiss itself to close the dialog. A
            // null listener is ignored.
            dialog.leftButton.setOnClickListener(listener::onClick);
        }
    }

    public void setOnCancelListener(OnCancelListener listener) {
        if (dialog != null && listener != null) {
            dialog.rightButton.setOnClickListener(listener::onClick);
        }
    }

    public void dismiss() {
        // Does nothing if show was never called or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
