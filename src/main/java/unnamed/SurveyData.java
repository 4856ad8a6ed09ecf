package unnamed;

/**
 * Callbacks of the survey steps to the dialog that hosts them.
 */
public interface SurveyData {
    void goNext();

    void goBack();

    void onDismiss();

    void onSubmitStarted();

    void onSubmitFinished();
}
