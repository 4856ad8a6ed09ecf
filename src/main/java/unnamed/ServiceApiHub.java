package unnamed;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The requests of the proof-of-purchase flow (SingletonComponentImpl builds it as the "purchase popup").
 * Holds one request object per operation; each request method forwards to one of them, and the
 * results come back through that object's LiveData, which the matching getter exposes. The public
 * fields must be assigned (ConfigBinder) before any method is called.
 */
public class ServiceApiHub {

    public AccountApiClient accountApi;
    public PasswordApiClient passwordApi;
    public LoginViewModel logoutApi;
    public FeedbackSubmitViewModel uploadApi;
    public Holder refreshApi;
    public AttachmentUploader avatarApi;
    public RequestViewModel queryApi;
    public RequestBuilder submitApi;
    public DataApiClient dataApi;
    public CancelApiClient cancelApi;
    public PostValueViewModel captchaApi;

    /**
     * Checks a serial number for the selected country; the result reaches the callback and the
     * LiveData from getSubmitResultCode.
     */
    public void submit(String serialNumber, String countryCode, String language,
                       ResponseCallback<Resource<Object>> callback) {
        submitApi.request(serialNumber, countryCode, language, callback);
    }

    public MutableLiveData<Resource<Object>> getSubmitResultCode() {
        return submitApi.getResultLiveData();
    }

    /** Opens a proof-of-purchase request; the result appears in getAccountResult. */
    public void bindAccount(String requestId, String countryCode, String language) {
        accountApi.request(requestId, countryCode, language);
    }

    public MutableLiveData<Resource<Object>> getAccountResult() {
        return accountApi.getResultLiveData();
    }

    /** Uploads a file of the request; the result appears in getAvatarResult. */
    public void uploadAvatar(String requestId, Uri file, String attachmentType) {
        avatarApi.uploadAttachment(requestId, file, attachmentType);
    }

    public MutableLiveData<Resource<AttachmentEntity>> getAvatarResult() {
        return avatarApi.getResultLiveData();
    }

    /** Asks for the state of the invoice analysis task; the result appears in getPasswordResult. */
    public void changePassword(String requestId, String taskId) {
        passwordApi.request(requestId, taskId);
    }

    public MutableLiveData<Resource<Object>> getPasswordResult() {
        return passwordApi.getResultLiveData();
    }

    /** Asks which further attachments the request needs; the result appears in getLogoutResult. */
    public void logout(String requestId) {
        logoutApi.fetchData(requestId);
    }

    public MutableLiveData<Resource<Object>> getLogoutResult() {
        return logoutApi.getResultLiveData();
    }

    /** Loads what the analysis read from the invoice; the result appears in getQueryResult. */
    public void query(String requestId) {
        queryApi.fetchData(requestId);
    }

    public MutableLiveData<Resource<PopAnalyzeResponse>> getQueryResult() {
        return queryApi.getResultLiveData();
    }

    /** Adds an email address to be notified about the request; the result appears in getSubmitResult. */
    public void requestCaptcha(String requestId, String email) {
        captchaApi.submitValue(requestId, email);
    }

    public MutableLiveData<Resource<Object>> getSubmitResult() {
        return captchaApi.getResultLiveData();
    }

    /** Loads the countries; the result appears in getRefreshResult. */
    public void refresh() {
        refreshApi.request();
    }

    public MutableLiveData<Resource<KeyValueListResponse>> getRefreshResult() {
        return refreshApi.getResultLiveData();
    }

    /** Loads the issue types of the issue form; the result appears in getDataResult. */
    public void loadData() {
        dataApi.request();
    }

    public MutableLiveData<Resource<KeyValueListResponse>> getDataResult() {
        return dataApi.getResultLiveData();
    }

    /** Submits the confirmed fields of the request; the result appears in getCancelResult. */
    public void submitData(String requestId, List<Map<String, Object>> data) {
        cancelApi.request(requestId, data);
    }

    public MutableLiveData<Resource<Object>> getCancelResult() {
        return cancelApi.getResultLiveData();
    }

    /** Sends the issue form with its file; the result appears in getUploadResult. */
    public void upload(String requestId, String country, String emailAddress, String language,
                       String issueType, File asset, String description, String serialNumber,
                       String reason, String popRequestId) {
        uploadApi.submitFeedback(requestId, country, emailAddress, language, issueType, asset,
                description, serialNumber, reason, popRequestId);
    }

    public MutableLiveData<Resource<Object>> getUploadResult() {
        return uploadApi.getResultLiveData();
    }
}
