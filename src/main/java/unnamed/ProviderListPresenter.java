/*
 * Fetches service providers for a product, brand, distance and coordinates and shows them in the
 * attached view. loadProviders checks for a view and for coordinates, shows a wait dialog, signs
 * the four parameters into a sign header and sends the request. Success shows the list; transport
 * failure goes through showLoadError.
 */
package unnamed;

import android.text.TextUtils;

import com.lenovo.serviceit.support.provider.ProviderItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProviderListPresenter extends RequestPresenter<ProviderListView> implements ProviderListContract {


    @Override
    public void loadProviders(String product, String brand, String distance, String coordinates) {
        // With no view attached, nothing is requested at all.
        if (null != mView) {
            if (TextUtils.isEmpty(coordinates)) {
                // Empty or null coordinates fail fast with code 0 before any dialog is shown or
                // request is made.
                showLoadError(0, "location info invalidate");
                return;
            }
            mView.showWaitDailog();
            Map<String, Object> params = new HashMap<>();
            params.put("product", product);
            params.put("brand", brand);
            params.put("distance", distance);
            params.put("coordinates", coordinates);
            RequestCall requestCall = HttpManager.createRequest(ApiUrls.PROVIDER_LIST)
                .baseUrl(AppConfig.providerBaseUrl());
            requestCall.header("sign", CryptoUtils.sign(params))
                    .execute(new ResponseCallback<Resource<List<ProviderItem>>>() {
                        @Override
                        public void onSuccess(Resource<List<ProviderItem>> result) {
                            if (!result.isSuccess()) {
                                ErrorInfo errorInfo = result.getErrorInfo();
                                // A response that arrives but reports failure goes to the
                                // inherited handleErrorInfo, and this branch does not hide the
                                // wait dialog itself.
                                handleErrorInfo(errorInfo);
                                return;
                            }
                            // The view may have detached while the request was running, so it is
                            // checked again.
                            if (mView != null) {
                                mView.hideWaitDailog();
                                mView.showProviders(result);
                            }
                        }

                        @Override
                        public void onFail(int error, String msg) {
                            showLoadError(error, msg);
                        }
                    });

        }
    }

    /**
     * Hides the wait dialog and shows the error as a LabelledValue whose key is the code as text;
     * for example, error 404 gives the key "404". Does nothing when no view is attached.
     */
    public final void showLoadError(int error, String msg) {
        if (mView != null) {
            mView.hideWaitDailog();
            LabelledValue labelledValue = new LabelledValue();
            labelledValue.setKey(error + "");
            labelledValue.setValue(msg);
            mView.showError(labelledValue);
        }
    }
}
