/*
 * Fetches one solution article by appending the id to ARTICLE_BASE and passes the outcome to the
 * attached view, with the wait dialog shown for the duration of the request. attachView must come
 * first, or fetchDetail does nothing.
 */
package unnamed;

/**
 * Loads one solution article (ARTICLE_BASE + id) for SolutionDetailView. Results are dropped once
 * the view is detached.
 */
public class SolutionDetailPresenter {
    public SolutionDetailView mView;

    public void attachView(SolutionDetailView view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public void fetchDetail(String docId) {
        if (mView == null) {
            return;
        }
        mView.showWaitDailog();
        HttpManager.createRequest(ApiUrls.ARTICLE_BASE + docId).execute(new ResponseCallback<SolutionDetail>() {
            @Override
            public void onSuccess(SolutionDetail data) {
                // The answer can arrive after detachView; the null check discards it then.
                if (mView != null) {
                    mView.hideWaitDailog();
                    mView.showSolutionDetail(data);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideWaitDailog();
                    // The numeric code is turned into text for the error's key.
                    mView.showError(LabelledValue.of(String.valueOf(code), message));
                }
            }
        });
    }
}
