/*
 * Presenter for one help document. loadDetail shows the wait dialog and requests the document.
 * When the answer comes, it hides the dialog and hands the parsed document or the error to the
 * attached view.
 */
package unnamed;

/**
 * Loads one help document (ARTICLE_BASE + id) for HelpfulDetailView. Results are dropped once the
 * view is detached.
 */
public class HelpfulDetailPresenter {
    public HelpfulDetailView mView;

    public void attachView(HelpfulDetailView view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public void loadDetail(String docId) {
        // Without a view, no request is sent and no dialog is shown.
        if (mView == null) {
            return;
        }
        mView.showWaitDailog();
        HttpManager.createRequest(ApiUrls.ARTICLE_BASE + docId).execute(new ResponseCallback<HelpfulDetail>() {
            @Override
            public void onSuccess(HelpfulDetail data) {
                // The answer may arrive after detachView, when there is no view left to show it
                // in.
                if (mView != null) {
                    mView.hideWaitDailog();
                    mView.onDetailLoaded(data);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideWaitDailog();
                    mView.showError(LabelledValue.of(String.valueOf(code), message));
                }
            }
        });
    }
}
