/*
 * Loads the goods for a picked code from SHOP_GOODS and hands them to the attached view.
 * onTextSelected checks the code and the view, shows the wait dialog, then sends a signed request.
 * The callback hides the dialog and either shows the items or reports the server's error.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the goods of a shop sub-series (its code) from SHOP_GOODS for the attached view.
 */
public class ItemListPresenter extends BasePresenter<ItemListView> implements TextCallback {

    @Override
    public void onTextSelected(String code) {
        // An empty code is reported as a parameter error before any request is sent.
        if (StringUtils.isEmpty(code)) {
            showError(ErrorCodes.PARAMS_NULL, "parameter code is required");
            return;
        }
        // With no view attached, nothing is requested and no dialog is shown.
        if (mView == null) {
            return;
        }
        // Only the code goes into this map, so the signature covers that one value and not the
        // common params.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("code", code);
        mView.showWaitDailog();
        HttpManager.createRequest(ApiUrls.SHOP_GOODS)
                .addHeaders(AppConfig.getHeaders())
                .params(AppConfig.getCommonParams())
                .param("code", code)
                .param("sign", CryptoUtils.sign(parameters))
                .execute(new ResponseCallback<Resource<List<ProductCategory>>>() {
                    @Override
                    public void onFail(int errCode, String errMessage) {
                        showError(errCode, errMessage);
                    }

                    @Override
                    public void onSuccess(Resource<List<ProductCategory>> result) {
                        // The view can detach while the request is in flight, and the result is
                        // then dropped.
                        if (mView == null) {
                            return;
                        }
                        mView.hideWaitDailog();
                        if (result.isSuccess()) {
                            mView.showItems(result.getRes());
                        } else {
                            showError(result.getErrorInfo().getCode(), result.getErrorInfo().getMsg());
                        }
                    }
                });
    }
}
