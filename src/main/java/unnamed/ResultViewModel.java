/*
 * Posts to resultLiveData the product response for a model-names request, whose body CryptoUtils
 * encrypts, or an error. A success response is posted directly. An invalid-token response on the
 * first attempt fetches a fresh RSA token through RsaTokenViewModel, stores it and calls
 * loadData(true). Network failures from either request go through postResult, while null responses
 * and other unsuccessful answers post error code 0 with an empty message.
 */
package unnamed;

/*
* 1、如果rsa_token过期的话，会进行接口请求rsa_token并存储到本地
* 2、本地保存rsa_token后，会重新请求一次最终目标接口
*
* */
public class ResultViewModel extends RecaptchaRequest<ProductResponse> {

    /**
     * This static helper is the bridge the anonymous callbacks use to reach the private
     * postResult.
     */
    public static void handleFailure(ResultViewModel request,int errorCode) {
        request.postResult(errorCode);
    }

    /**
     * Codes of 500 and above share the key 2500, and codes from 400 to 499 share 2400; other codes
     * use their own digits. So 503 looks up 2500, 404 looks up 2400 and 302 looks up 302. The
     * original code still goes into the error.
     */
    private void postResult(int errorCode) {
        String errorMsg = String.valueOf(errorCode);
        if (errorCode >= 500) {
            errorMsg = "2500";
        } else if (errorCode >= 400) {
            errorMsg = "2400";
        }
        resultLiveData.setValue(errorFactory.error(errorCode, AccountErrorMessages.getErrorMessage(errorMsg)));
    }

    public void loadData() {
        loadData(false);
    }

    private void loadData(final boolean tokenRefreshed) {
        // A new request object and encrypted body are built on every attempt, including the retry.
        GetModelNamesRequest request = new GetModelNamesRequest();
        HttpRequest baseRequest = HttpManager
                .createDownloadRequest(ApiUrls.MODEL_NAMES)
                .headers(AppConfig.getHeaders())
                .body(CryptoUtils.encryptRequest(request));

        baseRequest.execute(new ResponseCallback<Resource<ProductResponse>>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                handleFailure(ResultViewModel.this, errorCode);
            }

            @Override
            public void onSuccess(Resource<ProductResponse> res) {
                if (res != null && res.getRes() != null) {
                    if (res.getRes().isSuccess()) {
                        resultLiveData.setValue(errorFactory.success(res.getRes()));
                    } else if (res.getRes().isTokenInvalid() && !tokenRefreshed) {
                        RsaTokenViewModel.fetchRsaIdentifier(new ResponseCallback<Resource<BaseResponse>>() {
                            @Override
                            public void onFail(int errorCode, String errorMsg) {
                                handleFailure(ResultViewModel.this, errorCode);
                            }

                            @Override
                            public void onSuccess(Resource<BaseResponse> res) {
                                if (res != null && res.getRes() != null) {
                                    HelpPreferences.putString2("rsa_token", res.getRes().token);
                                    // The repeated request is made once; another invalid-token
                                    // answer is posted as an error.
                                    loadData(true);
                                } else {
                                    resultLiveData.setValue(errorFactory.error(0, ""));
                                }
                            }
                        });
                    } else {
                        resultLiveData.setValue(errorFactory.error(0, ""));
                    }
                } else {
                    resultLiveData.setValue(errorFactory.error(0, ""));
                }
            }
        });
    }
}
