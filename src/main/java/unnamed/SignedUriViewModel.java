/*
 * Fetches signed URI info: requestByUri wraps the uri in a JSON object, sends it encrypted, and
 * posts either the result or an error built from the failure code and message to resultLiveData.
 */
package unnamed;

import com.google.gson.JsonObject;

/**
 * 获取签名URI信息
 */
public class SignedUriViewModel extends RecaptchaRequest<SignedUriInfo> {

  public void requestByUri(String uri) {
    JsonObject object = new JsonObject();
    object.addProperty("uri", uri);
    String encrypt = CryptoUtils.encrypt(object);
    //创建请求
    HttpManager.createDownloadRequest(ApiUrls.SIGNED_URI)
        .setAppKey(AppConfig.getAppKey())
        .setBody(encrypt)
        .addParam("sign", CryptoUtils.sign(null))
        .enqueue(new ResponseCallback<Resource<SignedUriInfo>>() {
          @Override
          public void onFail(int code, String message) {
            // A failure becomes the same result type, so observers watch a single LiveData for
            // both outcomes.
            resultLiveData.setValue(errorFactory.create(code, message));
          }

          @Override
          public void onSuccess(Resource<SignedUriInfo> result) {
            resultLiveData.setValue(result);
          }
        });
  }
}
