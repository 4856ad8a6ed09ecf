package unnamed;

/**
 * A view that a presenter drives: it shows and hides a wait dialog and shows errors.
 */
public interface MvpView {
    void showError(LabelledValue error);

    void showWaitDailog();

    void hideWaitDailog();
}
