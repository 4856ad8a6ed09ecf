/*
 * Shows a yes/no helpfulness panel for one content item, sends the answer through a
 * HelpFeedbackPresenter, and keeps the user's progress in an EditResult that the caller can hand
 * back when the view is rebound. initViews inflates the layout and routes clicks to onClick: Yes
 * submits at once, while No opens a comment box and waits for the submit button. Yes and submit
 * both slide the panel away through hideFeedback, which marks the EditResult finished when the
 * animation ends, so a later bindFeedback keeps the panel hidden. After a No, a dialog offering
 * the contact page follows.
 */
package com.lenovo.serviceit.support.feedback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.Map;

import unnamed.Content;
import unnamed.CustomDialog;
import unnamed.EditResult;
import unnamed.FeedbackMvpView;
import unnamed.HelpFeedbackPresenter;
import unnamed.KeyboardUtil;
import unnamed.LabelledValue;
import unnamed.SimplePageType;
import unnamed.ReviewFeedbackDialog;
import unnamed.ServiceNavigator;
import unnamed.SharedPrefs;

public class FeedbackView extends RelativeLayout implements FeedbackMvpView, View.OnClickListener {
    /**
     * Each answer control works once per binding: onClick clears its flag after use. Only
     * resetState sets all three flags again; bindFeedback also re-enables Yes and submit when
     * restoring a No.
     */
    public boolean yesEnabled = true;
    public boolean noEnabled = true;
    public boolean submitEnabled = true;
    public EditText commentInput;
    public TextView feedbackButton;
    public CustomDialog commentDialog;
    public ImageView noIcon;
    public ImageView yesIcon;
    /**
     * Holds "YES", "NO", or null after resetState. It is passed to the presenter as the answer and
     * checked by showCommentDialog.
     */
    public String selectedOption;
    public HelpFeedbackPresenter presenter;

    public LinearLayout contentView;

    /**
     * Each constructor assigns this after initViews, which uses its own parameter instead. The
     * field serves the dialog, the inflater and navigation.
     */
    public Context context;

    public Content feedbackItem;
    /**
     * Shared with the caller through bindFeedback and getState: clickNo marks a No or typed text,
     * editContent holds the comment, and finished marks the panel dismissed.
     */
    public EditResult state = new EditResult();

