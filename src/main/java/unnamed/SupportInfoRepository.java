/*
 * Posts survey info as JSON to the survey submission URL with the shared headers and a sign
 * header. It then publishes to resultLiveData either the server's response resource unchanged or
 * an error built from the failure code and message.
 */
package unnamed;

public class SupportInfoRepository extends BaseViewModel<String> {

    public void requestData(SurveyInfo info) {
        ((PostRequest) HttpManager.createDownloadRequest(ApiUrls.submitSurveyUrl)
                .headers(AppConfig.getHeaders())
                .upJson(CryptoUtils.toJson(info))
                .header("sign", CryptoUtils.sign(null)))
                .execute(new ResponseCallback<Resource<String>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        resultLiveData.setValue(errorFactory.error(code, msg));
                    }

                    @Override
                    public void onSuccess(Resource<String> response) {
                        resultLiveData.setValue(response);
                    }
                });

    }
}
