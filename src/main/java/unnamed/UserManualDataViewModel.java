package unnamed;

import com.lenovo.serviceit.support.knowledge.usermanual.UserManualData;

public class UserManualDataViewModel extends RecaptchaRequest<UserManualData> {

    public void loadManual(final String serial) {
        String formatUrl = String.format(ApiUrls.USER_MANUAL_URL, serial);
        // All three timeouts are set to 30, in the unit the request builder uses.
        RequestCall request = HttpManager.createRequest(formatUrl).connectTimeout(30).readTimeout(30).writeTimeout(30);
        request.enqueue(new ResponseCallback<UserManualData>() {
            @Override
            public void onSuccess(UserManualData obj) {
                // setValue is allowed only on the main thread, so these callbacks must be
                // delivered there.
                resultLiveData.setValue(errorFactory.success(obj));
            }

            @Override
            public void onFail(int code, String msg) {
                resultLiveData.setValue(errorFactory.error(code, msg));
            }
        });
    }
}
