/*
 * Fetches an RSA token in two steps that share stored preferences. fetchToken reads the saved
 * identifier, and if it is empty, fetchIdentifier first requests one, encrypts its desc with
 * KeyStoreCipher, stores it as rsa_identifier and calls fetchToken again. With an identifier
 * present, the token request sends it in an encrypted body, stores the returned token as rsa_token
 * and posts success to resultLiveData. Every failure path posts an error to the same LiveData.
 */
package unnamed;

import android.text.TextUtils;

public class RsaTokenViewModel extends RecaptchaRequest<BaseResponse> {
    public void fetchIdentifier() {
        HttpManager.createDownloadRequest(ApiUrls.RSA_IDENTIFIER).headers(AppConfig.getHeaders()).enqueue(new ResponseCallback<Resource<BaseResponse>>() {

            @Override
            public void onSuccess(Resource<BaseResponse> t) {
                if (t != null && t.getRes() != null) {
                    // Stored in encrypted form, and later sent in that form as the request
                    // identifier.
                    String identifier = KeyStoreCipher.encryptWithPublicKey(t.getRes().desc);
                    SharedPrefs.putString2("rsa_identifier", identifier);
                    // With a non-empty identifier stored, fetchToken takes its token branch rather
                    // than asking again.
                    fetchToken();
                } else {
                    // A missing body is reported with code 0 and an empty message, unlike onFail,
                    // which maps the code to a message.
                    resultLiveData.setValue(errorFactory.error(0, ""));
                }
            }

            @Override
            public void onFail(int code, String message) {
                handleFailure(RsaTokenViewModel.this, code);
            }

        });
    }

    /**
     * Sends the same token request but hands the raw response to the caller and stores nothing; it
     * does not check that an identifier has been saved.
     */
    public static void fetchRsaIdentifier(ResponseCallback<Resource<BaseResponse>> callback) {
        IdentifierRequest param = new IdentifierRequest();
        param.identifier = SharedPrefs.getString2("rsa_identifier");
        HttpManager.createDownloadRequest(ApiUrls.RSA_TOKEN).headers(AppConfig.getHeaders()).body(CryptoUtils.encryptBody(param)).enqueue(callback);
    }

    public void fetchToken() {
        if (TextUtils.isEmpty(SharedPrefs.getString2("rsa_identifier"))) {
            fetchIdentifier();
        } else {
            IdentifierRequest param = new IdentifierRequest();
            param.identifier = SharedPrefs.getString2("rsa_identifier");

            HttpManager.createDownloadRequest(ApiUrls.RSA_TOKEN).headers(AppConfig.getHeaders()).body(CryptoUtils.encryptBody(param)).enqueue(new ResponseCallback<Resource<BaseResponse>>() {

                @Override
                public void onSuccess(Resource<BaseResponse> t) {
                    if (t != null && t.getRes() != null) {
                        SharedPrefs.putString2("rsa_token", t.getRes().token);
                        resultLiveData.setValue(errorFactory.success(t.getRes()));
                    } else {
                        resultLiveData.setValue(errorFactory.error(0, ""));
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    handleFailure(RsaTokenViewModel.this, code);
                }
            });
        }
    }

    private void setErrorState(int errCode) {
        String errorCode = String.valueOf(errCode);
        // The code is bucketed only to choose the message: 503 looks up "2500", 404 looks up
        // "2400", and 0 looks up "0", while errorFactory still receives the original code.
        if (errCode >= 500) {
            errorCode = "2500";
        } else if (errCode >= 400) {
            errorCode = "2400";
        }
        resultLiveData.setValue(errorFactory.error(errCode, ErrorMessages.getErrorMessage(errorCode)));
    }

    /**
     * Static entry used by both request callbacks to report a failure code.
     */
    public static void handleFailure(RsaTokenViewModel viewModel, int code) {
        viewModel.setErrorState(code);
    }
}
