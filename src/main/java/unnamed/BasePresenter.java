package unnamed;

/**
 * A presenter bound to one view between attachView and detachView; results that arrive after
 * detachView find mView null and are dropped.
 */
public abstract class BasePresenter<V extends MvpView> {
    public V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    /** Hides the view's wait dialog and shows the code (as text) and message. */
    public void showError(int code, String msg) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(LabelledValue.of(String.valueOf(code), msg));
        }
    }
}
