/*
 * Posts one string value as JSON to a URL built from a path, and publishes either the response or
 * an error to resultLiveData.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PostValueViewModel extends BaseViewModel<Object> {

    public void submitValue(String path, String value) {
        // path fills the placeholder in ApiUrls.VALUE_URL_FORMAT.
        String url = String.format(ApiUrls.VALUE_URL_FORMAT, path);
        Map<String, Object> valueObj = new HashMap<>();
        valueObj.put("value", value);

        PostRequest request = (PostRequest) HttpManager
                .createDownloadRequest(url)
                .headers(AppConfig.getHeaders())
                .body(JsonUtils.toJson(valueObj));

        request.enqueue(
                new ResponseCallback<Resource<Object>>() {
                    @Override
                    public void onFail(int code, String errMsg) {
                        // Failures are grouped only for the message lookup: any code of 500 or
                        // above uses "2500", 400 to 499 uses "2400", and lower codes use their own
                        // number. So 503 looks up "2500".
                        String error = String.valueOf(code);
                        if (code >= 500) {
                            error = "2500";
                        } else if (code >= 400) {
                            error = "2400";
                        }

                        String msg = AccountErrorMessages.getErrorMessage(error);
                        // The error keeps the original code, not the grouped one.
                        PostValueViewModel.this.resultLiveData.setValue(
                            PostValueViewModel.this.errorFactory.create(code, msg)
                        );
                    }

                    @Override
                    public void onSuccess(Resource<Object> bean) {
                        PostValueViewModel.this.resultLiveData.setValue(bean);
                    }
                });
    }

}
