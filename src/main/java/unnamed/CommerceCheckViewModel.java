/*
 * Asks the server whether commerce is available for a country and language, and publishes the
 * outcome through the inherited resultLiveData.
 */
package unnamed;

public class CommerceCheckViewModel extends BaseViewModel<ShopAvailability> {
  public CommerceCheckViewModel () {
    super();
  }

  public void fetchCommerceCheck (String country,String language) {

    // The request goes to common/check/commerce under the app's base URL with a signature from
    // CryptoUtils.createSign(null); the language is sent twice, once as language and once under
    // the name Accept-Language.
    HttpManager.createRequest("common/check/commerce")
                      .baseUrl(AppConfig.getBaseUrl())
                      .addParam("sign", CryptoUtils.createSign(null))
                      .addParam("country", country)
            .addParam("language", language)
            .addParam("Accept-Language", language)
                      .enqueue(new ResponseCallback<Resource<ShopAvailability>>() {
                        @Override
                        public void onSuccess (Resource<ShopAvailability> data) {
                          resultLiveData.setValue(data);
                        }

                        @Override
                        public void onFail (int code , String message) {
                          // Failures are turned into an error value by errorFactory, so observers
                          // get one value per call either way.
                          resultLiveData.setValue(errorFactory.create(code , message));
                        }
                      });
  }
}
