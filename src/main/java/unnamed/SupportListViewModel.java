/*
 * Fetches the support option list for a language, country, problem type and serial number. The
 * outcome is published to the inherited resultLiveData as a success or error built by
 * errorFactory.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportListViewModel extends RecaptchaRequest<List<LanguageOption>> {
    public SupportListViewModel() {
        super();
    }

    public void requestSupportList(String language, String country, String problemType, String snNumber) {
        Map<String, Object> params = new HashMap<>();
        // language must be non-null, since it is lowercased before signing.
        params.put("Language", language.toLowerCase());
        params.put("Country", country);
        params.put("ProblemType", problemType);
        params.put("SerialNumber", snNumber);
        // The parameter map is passed to CryptoUtils.sign, and the result is sent as the sign
        // parameter along with the app's common headers.
        HttpManager.createRequest(ApiUrls.SUPPORT_LIST)
                .headers(AppConfig.getHeaders())
                .param("sign", CryptoUtils.sign(params))
                .execute(new ResponseCallback<Resource<List<LanguageOption>>>() {
                    @Override
                    public void onFail(int httpCode, String httpMsg) {
                        String msg = String.valueOf(httpCode);
                        // Server errors map to message key 2500 and client errors to 2400. For
                        // example, 503 gives 2500, 404 gives 2400, and 302 keeps 302. The error
                        // still carries the real HTTP code.
                        if (httpCode >= 500) {
                            msg = "2500";
                        } else if (httpCode >= 400) {
                            msg = "2400";
                        }
                        resultLiveData.setValue(errorFactory.error(httpCode, AccountErrorMessages.getErrorMessage(msg)));
                    }

                    @Override
                    public void onSuccess(Resource<List<LanguageOption>> resource) {
                        // A null body or a null payload is reported as an error with code 0 and an
                        // empty message.
                        if (resource != null && resource.getRes() != null) {
                            resultLiveData.setValue(errorFactory.success(resource.getRes()));
                        } else {
                            resultLiveData.setValue(errorFactory.error(0, ""));
                        }
                    }
                });
    }
}
