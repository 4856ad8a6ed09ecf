/*
 * Chooses a product id, either the current product's top three levels or the device's default id.
 * From it, builds the solution or video list URL, then filters the answer by supported type and
 * diagnosis code before handing it to the view. Server error codes and failures both go through
 * showError.
 */
package unnamed;

import android.text.TextUtils;

import com.lenovo.serviceit.HelpApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the solutions (type 0) or videos (other types) of the current product, the selected one
 * else this device's, keeping only items of the given diagnosis code when one is given.
 */
public class ContentPresenter extends RequestPresenter<ContentView> {

    public void requestContent(final int type, final String diagnoseCode) {
        // Without a view there is nobody to report to, so no request is made.
        if (mView == null) {
            return;
        }
        SavedProduct product = new DeviceInfoProvider(HelpApp.getContext()).getCurrentProduct();
        String productId = product != null ? product.getTopThreeLevelProductId() : DeviceUtils.getDefaultProductId();
        // With neither a saved product nor a default id, the view is told the product was not
        // found and no request is sent.
        if (TextUtils.isEmpty(productId)) {
            mView.showProductNotFound();
            return;
        }
        // For example, type 0 with product id "X" requests SOLUTION_LIST_URL + "X"; any other type
        // uses VIDEO_LIST_URL.
        String url = (type == 0 ? ApiUrls.SOLUTION_LIST_URL : ApiUrls.VIDEO_LIST_URL) + productId;
        HttpManager.createRequest(url).execute(new ResponseCallback<SolutionListResponse>() {
            @Override
            public void onSuccess(SolutionListResponse response) {
                // The view may have detached while the request ran.
                if (mView == null) {
                    return;
                }
                // A null answer or a non-empty errorcode shows error 501, with that errorcode, or
                // empty text when the answer is null.
                if (response == null || !TextUtils.isEmpty(response.errorcode)) {
                    showError(501, response == null ? "" : response.errorcode);
                    return;
                }
                List<Content> list = type == 0 ? response.solutionlist : response.videoslist;
                List<Content> result = new ArrayList<>();
                if (list != null) {
                    for (Content content : list) {
                        // An empty diagnoseCode keeps every supported item; otherwise the item's
                        // diagnosis must contain the code.
                        if (content.isSupportedType() && (TextUtils.isEmpty(diagnoseCode) || content.diagnosis.contains(diagnoseCode))) {
                            result.add(content);
                        }
                    }
                }
                // The view always receives a list, which is empty when the answer had none.
                mView.onDataLoaded(result);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                showError(errCode, errMsg);
            }
        });
    }
}
