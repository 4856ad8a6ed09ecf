/*
 * Builds and shows one app-wide confirmation dialog at a time, and separately fills in a progress
 * dialog that the caller owns. The confirmation dialog, its extra-content container, the caller's
 * extra view and a persistence flag are static fields shared by showDialog, showDialogPersistent
 * and dismissDialog, and all three lock DialogUtil.class. showDialog first dismisses the previous
 * dialog, and only dismissDialog clears the persistence flag.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogUtil {
    /**
     * The dialog most recently built by showDialog; each call replaces it, and dismissDialog
     * leaves the reference non-null.
     */
    public static Dialog dialog;
    public static LinearLayout extraLayout;
    public static View extraView;
    /**
     * Set to true only by showDialogPersistent and reset to false only by dismissDialog;
     * showDialog leaves it unchanged.
     */
    public static boolean persistent;
    public static RelativeLayout tipLayout;

    /**
     * Shows the dialog first and only then replaces its content with the inflated progress layout;
     * setCancelable(false) stops the back key from cancelling it. The message is set only if the
     * layout contains the tips TextView.
     */
    public static void showProgressDialog(Context context, Dialog progressDialog, String message) {
        progressDialog.setCancelable(false);
        progressDialog.show();
        View progressView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(UssUtils.getLsfResourceId(context, "layout", "alert_dialog_doing"), (ViewGroup) null);
        TextView msgView = (TextView) progressView.findViewById(UssUtils.getLsfResourceId(context, "id", "iv_progress_dialog_tips"));
        if (msgView != null) {
            msgView.setText(message);
        }
        progressDialog.setContentView(progressView);
    }

    /**
     * An int of -1 for tips hides both the tip text and its row. The method is static synchronized
     * and also locks DialogUtil.class inside; that is the same monitor, so the nested call from
     * showDialogPersistent re-enters without blocking.
     */
    public static synchronized void showDialog(Context p_Context, String p_htitle, int p_tips, View p_extraViews, int p_okButton, int p_cancelButton, boolean p_cancelable, ActivityCallback p_abtractActivity, boolean isOkNeedFocus) {
        synchronized (DialogUtil.class) {
            // Dismissing the old dialog first keeps a single dialog on screen; if the dismiss
            // throws, the error is logged and the reference is still dropped.
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    AccountSdkLogger.logDebug("DialogUtil", e.toString());
                }
                dialog = null;
            }
            // A view can have only one parent, so an extra view that is still attached is taken
            // out of the previous container before it is added to the new one.
            if (extraLayout != null && p_extraViews != null && p_extraViews.getParent() != null) {
                extraLayout.removeView(p_extraViews);
            }
            extraView = p_extraViews;
            dialog = new Dialog(p_Context, UssUtils.getResourceId(p_Context, "style", "LenovoSDKDialog"));
            dialog.setContentView(UssUtils.getResourceId(p_Context, "layout", "com_lenovo_lsf_dialog_lenovo"));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams windowPara = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            if ("country_select_title".equals(p_htitle)) {
                // Only the country-selection dialog gets a fixed height: 0.775 of the screen
                // height, rounded to the nearest pixel. For example, 1001 px gives 775.775 + 0.5,
                // which truncates to 776.
                windowPara.height = (int) ((p_Context.getResources().getDisplayMetrics().heightPixels * 0.775d) + 0.5d);
            }
            window.setAttributes(windowPara);
            View btnlayout = window.findViewById(UssUtils.getResourceId(p_Context, "id", "lenovodialog_ok_cancel_mid"));
            TextView title = (TextView) window.findViewById(UssUtils.getResourceId(p_Context, "id", "lenovodialog_title"));
            View titleLayout = (RelativeLayout) window.findViewById(UssUtils.getResourceId(p_Context, "id", "lenovodialog_titlelayout"));
            TextView tip = (TextView) window.findViewById(UssUtils.getResourceId(p_Context, "id", "lenovodialog_tip"));
            extraLayout = (LinearLayout) window.findViewById(UssUtils.getResourceId(p_Context, "id", "lenovodialog_extralayout"));
            tipLayout = (RelativeLayout) window.findViewById(UssUtils.getResourceId(p_Context, "id", "lenovodialog_tiplayout"));
            TextView okButton = (TextView) window.findViewById(UssUtils.getResourceId(p_Context, "id", "lenovodialog_ok"));
            TextView cancelButton = (TextView) window.findViewById(UssUtils.getResourceId(p_Context, "id", "lenovodialog_cancel"));
            ColorStateList focusTextColor = p_Context.getResources().getColorStateList(UssUtils.getLsfResourceId(p_Context, "drawable", "dialog_button_text_field_focus_selector"));
            // The focus colour goes on one button only; the other keeps the colour from the
            // layout.
            if (isOkNeedFocus) {
                okButton.setTextColor(focusTextColor);
            } else {
                cancelButton.setTextColor(focusTextColor);
            }
            if (p_htitle != null) {
                // The title argument is a string resource name and is resolved by name. Null hides
                // the whole title bar.
                title.setText(UssUtils.getLsfResourceId(p_Context, "string", p_htitle));
            } else {
                titleLayout.setVisibility(View.GONE);
            }
            if (p_tips != -1) {
                tip.setText(p_tips);
                // This depends on the title being handled just above: when the title bar is gone,
                // the tip row takes a different background resource.
                if (titleLayout.getVisibility() == View.GONE) {
                    tipLayout.setBackgroundResource(UssUtils.getResourceId(p_Context, "drawable", "com_lenovo_lsf_roundconner_white_upper"));
                }
            } else {
                tip.setVisibility(View.GONE);
                tipLayout.setVisibility(View.GONE);
            }
            if (p_extraViews != null) {
                // If adding the extra view throws, the error is only logged and the dialog still
                // opens.
                extraLayout.setVisibility(View.VISIBLE);
                try {
                    extraLayout.addView(p_extraViews);
                } catch (Exception e) {
                    AccountSdkLogger.logDebug("DialogUtil", e.toString());
                }
            }
            // A -1 label hides that button and aligns the button bar to the parent's right edge.
            if (p_okButton != -1) {
                okButton.setText(p_okButton);
                okButton.setOnClickListener(new ClickCallbackListener(p_abtractActivity));
            } else {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) btnlayout.getLayoutParams();
                p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                btnlayout.setLayoutParams(p);
                okButton.setVisibility(View.GONE);
            }
            if (p_cancelButton != -1) {
                // This runs after the focus colour is applied above, so for this title it replaces
                // the cancel button's text colour.
                if ("vb_info_title".equals(p_htitle)) {
                    cancelButton.setTextColor(p_Context.getResources().getColor(UssUtils.getLsfResourceId(p_Context, "color", "next_button")));
                }
                cancelButton.setText(p_cancelButton);
                cancelButton.setOnClickListener(new CloseClickListener(p_abtractActivity));
            } else {
                RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) btnlayout.getLayoutParams();
                p2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                btnlayout.setLayoutParams(p2);
                cancelButton.setVisibility(View.GONE);
            }
            // The cancel listener is attached only when the dialog is cancelable, while the key
            // listener is attached every time.
            dialog.setCancelable(p_cancelable);
            if (p_cancelable) {
                dialog.setOnCancelListener(new CancelListener(p_abtractActivity));
            }
            dialog.setOnKeyListener(new KeyListener(p_abtractActivity));
            try {
                dialog.show();
            } catch (Exception e) {
                AccountSdkLogger.logDebug("DialogUtil", e.toString());
            }
        }
    }

    public static synchronized void showDialogPersistent(Context context, String title, int tips, View extraViews, int okButton, int cancelButton, boolean cancelable, ActivityCallback activity, boolean isOkNeedFocus, boolean isPersistent) {
        synchronized (DialogUtil.class) {
            // A false argument does not clear an earlier true; only dismissDialog resets the flag.
            if (isPersistent) {
                persistent = isPersistent;
            }
            showDialog(context, title, tips, extraViews, okButton, cancelButton, cancelable, activity, isOkNeedFocus);
        }
    }

    public static boolean isPersistent() {
        return persistent;
    }

    public static synchronized void dismissDialog() {
        synchronized (DialogUtil.class) {
            // The flag is cleared first, so the persistent state is reset even when there is no
            // dialog to dismiss.
            persistent = false;
            if (dialog != null) {
                try {
                    dialog.dismiss();
                    // The extra view is detached so the same view can be passed to a later
                    // showDialog.
                    if (extraLayout != null && extraView != null) {
                        extraLayout.removeView(extraView);
                    }
                } catch (Exception e) {
                    AccountSdkLogger.logDebug("DialogUtil", e.toString());
                }
            }
        }
    }
}
