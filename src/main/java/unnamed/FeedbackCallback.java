package unnamed;

import com.lenovo.serviceit.support.survey.SurveyDialogFragment;

/**
 * Entry point of the fragment component for the survey dialog.
 */
public interface FeedbackCallback {
    void injectSurvey(SurveyDialogFragment fragment);
}
