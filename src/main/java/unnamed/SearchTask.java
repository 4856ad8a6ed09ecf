/*
 * Runs on its own thread to upload a RequestHelper. If the device reports a network connection, it
 * posts the request to the upload URL as JSON encoded by CryptoUtils, with the common headers.
 * Otherwise it only logs. Success and failure are only logged.
 */
package unnamed;

import com.lenovo.serviceit.HelpApp;

public class SearchTask extends Thread {
    public RequestHelper request;

    public SearchTask(RequestHelper request) {
        this.request = request;
    }

    @Override
    public void run() {
        boolean connected = NetworkUtils.isNetworkConnected(HelpApp.getAppContext());
        Logger.debug("connected: " + connected);
        try {
            if (connected) {
                Logger.info("开始网络请求--> " + ApiUrls.UPLOAD_URL);
                HttpManager.post(ApiUrls.UPLOAD_URL)
                        .headers(AppConfig.getCommonHeaders())
                        .upJson(CryptoUtils.encode(request))
                        .execute(new ResponseCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Logger.debug("onSuccess");
                            }

                            @Override
                            public void onFail(int code, String message) {
                                Logger.debug("onFail: " + message);
                            }
                        });
            } else {
                Logger.debug("no network connection");
            }
        } catch (Exception e) {
            // Any exception thrown while building or sending the request is logged here, so it
            // does not escape run and end the thread uncaught.
            Logger.error(e);
        }
    }
}
