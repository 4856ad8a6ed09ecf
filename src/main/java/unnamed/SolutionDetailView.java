package unnamed;

/**
 * View of SolutionDetailPresenter.
 */
public interface SolutionDetailView {
    void showWaitDailog();

    void hideWaitDailog();

    /** key is the error code as text, value the message. */
    void showError(LabelledValue error);

    void showSolutionDetail(SolutionDetail detail);
}
