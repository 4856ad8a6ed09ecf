package unnamed;

/**
 * View of HelpfulDetailPresenter.
 */
public interface HelpfulDetailView {
    void showWaitDailog();

    void hideWaitDailog();

    /** key is the error code as text, value the message. */
    void showError(LabelledValue error);

    /** null when the answer had no document. */
    void onDetailLoaded(HelpfulDetail detail);
}
