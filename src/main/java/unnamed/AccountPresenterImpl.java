/*
 * Requests the account page's menu groups and feeds them to the attached view. loadMenu shows a
 * wait dialog and sends country and language only inside the sign parameter computed from them.
 * The callback then hides the dialog and passes either the item list or the error info back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the account page's menu groups for a country and language (USER_CENTER_MENU, signed as
 * the me tab signs it) and hands them to the view.
 */
public class AccountPresenterImpl extends RequestPresenter<AccountView> {

    public void loadMenu(String country, String language) {
        // With no view attached, neither the request nor the dialog happens.
        if (mView == null) {
            return;
        }
        Map<String, Object> extras = new HashMap<>();
        extras.put("country", country);
        extras.put("language", language);
        mView.showWaitDailog();
        HttpManager.createRequest(ApiUrls.USER_CENTER_MENU)
                .headers(AppConfig.getHeaders())
                .addParam("sign", CryptoUtils.sign(extras))
                .execute(new ResponseCallback<Resource<List<CategoryItem>>>() {
                    @Override
                    public void onSuccess(Resource<List<CategoryItem>> res) {
                        // The view may detach while the request is in flight; the result is then
                        // dropped and the dialog is not hidden here.
                        if (mView == null) {
                            return;
                        }
                        mView.hideWaitDailog();
                        if (res != null && res.isSuccess()) {
                            List<CategoryItem> items = res.getRes();
                            // A successful response with a null list is shown as an empty list, so
                            // the view never receives null.
                            mView.showMenuItems(items == null ? new ArrayList<CategoryItem>() : items);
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
