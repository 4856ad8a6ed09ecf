/*
 * Runs on its own thread to send one InfoData to ApiUrls.uploadUrl, but only when the device
 * reports a network connection. The payload is encrypted by CryptoUtils and sent with the app key
 * as a parameter. The request is enqueued, and both of its outcomes are only logged.
 */
package unnamed;

import com.lenovo.serviceit.HelpApp;

public class InfoUploadThread extends Thread {

    public InfoData info;

    public InfoUploadThread(InfoData info) {
        this.info = info;
    }

    @Override
    public void run() {

        boolean connected = NetworkUtils.isNetworkConnected(HelpApp.getInstance());
        Logger.info("connected: " + connected);

        try {
            if (connected) {
                Logger.debug("开始网络请求--> " + ApiUrls.uploadUrl);
                Logger.debug("info: " + JsonUtils.toJson2(info));

                HttpManager.createDownloadRequest(ApiUrls.uploadUrl)
                        .addParam(AppConfig.getAppKey())
                        .setBody(CryptoUtils.encrypt(info))
                        .enqueue(new ResponseCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Logger.debug(result);
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                Logger.debug(msg);
                                // On failure, connectivity is checked again so that a dropped
                                // connection gets its own log line.
                                if (!NetworkUtils.isNetworkConnected(HelpApp.getInstance())) {
                                    Logger.info("network not connected");
                                }
                            }
                        });

            } else {
                Logger.info("no network connection");
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

}
