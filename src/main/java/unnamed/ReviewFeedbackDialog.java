/*
 * Shows an in-app rating prompt and routes each choice. show() must run first: it stores the
 * source and context, inflates and sizes the dialog, finds the views and wires the listeners, and
 * every handler then uses those fields. "Yes" starts the in-app review. "Not really" reveals a
 * text box whose non-empty content enables submit, and submit sends the text through SignViewModel
 * and shows a spinner that a timer closes. The full-feedback link opens the feedback page. Each
 * click is reported to analytics with its option and the source.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.Timer;
import dagger.hilt.internal.GeneratedComponentManager;

public class ReviewFeedbackDialog {
    /**
     * Null when no prompt is showing; dismissDialog sets it back to null, so a repeated dismiss
     * does nothing.
     */
    public Dialog dialog;

    public Context context;
    /**
     * State of the remind checkbox, toggled by onCheckClick; while true, "Later" stores the
     * feed_back preference.
     */
    public boolean checked = false;
    /**
     * True only while the edit box holds text; onSubmitClick does nothing while it is false.
     */
    public boolean canSubmit = false;
    public TextView yesView;
    public TextView laterView;
    public TextView notReallyView;
    public TextView checkView;
    public TextView rightView;
    public TextView submitView;
    public LinearLayout detailsLayout;
    public EditText editText;
    public TextView longTextView;
    /**
     * Text length before the latest edit, recorded by the watcher in beforeTextChanged.
     */
    public int lastLength;
    /**
     * Current checkbox icon; a new drawable replaces it on each toggle.
     */
    public Drawable checkDrawable;
    /**
     * The spinner shown on submit; cleared to null once dismissed.
     */
    public LoadingSpinnerDialog loadingDialog;
    /**
     * Sent as the "source" parameter with every analytics event.
     */
    public String source;

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Returns early when no spinner is showing or no context has been set. The timer keeps calling
     * it, so runs after the first dismissal stop at the first check.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            return;
        }
        if (context == null) {
            return;
        }
        loadingDialog.dismiss();
        loadingDialog = null;
    }

    /**
     * A null activity leaves all state untouched. The activity must implement
     * GeneratedComponentManager and its component must implement ViewModelEntryPoint, or the casts
     * throw ClassCastException.
     */
    public void show(final Activity activity, String source) {
        if (activity == null) {
            return;
        }
        this.source = source;
        this.context = activity;
        SignViewModel viewModel = ((ViewModelEntryPoint) ((GeneratedComponentManager) activity).generatedComponent()).createSignViewModel();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback_score, null);
        dialog = new Dialog(activity, R.style.custom_dialog);
        // Touches outside the window do not cancel it, so it is closed through its own buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // The width is set before show, from the screen size.
        adjustDialogWidth();
        dialog.show();

        // Views are looked up in the shown dialog. Any id missing from the layout would make the
        // listener calls below throw NullPointerException.
        notReallyView = (TextView) dialog.findViewById(R.id.not_really);
        checkView = (TextView) dialog.findViewById(R.id.dialog_check);
        rightView = (TextView) dialog.findViewById(R.id.dialog_right);
        detailsLayout = (LinearLayout) dialog.findViewById(R.id.lin_details);
        submitView = (TextView) dialog.findViewById(R.id.dialogSubmit);
        laterView = (TextView) dialog.findViewById(R.id.dialogLater);
        editText = (EditText) dialog.findViewById(R.id.dialogEdit);
        longTextView = (TextView) dialog.findViewById(R.id.tv_txtLong);

        laterView.setOnClickListener(this::onLaterClick);
        notReallyView.setOnClickListener(view1 -> onNotReallyClick(activity, view1));
        yesView = (TextView) dialog.findViewById(R.id.dialog_yes);
        yesView.setText(yesView.getText().toString());
        yesView.setOnClickListener(this::onYesClick);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The length before the edit is kept.
                lastLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                // Empty text greys out submit and disables it; any text re-enables it.
                if (TextUtils.isEmpty(editable)) {
                    submitView.setBackgroundResource(R.drawable.bg_button_gray_disabled);
                    submitView.setTextColor(activity.getResources().getColor(R.color.icon_color_grey_light));
                    canSubmit = false;

                } else {
                    submitView.setBackgroundResource(R.drawable.bg_button_primary_pressed);
                    submitView.setTextColor(activity.getResources().getColor(R.color.white));
                    canSubmit = true;
                }

                int sum = s.length();
                // Over 3000 characters the excess is cut. For example, 2990 to 3010 with the cursor
                // at 3010 gives offset 10, so indices 3000 to 3010 are deleted. The delete and
                // setText both run this watcher again, and at 3000 the else branch updates the
                // counter.
                if (sum > 3000) {

                    int del = 3000;
                    int cursorEnd = editText.getSelectionEnd();
                    int cursorStart = cursorEnd;
                    int offset = sum - del;
                    cursorStart -= offset; //削除删除的字数
                    Editable indexStr = s.delete(cursorStart, cursorEnd);
                    editText.setText("" + indexStr);
                } else {

                    // The counter shows the current length through the str_feedback_score format.
                    longTextView.setText(String.format(context.getResources().getString(R.string.str_feedback_score), sum));
                }
            }
        });
        // The view model created at the top of show is captured for submit.
        submitView.setOnClickListener(view1 -> onSubmitClick(viewModel, view1));

        // The dimension is converted to pixels and truncated to int; the checkbox and the right
        // arrow icons share it.
        final int box_size_20 = (int) (activity.getResources().getDimension(R.dimen.box_size_20));
        checkView.setOnClickListener(view1 -> onCheckClick(activity, box_size_20, view1));

        int margin_35 = (int) (activity.getResources().getDimension(R.dimen.margin_size_35));
        Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.icon_face_notreally, null);
        // setCompoundDrawables draws only with bounds already set, so each icon gets explicit
        // square bounds first.
        drawable.setBounds(0, 0, margin_35, margin_35);
        notReallyView.setCompoundDrawables(null, drawable, null, null);

        Drawable faceDrawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.icon_face_yes, null);
        faceDrawable.setBounds(0, 0, margin_35, margin_35);
        yesView.setCompoundDrawables(null, faceDrawable, null, null);

        checkDrawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_checkbox_unchecked, null);
        checkDrawable.setBounds(0, 0, box_size_20, box_size_20);
        checkView.setCompoundDrawables(checkDrawable, null, null, null);

        Drawable drawableRight = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.icon_score_right, null);
        drawableRight.setBounds(0, 0, box_size_20, box_size_20);
        rightView.setCompoundDrawables(null, null, drawableRight, null);
        rightView.setOnClickListener(this::onFullFeedbackClick);
    }


    /**
     * The preference is written only when the remind box is checked; the dialog closes and the
     * click is tracked either way.
     */
    public final void onLaterClick(View v) {
        if (checked) {
            HelpPreferences.putBoolean("feed_back", true);
        }
        dismissDialog();
        trackClick("later");
    }

    /**
     * Keeps the dialog open, reveals the details section and colours the chosen option blue.
     */
    public final void onNotReallyClick(Activity activity, View v) {
        detailsLayout.setVisibility(View.VISIBLE);
        notReallyView.setTextColor(activity.getResources().getColor(R.color.lenovo_primary_blue));
        trackClick("not_really");
    }

    /**
     * context is cast to Activity, which holds because show stores the Activity it receives.
     */
    public final void onYesClick(View v) {
        dismissDialog();
        InAppReviewHelper.startReview((Activity) context);
        trackClick("yes");
    }

    /**
     * Does nothing while the text is empty. The spinner opens, the text is sent and the prompt
     * closes before tracking. The timer first fires after 1 s and then repeats every second, each
     * run calling dismissLoadingDialog. The toast appears right away.
     */
    public final void onSubmitClick(SignViewModel viewModel, View v) {
        if (canSubmit) {
            showLoadingDialog();
            viewModel.requestSign(editText.getText().toString());
            dismissDialog();
            trackClick("submit");
            Timer mTimer = new Timer();
            mTimer.schedule(new DismissLoadingTask(this), 1000, 1000);
            HelpApp.showToast(context, R.string.opinion_feedback);
        }
    }

    /**
     * A toggled icon is a fresh drawable, so it needs bounds again before it is set. The event is
     * "remind" when now checked and "not_remind" otherwise.
     */
    public final void onCheckClick(Activity activity, int boxSize, View v) {
        if (checked) {
            checkDrawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_checkbox_unchecked, null);
            checked = false;
        } else {
            checkDrawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_checkbox_checked, null);
            checked = true;
        }

        checkDrawable.setBounds(0, 0, boxSize, boxSize);
        checkView.setCompoundDrawables(checkDrawable, null, null, null);
        String option = checked ? "remind" : "not_remind";
        trackClick(option);
    }

    /**
     * Closes the prompt, then opens the feedback page.
     */
    public final void onFullFeedbackClick(View v) {
        dismissDialog();
        ServiceNavigator.startNavPage(context, PageType.FEEDBACK, null);
        trackClick("full_feedback_page");
    }

    /**
     * The dialog takes 80% of the shorter screen side. A 1080 by 2340 portrait screen takes the
     * else branch and gets 864 px; in landscape the height is the shorter side and is used
     * instead.
     */
    public final void adjustDialogWidth() {
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        int screenW = displayMetrics.widthPixels;
        int screenH = displayMetrics.heightPixels;
        if (screenH < screenW) {
            lp.width = (int) (display.getHeight() * 0.8);
        } else {
            lp.width = (int) (display.getWidth() * 0.8);
        }
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Creates a spinner only when none is showing, and only once show has set a context.
     */
    public void showLoadingDialog() {
        if(loadingDialog == null || !loadingDialog.isShowing()) {
            if (context == null) {
                return;
            }
            loadingDialog = LoadingSpinnerDialog.showLoading(context);
        }
    }

    /**
     * Every event is named in_app_review_feature and carries the option and the stored source.
     */
    public void trackClick(final String option) {
        HashMap<String, String> params = new HashMap<String, String>() {
            {
                put("option", option);
                put("source", source);
            }
        };
        AnalyticsMonitor.getInstance().uploadClickEvent("in_app_review_feature", params);
    }
}
