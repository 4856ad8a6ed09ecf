package unnamed;

import java.util.Collections;
import java.util.List;

public class RealmPresenter extends BasePresenter<ProductListView> implements Presenter {

    public void fetchProducts(String url, String realm) {
        url = ApiUrls.baseUrl + url;
        Logger.log("Realm = " + realm);
        if (mView != null) {
            ((ProductListView) mView).showWaitDailog();
            ((HttpRequest) HttpManager.createRequest(url)
                    .connectTimeout(30)
                    .readTimeout(30)
                    .writeTimeout(30)
                    .param("realm", realm))
                    .execute(new ResponseCallback<List<CatalogProduct>>() {
                        @Override
                        public void onSuccess(List<CatalogProduct> results) {
                            if (mView != null) {
                                Collections.sort(results, new CatalogProductComparator());
                                ((ProductListView) mView).hideWaitDailog();
                                ((ProductListView) mView).showProducts(results);
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String message) {
                            if (mView != null) {
                                ((ProductListView) mView).hideWaitDailog();
                                LabelledValue lvModel = new LabelledValue();
                                lvModel.setKey(errorCode + "");
                                lvModel.setValue(message);
                                ((ProductListView) mView).showError(lvModel);
                            }
                        }
                    });
        }
    }
}
