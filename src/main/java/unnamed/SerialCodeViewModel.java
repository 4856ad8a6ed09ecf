/*
 * Looks up a list of IwsCountry entries for a serial or part number, then publishes success or
 * error into the inherited resultLiveData through errorFactory.
 */
package unnamed;

import java.util.List;

public class SerialCodeViewModel extends RecaptchaRequest<List<IwsCountry>> {

    public void loadSerialCodes(String serialNumber, int serialType) {
        // serialType 1 selects the serial-number endpoint; any other value, such as 0 or 2,
        // selects the part-number endpoint.
        String codeLoadSerialOrPn = serialType == 1 ? ApiUrls.SERIAL_CODES_BY_SN : ApiUrls.SERIAL_CODES_BY_PN;
        // All three timeouts are set to 30, and the saved country is sent as the code parameter.
        RequestCall requestCall = HttpManager.createRequest(codeLoadSerialOrPn)
            .baseUrl(AppConfig.serialCodeBaseUrl())
            .readTimeout(30)
            .writeTimeout(30)
            .connectTimeout(30)
            .param("serialNumber", serialNumber)
            .param("code", LocaleStorage.getSavedCountry());
        requestCall.execute(new ResponseCallback<List<IwsCountry>>() {
            @Override
            public void onSuccess(List<IwsCountry> resource) {
                resultLiveData.setValue(errorFactory.success(resource));
            }

            @Override
            public void onFail(int error, String msg) {
                resultLiveData.setValue(errorFactory.error(error, msg));
            }
        });
    }
}
