/*
 * View model that fetches a response for the given value using the app headers. It posts either
 * the parsed resource or an error into resultLiveData.
 */
package unnamed;

public class RequestViewModel extends BaseViewModel<PopAnalyzeResponse> {

    public void fetchData(String inn) {
        String url = String.format(ApiUrls.DATA_URL, inn);
        HttpRequest request = ((HttpRequest) HttpManager.createRequest(url)
                .headers(AppConfig.getHeaders()));
        request.enqueue(new ResponseCallback<Resource<PopAnalyzeResponse>>() {
            @Override
            public void onFail(int code, String msg) {
                String errorCode = String.valueOf(code);
                // Status codes are grouped for the message lookup only: 503 becomes "2500", 404
                // becomes "2400", and 302 stays "302". The posted error still carries the original
                // code.
                if (code >= 500) {
                    errorCode = "2500";
                } else if (code >= 400) {
                    errorCode = "2400";
                }
                String message = ErrorMessages.getErrorMessage(errorCode);
                resultLiveData.setValue(errorFactory.create(code, message));
            }

            @Override
            public void onSuccess(Resource<PopAnalyzeResponse> response2) {
                resultLiveData.setValue(response2);
            }
        });
    }
}
