/*
 * Builds a floating, draggable survey button. The constructor inflates the button layout into the
 * inherited DragViewLayout, and a click on its text view opens SurveyDialogFragment on the hosting
 * FragmentActivity and then logs a float_survey analytics click naming that activity.
 */
package com.lenovo.serviceit.support.survey.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.support.survey.SurveyDialogFragment;

import java.util.HashMap;

/**
 * A draggable floating view; clicking it shows the survey dialog
 * and reports the click to analytics (event float_survey).
 */
public class SurveyEndpoint extends DragViewLayout {
    public SurveyEndpoint(Context context) {
        super(context);
        this.setClickable(true);
        // Inflated with no parent, so the layout gets attached by the addView call below with
        // wrap-content sizes.
        View view = inflate(context, R.layout.view_survery_endpoint, null);
        view.findViewById(R.id.tvSurveyEndpoint).setOnClickListener(v -> {
            onSurveyClicked(context, v);
        });
        this.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public final void onSurveyClicked(Context context, View v) {
        Activity activity = HelpApp.findActivity(context);
        // Contexts that do not resolve to a FragmentActivity, null included, fail this check, and
        // the click then shows nothing and logs nothing.
        if (activity instanceof FragmentActivity) {
            FragmentActivity faa = (FragmentActivity) activity;
            SurveyDialogFragment dialogFragment = new SurveyDialogFragment();
            dialogFragment.show(faa.getSupportFragmentManager(), "SurveyDialogFragment");
            trackSurveyClick(activity.getClass().getSimpleName());
        }
    }

    /**
     * float_survey
     *
     * @param source simple class name of the activity the survey was opened from
     */
    public final void trackSurveyClick(String source) {
        if (!TextUtils.isEmpty(source)) {
            // Double-brace initialization: an anonymous HashMap subclass whose initializer puts
            // the single source entry.
            HashMap<String, String> param = new HashMap<String, String>() {{
                put("source", source);
            }};
            AnalyticsMonitor.getInstance().uploadClickEvent("float_survey", param);
        }
    }
}
