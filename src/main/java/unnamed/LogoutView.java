package unnamed;

/**
 * The sign-out flow as LogoutRequestPresenter sees it.
 */
public interface LogoutView {

    void showWaitDailog();

    void hideWaitDailog();

    void showError(LabelledValue error);

    void onLogoutResult(boolean status, String message);
}
