package unnamed;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Holds one API object per operation. Each request method forwards to one of them, and results
 * come back through the LiveData that the getters expose, not through return values. The public
 * fields must be assigned before any method is called.
 */
public class ServiceApiHub {

    public AccountApi accountApi;
    public PasswordApi passwordApi;
    public LogoutApi logoutApi;
    public UploadApi uploadApi;
    public RefreshApi refreshApi;
    public AvatarApi avatarApi;
    public QueryApi queryApi;
    public SubmitApi submitApi;
    public DataApi dataApi;
    public CancelApi cancelApi;
    public CaptchaApi captchaApi;

    /**
     * Results reach both the callback and the LiveData from getSubmitResultCode.
     */
    public void submit(String submitJson, String appId,
                       String authorization, ResponseCallback<ApiResult<Object>> callback) {
        submitApi.request(submitJson, appId, authorization, callback);
    }

    public void query(String bizNumber) {
        queryApi.request(bizNumber);
    }

    public void requestCaptcha(String serviceId, String type) {
        captchaApi.request(serviceId, type);
    }

    public void logout(String bizNumber) {
        logoutApi.request(bizNumber);
    }

    public void refresh() {
        refreshApi.request();
    }

    public void upload(String appId, String authorization, String versionCode, String userName, String serialNumber, File file, String bizNumber, String fileId, String snmNumber, String refId) {
        uploadApi.request(appId, authorization, versionCode, userName, serialNumber, file, bizNumber, fileId, snmNumber, refId);
    }

    public void cancel() {
        cancelApi.request();
    }
    
    public MutableLiveData<ApiResult<Object>> getSubmitResult() {
        return captchaApi.getLiveData();
    }

    public MutableLiveData<ApiResult<QueryData>> getQueryResult() {
        return queryApi.getLiveData();
    }

    public MutableLiveData<ApiResult<Object>> getPasswordResult() {
        return passwordApi.getLiveData();
    }

    public MutableLiveData<ApiResult<Object>> getSubmitResultCode() {
        return submitApi.getLiveData();
    }

    public MutableLiveData<ApiResult<Object>> getLogoutResult() {
        return logoutApi.getLiveData();
    }

    public MutableLiveData<ApiResult<RefreshData>> getRefreshResult() {
        return refreshApi.getLiveData();
    }

    public MutableLiveData<ApiResult<Object>> getUploadResult() {
        return uploadApi.getLiveData();
    }

    public MutableLiveData<ApiResult<RefreshData>> getCancelResult() {
        return cancelApi.getLiveData();
    }

    public MutableLiveData<ApiResult<AccountData>> getAccountResult() {
        return accountApi.getLiveData();
    }

    public MutableLiveData<ApiResult<Object>> getDataResult() {
        return dataApi.getLiveData();
    }

    public MutableLiveData<ApiResult<AccountData>> getAvatarResult() {
        return avatarApi.getLiveData();
    }

    /**
     * The result appears in getAccountResult.
     */
    public void bindAccount(String serialNumber, String snmNumber, String countryCode) {
        accountApi.request(serialNumber, snmNumber, countryCode);
    }

    public void changePassword(String oldPassword, String newPassword) {
        passwordApi.request(oldPassword, newPassword);
    }

    /**
     * The result appears in getAvatarResult, typed as AccountData.
     */
    public void uploadAvatar(String userName, Uri file, String anObject) {
        avatarApi.request(userName, file, anObject);
    }

    public void submitData(String url, List<Map<String, Object>> data) {
        dataApi.request(url, data);
    }
}
