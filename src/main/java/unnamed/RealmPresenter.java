/*
 * Fetches the catalog products under a parent for one realm and hands them to the attached view,
 * sorted, with a wait dialog shown while the request runs. Each callback checks mView again
 * because the view may be gone by the time the response arrives. Failures reach the view as a pair
 * of error code and message.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class RealmPresenter extends BasePresenter<CatalogChildView> implements Presenter<CatalogChildView> {

    /**
     * The catalog nodes under parentId (the top level when it is empty), narrowed to the realm.
     */
    public void getCatalogChild(String parentId, String realm) {
        String url = ApiUrls.baseUrl + ApiUrls.PRODUCTS_URL;
        Logger.log("Realm = " + realm);
        // No request is made when no view is attached.
        if (mView != null) {
            mView.showWaitDailog();
            // The same value, 30, is used for the connect, read and write timeouts.
            HttpRequest request = ((HttpRequest) HttpManager.createRequest(url)
                    .connectTimeout(30)
                    .readTimeout(30)
                    .writeTimeout(30)
                    .param("realm", realm));
            // parentId is sent only when non-empty, so an empty one asks for the top level.
            if (!android.text.TextUtils.isEmpty(parentId)) {
                request.param("parentId", parentId);
            }
            request
                    .execute(new ResponseCallback<List<CatalogProduct>>() {
                        @Override
                        public void onSuccess(List<CatalogProduct> results) {
                            if (mView != null) {
                                if (results != null) {
                                    // Sorted in place by CatalogProductComparator; a null list
                                    // goes to the view unsorted.
                                    Collections.sort(results, new CatalogProductComparator());
                                }
                                mView.hideWaitDailog();
                                mView.showUserProducts(results);
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String message) {
                            if (mView != null) {
                                mView.hideWaitDailog();
                                LabelledValue lvModel = new LabelledValue();
                                // The numeric error code becomes the key as a string, for example
                                // 404 becomes "404".
                                lvModel.setKey(errorCode + "");
                                lvModel.setValue(message);
                                mView.showError(lvModel);
                            }
                        }
                    });
        }
    }
}
