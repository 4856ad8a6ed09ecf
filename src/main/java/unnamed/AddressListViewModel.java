/*
 * Fetches the signed-in account's address list over HTTP and publishes the outcome on the
 * inherited resultLiveData, either as a success carrying the list or as an error. loadAddressList
 * reads the account email, builds a signed parameter map, attaches the common, sign and token
 * headers, and runs the call. The callback turns HTTP failures into coarse error keys before a
 * message is looked up.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListViewModel extends RecaptchaRequest<List<Map<String, Object>>> {

    public void loadAddressList() {
        Logger.log("getAddressList");
        String email = AccountUtils.getEmail();
        // Without an email no request is made and resultLiveData is left untouched, so observers
        // receive nothing.
        if (TextUtils.isEmpty(email)) {
            Logger.log("email is empty");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", email);
        // The sign header is derived from params, so any key added to params must be put in before
        // this chain runs.
        RequestCall call =
                HttpManager.createRequest(ApiUrls.ADDRESS_LIST)
                        .addHeaders(AppConfig.getCommonHeaders())
                        .addHeader("sign", CryptoUtils.sign(params))
                        .addHeader("online-token", TokenStore.getInstance().getCookieName());
        call.execute(
                new ResponseCallback<Resource<AddressResponse>>() {
                    @Override
                    public void onFail(int code, String content) {
                        String errorContent = String.valueOf(code);
                        // Codes of 500 and up collapse to the key "2500" and 400 to 499 to "2400".
                        // Anything lower keeps its own digits, so 503 becomes "2500" while 302
                        // stays "302". The raw code still goes to errorFactory.
                        if (code >= 500) {
                            errorContent = "2500";
                        } else if (code >= 400) {
                            errorContent = "2400";
                        }
                        resultLiveData.setValue(errorFactory.error(code, AccountErrorMessages.getErrorMessage(errorContent)));
                    }

                    @Override
                    public void onSuccess(Resource<AddressResponse> data) {
                        // A null body, a null res, or a false status are all reported the same
                        // way, as error code 0 with an empty message.
                        if (data == null || data.getRes() == null || !data.getRes().status) {
                            resultLiveData.setValue(errorFactory.error(0, ""));
                        } else {
                            resultLiveData.setValue(errorFactory.success(data.getRes().addressList));
                        }
                    }
                });
    }
}
