/*
 * Requests the service-callback options for a country and language, then posts either the returned
 * list or an error into the inherited result LiveData.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceCallbackViewModel extends RecaptchaRequest<List<LanguageOption>> {
    public void fetchServiceCallback(String country, String language) {
        // This map is what gets signed: the language is lowercased and the path is added under
        // "root" before signing, so the signature covers those exact values.
        Map<String, Object> map = new HashMap<>();
        map.put("country", country);
        map.put("language", language.toLowerCase());
        map.put("root", "/service-callback/");
        HttpManager.createRequest(ApiUrls.SERVICE_CALLBACK).addHeaders(AppConfig.getHeaders()).addHeader("sign", CryptoUtils.sign(map)).execute(new ResponseCallback<Resource<List<LanguageOption>>>() {
            @Override
            public void onFail(int code, String throwable) {
                String errorCode = String.valueOf(code);
                // Codes of 500 and up look up message "2500", codes from 400 to 499 use "2400",
                // and other codes use their own digits; for example, 404 gives "2400". The error
                // still carries the raw code.
                if (code >= 500) {
                    errorCode = "2500";
                } else if (code >= 400) {
                    errorCode = "2400";
                }
                ServiceCallbackViewModel.this.resultLiveData.setValue(ServiceCallbackViewModel.this.errorFactory.error(code, AccountErrorMessages.getErrorMessage(errorCode)));
            }

            @Override
            public void onSuccess(Resource<List<LanguageOption>> data) {
                if (data != null && data.getRes() != null) {
                    ServiceCallbackViewModel.this.resultLiveData.setValue(ServiceCallbackViewModel.this.errorFactory.success(data.getRes()));
                } else {
                    // A response with no body or no result is reported as an error with code 0 and
                    // an empty message.
                    ServiceCallbackViewModel.this.resultLiveData.setValue(ServiceCallbackViewModel.this.errorFactory.error(0, ""));
                }
            }
        });
    }
}
