package unnamed;

/**
 * A presenter of requests whose server errors come as ErrorInfo.
 */
public abstract class RequestPresenter<V extends MvpView> extends BasePresenter<V> {

    /** Hides the wait dialog and shows the error's code and message. */
    public void handleErrorInfo(ErrorInfo errorInfo) {
        if (errorInfo == null) {
            showError(0, "");
        } else {
            showError(errorInfo.getCode(), errorInfo.getMsg());
        }
    }
}
