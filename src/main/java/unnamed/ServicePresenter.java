/*
 * Requests the service entries for a country, language and product, and passes the outcome to the
 * attached view. A successful response shows its list. A failed or null response goes to
 * handleErrorInfo, and a transport failure goes to showError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;


/**
 * Loads the service entries that the server lists for a product in a country and language
 * (SUPPORT_LIST) and hands them to the view.
 */
public class ServicePresenter extends RequestPresenter<ServiceView> {

    public void loadServices(String country, String language, String productId) {
        // With no view attached there is nothing to show, so no request is sent.
        if (mView == null) {
            return;
        }
        HttpManager.createRequest(ApiUrls.SUPPORT_LIST).withConfig(AppConfig.getInstance())
                .addParam("country", country)
                .addParam("language", language)
                .addParam("productId", productId)
                .execute(new ResponseCallback<Resource<List<ServiceItem>>>() {
                    @Override
                    public void onSuccess(Resource<List<ServiceItem>> res) {
                        // The view may have detached while the request was in flight, so it is
                        // checked again here.
                        if (mView == null) {
                            return;
                        }
                        if (res != null && res.isSuccess()) {
                            List<ServiceItem> items = res.getRes();
                            // A success without a list shows an empty list instead of passing null
                            // to the view.
                            mView.showServices(items == null ? new ArrayList<ServiceItem>() : items);
                        } else {
                            handleErrorInfo(res == null ? null : res.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        showError(errCode, errMsg);
                    }
                });
    }
}
