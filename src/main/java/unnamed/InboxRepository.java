package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Loads the inbox messages of this device from the web API into one LiveData that every observer
 * shares.
 */
public class InboxRepository extends BaseViewModel<List<InboxNews>> {

    /** Fetches the messages for the device id mid; success and failure both reach getMessages. */
    public void fetchMessages(String mid) {
        ((HttpRequest) HttpManager.createRequest(ApiUrls.INBOX_URL)
                .addHeaders(AppConfig.getCommonHeaders())
                .addParams(AppConfig.getCommonParams())
                .addParam("mid", mid == null ? "" : mid))
                .enqueue(new ResponseCallback<Resource<List<InboxNews>>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        postResult(errorFactory.createError(code, msg));
                    }

                    @Override
                    public void onSuccess(Resource<List<InboxNews>> response) {
                        postResult(response);
                    }
                });
    }

    public LiveData<Resource<List<InboxNews>>> getMessages() {
        return getResultLiveData();
    }
}
