/*
 * Callback that receives a survey dialog fragment.
 */
package unnamed;

import com.lenovo.serviceit.support.survey.SurveyDialogFragment;

public interface SurveyDialogCallback {
    void onSurveyDialog(SurveyDialogFragment dialog);
}
