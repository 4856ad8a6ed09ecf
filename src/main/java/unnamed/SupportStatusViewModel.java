package unnamed;

public class SupportStatusViewModel extends RecaptchaRequest<WarrantyResponse> {

    public static void notifyFailure(SupportStatusViewModel model, int code) {
        model.updateStatus(code);
    }


    /**
     * Groups error codes before the message lookup, e.g. 503 → "2500" and 404 → "2400". Codes
     * below 400 keep their own value, e.g. 0 → "0". The raw code is still passed to error().
     */
    private void updateStatus(int code) {
        String errorCode = String.valueOf(code);
        if (code >= 500) {
            errorCode = "2500";
        } else if (code >= 400) {
            errorCode = "2400";
        }
        String info = AccountErrorMessages.getErrorMessage(errorCode);
        resultLiveData.setValue(errorFactory.error(code, info));
    }

    public void requestToken(String serialNo) {
        requestToken(serialNo, false);
    }

    /**
     * Each call, including the repeat after a token refresh, builds and encrypts a new body. The
     * repeat (tokenRefreshed) posts another invalid-token answer as an error.
     */
    public void requestToken(String serialNo, boolean tokenRefreshed) {
        SerialRequestBody body = new SerialRequestBody(serialNo);
        HttpRequest request = HttpManager
                .createDownloadRequest(ApiUrls.WARRANTY_INFO)
                .setBaseUrl(AppConfig.getApiUrl())
                .setBody(CryptoUtils.encrypt(body));

        request.enqueue(new TokenFetchCallback(this, serialNo, tokenRefreshed));
    }
}
