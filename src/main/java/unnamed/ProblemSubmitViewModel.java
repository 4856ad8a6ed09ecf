/*
 * Submits a problem report for a device serial number and posts the outcome to resultLiveData as
 * either a success or an error resource.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ProblemSubmitViewModel extends BaseViewModel<ProblemSubmitResult> {

    public void submitProblem(String country, String serialNumber, String problemType, String locale) {
        // Country and language are lower-cased and are left out when null. serialNumber must not
        // be null because it is trimmed.
        Map<String, Object> singleParams = new HashMap<>();
        if (country != null)
            singleParams.put("country", country.toLowerCase());

        if (locale != null)
            singleParams.put("language", locale.toLowerCase());
        singleParams.put("serialNumber", serialNumber.trim());
        singleParams.put("problemType", problemType);
        singleParams.put("ignoreDuplicateSerialNumber", false);


        // The request carries the shared headers plus a sign header computed from the parameter
        // map.
        HttpManager.createRequest(ApiUrls.submitProblemUrl)
                .headers(AppConfig.getHeaders())
                .header("sign", CryptoUtils.sign(singleParams))
                .execute(new ResponseCallback<Resource<ProblemSubmitResult>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // The incoming msg is replaced by a lookup key. Codes of 500 and above map
                        // to 2500, 400 to 499 map to 2400, and any lower code is used as is; for
                        // example, 302 looks up 302.
                        msg = String.valueOf(code);
                        if (code >= 500) {
                            msg = "2500";
                        } else if (code >= 400) {
                            msg = "2400";
                        }
                        resultLiveData.setValue(errorFactory.error(code, AccountErrorMessages.getErrorMessage(msg)));
                    }

                    @Override
                    public void onSuccess(Resource<ProblemSubmitResult> uaResponse) {
                        // A null response or a null payload is reported as an error with code 0.
                        if (uaResponse == null || uaResponse.getRes() == null) {
                            resultLiveData.setValue(errorFactory.error(0, ""));

                        } else {
                            resultLiveData.setValue(errorFactory.success(uaResponse.getRes()));
                        }
                    }


                });
    }


}