    public FeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
        this.context = context;
    }

    public FeedbackView(Context context) {
        super(context, null);
        initViews(context);
        this.context = context;
    }

    public FeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        this.context = context;
    }

    /**
     * Binds with a new EditResult, so no progress saved from an earlier binding is restored.
     */
    public void setContent(Content mItem) {
        bindFeedback(mItem, new EditResult());
    }

    /**
     * A finished result hides the whole view. Otherwise the panel is shown again, with any running
     * slide-out cleared, and is either reset or put back into the No state with the saved comment.
     * Because state is replaced here, a hide animation started earlier still marks the old
     * EditResult finished.
     */
    public void bindFeedback(@NonNull Content item, @NonNull EditResult result) {
        feedbackItem = item;
        state = result;
        if (state.finished) {
            this.setVisibility(View.GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
            View feedbackChild = findViewById(R.id.feedback);
            feedbackChild.clearAnimation();
            feedbackChild.setVisibility(VISIBLE);
        }
        if (!result.clickNo) {
            resetState();
        } else {
            yesEnabled = true;
            submitEnabled = true;
            // setText fires the text watcher, which writes editContent and clickNo into the new
            // state again.
            selectNo();
            commentInput.setText(result.editContent);
        }
    }

    public final void hideFeedback() {
        // Slides the feedback block down by one parent height over 1000 ms, accelerating, and sets
        // it to GONE only when the animation ends.
        final View feedbackView = findViewById(R.id.feedback);
        // Captured now so that the EditResult current when hiding began is the one marked
        // finished, even if bindFeedback swaps state before the animation ends.
        final EditResult hidingState = state;
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1);
        animation.setDuration(1000);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                feedbackView.setVisibility(GONE);
                hidingState.finished = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        feedbackView.startAnimation(animation);
        // Runs straight away rather than after the animation, and shows nothing unless the answer
        // was No.
        showCommentDialog();
    }

    // After a "NO" answer, offers to go to the contact page.
    public final void showCommentDialog() {
        if (selectedOption.equals("NO")) {
            commentDialog = new CustomDialog(context);
            // Back presses and outside touches cannot close the dialog; it closes through its two
            // buttons, or through resetState or cleanup.
            commentDialog.setCancelable(false);

            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.view_feedback_comment, null);
            TextView yes = layout.findViewById(R.id.enter_chat_yes);
            TextView no = layout.findViewById(R.id.enter_chat_no);
            yes.setOnClickListener(this::onContactUs);
            no.setOnClickListener(this::onCancel);
            commentDialog.setCustomView(layout);
            commentDialog.show();
        }
    }

    /**
     * Logs a contact_us click and opens the contact page, both tagged with the content item's type
     * as source, then closes the dialog.
     */
    public final void onContactUs(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("source", feedbackItem.type);
        AnalyticsMonitor.getInstance().uploadClickEvent("contact_us", params);
        Bundle bundle = new Bundle();
        bundle.putString("source", feedbackItem.type);
        ServiceNavigator.startSimplePageWithArgs(context, SimplePageType.CONTACT_US, bundle);
        commentDialog.dismiss();
    }

    public final void onCancel(View view) {
        commentDialog.dismiss();
    }

    public final void submitFeedback() {
        // An empty or whitespace-only comment is sent as "N/A"; any other comment is sent trimmed.
        String comment = TextUtils.isEmpty(commentInput.getText().toString().trim()) ? "N/A" :
                commentInput.getText().toString().trim();
        HelpApp.showToast(getContext(), R.string.opinion_feedback);
        // The presenter is created lazily and attached to this view, so it is rebuilt after
        // cleanup has dropped it.
        if (presenter == null) {
            presenter = new HelpFeedbackPresenter();
            presenter.attachView(this);
        }
        // With no bound item nothing is sent, although the toast above has already appeared.
        if (feedbackItem != null) {
            presenter.submitFeedback(feedbackItem.type, feedbackItem.docId, selectedOption,
                    comment);
        }
    }

    /**
     * Sends the same data as submitFeedback but shows no toast; the Yes path uses it while the
     * comment box is hidden.
     */
    public final void submitFeedbackSilently() {
        String comment = TextUtils.isEmpty(commentInput.getText().toString().trim()) ? "N/A" :
                commentInput.getText().toString().trim();
        if (presenter == null) {
            presenter = new HelpFeedbackPresenter();
            presenter.attachView(this);
        }
        if (feedbackItem != null) {
            presenter.submitFeedback(feedbackItem.type, feedbackItem.docId, selectedOption,
                    comment);
        }
    }

    /**
     * Detaches and drops the presenter and closes the contact dialog if it is showing. The view
     * stays usable, because the next submit creates a new presenter.
     */
    public void cleanup() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_button:
                // Sends the answer, starts the slide-out and any contact dialog, drops focus and
                // the keyboard, logs the click, then blocks repeat submits.
                if (submitEnabled) {
                    submitFeedback();
                    hideFeedback();
                    commentInput.clearFocus();
                    KeyboardUtil.hideKeyboard(commentInput);
                    trackOptionClick("submit");
                    submitEnabled = false;
                }
                break;
            case R.id.yes_dev:
                if (yesEnabled) {
                    // The review dialog opens only while SharedPrefs.getBoolean2 returns false for
                    // feed_back.
                    if (!SharedPrefs.getBoolean2("feed_back")) {
                        new ReviewFeedbackDialog().show(HelpApp.getActivity(context), "solution");
                    }
                    feedbackButton.setEnabled(true);
                    selectedOption = "YES";
                    yesIcon.setImageResource(R.drawable.ic_yes);
                    noIcon.setImageResource(R.drawable.ic_no_click);
                    commentInput.setHint("");
                    hideCommentInput();
                    hideFeedback();
                    // A Yes answer is sent without waiting for the submit button.
                    submitFeedbackSilently();
                    trackOptionClick("yes");
                    yesEnabled = false;
                }
                break;
            case R.id.no_dev:
                if (noEnabled) {
                    selectNo();
                    // Typing in the comment box also sets clickNo, through the text watcher.
                    this.state.clickNo = true;
                }
                break;
            default:
        }
    }

    /**
     * Logs a solution_feedback event whose option value is yes, no or submit.
     */
    private void trackOptionClick(String option) {
        HashMap<String, String> map = new HashMap<String, String>() {
            {
                put("option", option);
            }
        };
        AnalyticsMonitor.getInstance().uploadClickEvent("solution_feedback", map);
    }

    /**
     * Used both by the No click and by bindFeedback when restoring a No. Each call logs a no event
     * and opens the comment box with the keyboard.
     */
    public final void selectNo() {
        feedbackButton.setEnabled(true);
        selectedOption = "NO";
        yesIcon.setImageResource(R.drawable.ic_yes_no_click);
        noIcon.setImageResource(R.drawable.ic_no);
        commentInput.setHint(R.string.feedback_comment_hint);
        showCommentInput();
        trackOptionClick("no");
        noEnabled = false;
    }

    /**
     * Returns the panel to unanswered: closes the dialog, re-enables all three controls, and keeps
     * submit disabled until an answer is chosen. It also empties and hides the comment box.
     */
    public final void resetState() {
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }
        yesEnabled = true;
        noEnabled = true;
        submitEnabled = true;
        selectedOption = null;
        feedbackButton.setEnabled(false);
        commentInput.getText().clear();
        // Set after the text is cleared, because clearing can fire the text watcher, which sets
        // clickNo to true.
        state.clickNo = false;
        hideCommentInput();
        yesIcon.setImageResource(R.drawable.ic_yes_no_click);
        noIcon.setImageResource(R.drawable.ic_no_click);
    }

    public final void showCommentInput() {
        if (contentView.getVisibility() != VISIBLE) {
            contentView.setVisibility(VISIBLE);
        }
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();
        KeyboardUtil.showKeyboard(commentInput);
    }

    public final void hideCommentInput() {
        if (contentView.getVisibility() != GONE) {
            contentView.setVisibility(GONE);
        }
        commentInput.clearFocus();
        KeyboardUtil.hideKeyboard(commentInput);
    }

    /**
     * Static accessor used by the anonymous text watcher.
     */
    public static EditResult getState(FeedbackView view) {
        return view.state;
    }

    public final void initViews(Context context) {
        View feedback =
                LayoutInflater.from(context).inflate(R.layout.view_feedback, this, true);
        yesIcon = feedback.findViewById(R.id.yes_icon);
        noIcon = feedback.findViewById(R.id.no_icon);
        feedbackButton = feedback.findViewById(R.id.feedback_button);
        commentInput = findViewById(R.id.comment);
        contentView = findViewById(R.id.ll_content_view);
        View yesItem = findViewById(R.id.yes_dev);
        View noItem = findViewById(R.id.no_dev);
        yesItem.setOnClickListener(this);
        noItem.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        // Lets the comment box keep its own drags inside a scrolling parent.
        commentInput.setOnTouchListener((v, event) -> requestParentNoIntercept(v, event));
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is copied into state. Any edit, including setText or clear, marks the
                // state as a No in progress.
                FeedbackView.getState(FeedbackView.this).editContent = s.toString();
                FeedbackView.getState(FeedbackView.this).clickNo = true;
            }
        });
    }

    /**
     * Asks the parent chain not to intercept touches for the rest of the gesture, and lifts the
     * request on ACTION_UP. Returning false leaves the EditText's own touch handling in place.
     */
    public static boolean requestParentNoIntercept(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * Presenter callbacks that this view ignores.
     */
    @Override
    public void showWaitDailog() {
        // no ops
    }

    @Override
    public void hideWaitDailog() {
        // no ops
    }

    @Override
    public void showError(LabelledValue err) {
        // no ops
    }
}
