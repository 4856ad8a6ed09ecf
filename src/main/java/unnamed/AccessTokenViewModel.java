/*
 * Runs a login exchange. startLogin stores the access token and a start time, then passes
 * requestAccessToken to verify with the LOGIN action. requestAccessToken posts both tokens to the
 * login endpoint and publishes either an error or the successful resource on resultLiveData. On
 * success the session is saved and a timing event is uploaded. accessToken and requestStartTime
 * carry state from startLogin into the request and the timing event, so startLogin must run first.
 */
package unnamed;

import com.google.android.recaptcha.RecaptchaAction;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.firebase.fcm.SyncToken;

import java.util.HashMap;
import java.util.Map;
import de.greenrobot.event.EventBus;

public class AccessTokenViewModel extends BaseViewModel<LoginSessionResponse> {

  public String accessToken;
  public long requestStartTime;

  public AccessTokenViewModel() {
    // Every error published below is built by this RecaptchaHelper through the inherited
    // errorFactory field.
    errorFactory = new RecaptchaHelper();
  }

  @Override
  public void onLoadingChanged(boolean loading) {
    // Elapsed milliseconds since startLogin stamped requestStartTime.
    long duration = System.currentTimeMillis() - requestStartTime;
    Map<String, String> params = new HashMap<>();
    params.put("duration", String.valueOf(duration));
    params.put("result", String.valueOf(loading));
    AnalyticsMonitor.getInstance().uploadHttpRequestEvent("login_access_token_request", params);
  }

  /**
   * token is the value verify hands back. accessToken comes from the field startLogin set.
   */
  public final void requestAccessToken(String token) {
    Logger.log("login");

    Map<String, Object> params = new HashMap<>();
    params.put("accessToken", accessToken);
    params.put("realm", "com.lenovo.serviceit");
    params.put("token", token);

    ((PostRequest) HttpManager.createDownloadRequest(ApiUrls.LOGIN_ACCESS_TOKEN)
        .addHeaders(AppConfig.getCommonHeaders()).setJsonBody(JsonUtils.toJson(params))
        .addHeader("sign", JsonUtils.toJson(null))
        .addHeader("X-acf-sensor-data", SensorDataProvider.getSensorData()))
        .enqueue(new ResponseCallback<Resource<LoginSessionResponse>>() {

          @Override
          public void onFail(int code, String msg) {
            String ncode;
            int ncode2;
            // Failure codes fall into three buckets: 500 and above gives 2500, 400 to 499 gives
            // 2400, and anything lower, such as 0 or a negative code, gives 2900. For example, 404
            // gives 2400: the string form picks the message and the int form becomes the error
            // code.
            if (code >= 500) {
              ncode = "2500";
              ncode2 = 2500;
            } else if (code >= 400) {
              ncode = "2400";
              ncode2 = 2400;
            } else {
              ncode = "2900";
              ncode2 = 2900;
            }

            resultLiveData.setValue(errorFactory.createError(ncode2, AccountErrorMessages.getErrorMessage(ncode)));
          }

          @Override
          public void onSuccess(Resource<LoginSessionResponse> response) {
            // Success is checked at two levels, the Resource wrapper and the inner status. A null
            // at either level yields error code 0 with an empty message.
            if (response == null) {
              resultLiveData.setValue(errorFactory.createError(0, ""));
            } else if (!response.isSuccess()) {
              resultLiveData.setValue(errorFactory.createError(response.getErrorInfo().getCode(), response.getErrorInfo().getMsg()));
            } else {
              LoginSessionResponse apiResponse = response.getRes();
              if (apiResponse == null) {
                resultLiveData.setValue(errorFactory.createError(0, ""));
              } else if (!apiResponse.isStatus()) {
                resultLiveData.setValue(errorFactory.createError(apiResponse.getMessageCode(), apiResponse.getMessageDescription()));
              } else {
                // Observers get the success value before the session is saved and before the
                // timing event is sent.
                resultLiveData.setValue(response);
                saveLoginSession(apiResponse);
                onLoadingChanged(true);
              }
            }
          }
        });
  }

  public void startLogin(String accessToken) {
    this.accessToken = accessToken;
    this.requestStartTime = System.currentTimeMillis();
    verify(RecaptchaAction.LOGIN, this::requestAccessToken);
  }

  /**
   * An account cookie without "@" stores nothing and only posts a false LoginStatusHolder.
   * Otherwise the session, account and token time are saved, the profile is reset to null,
   * prefetching starts, and the token sync is registered.
   */
  public void saveLoginSession(LoginSessionResponse response) {
    String account = response.getCookies().get("account");
    if (account.contains("@")) {
      TokenTimeUtils.saveTokenTime();
      AccountUtils.saveLoginResponse(response);
      AccountUtils.saveAccount(account);
      AccountUtils.saveProfile(null);
      UserDataPrefetcher.getInstance().startEmailTasks(true);
      StoreManager.getInstance().setAccount(account);
      EventBus.getDefault().post(new LoginStatusHolder(true));
      SyncToken.register("login");
    } else {
      EventBus.getDefault().post(new LoginStatusHolder(false));
    }
  }
}
