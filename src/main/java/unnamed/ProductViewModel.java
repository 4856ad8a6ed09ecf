/*
 * Sends product info, detail, subscription and nickname requests as encrypted POST bodies. Each
 * outcome is posted to the shared resultLiveData, either as a success with the product or as an
 * error with a code and message. Input checks run first and post a PARAM_NULL error without
 * sending anything. All of these requests handle responses the same way. A transport failure, a
 * non-success Resource and a non-success ApiResult each become an error, while a successful
 * Resource with no ApiResult posts nothing. Every call writes to the same resultLiveData, so a
 * later result replaces an earlier one.
 */
package unnamed;

import android.text.TextUtils;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 产品详情和产品订阅相关的数据请求和处理
 */
public class ProductViewModel extends RecaptchaRequest<Product> {
    public void loadProductInfo(String productId) {
        requestById(ApiUrls.PRODUCT_INFO, productId);
    }

    public void loadProductDetail(String productId) {
        requestById(ApiUrls.PRODUCT_DETAIL, productId);
    }

    /**
     * Shared by loadProductInfo and loadProductDetail, which differ only in uri. The body holds
     * the session cookie value and the ID, and only this path adds the realm parameter set to
     * BrandCode.ALL.
     */
    public final void requestById(String uri, String productId) {
        if (TextUtils.isEmpty(productId)) {
            this.resultLiveData.setValue(errorFactory.createError(ErrorCodes.PARAM_NULL + "", HelpApp.getInstance().getString(R.string.str_product_id_is_null)));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("eSupport_SessionID", TokenStore.getInstance().getCookieValue());
            params.put("ID", productId);
            HttpRequest call = HttpManager.createPostRequest(uri).withConfig(AppConfig.getInstance()).
                    addParam("realm", BrandCode.ALL.toString()).
                    setBody(CryptoUtils.encrypt(params));
            call.execute(new ResponseCallback<Resource<ApiResult<Product>>>() {
                @Override
                public void onSuccess(Resource<ApiResult<Product>> resResource) {
                    // Resource success means the call came back, while ApiResult success is the
                    // service's own verdict. The service's status code and message are passed on
                    // as they are.
                    if (resResource.isSuccess()) {
                        ApiResult<Product> apiResult = resResource.getRes();
                        // A null ApiResult returns without setting a value, so observers get no
                        // result for this call.
                        if(apiResult == null) return;
                        if (apiResult.isSuccess()) {
                            resultLiveData.setValue(errorFactory.createSuccess(apiResult.getData()));
                        } else {
                            resultLiveData.setValue(errorFactory.createError(apiResult.getStatusCode(), apiResult.getMessage()));
                        }
                    } else {
                        ErrorInfo errorInfo = resResource.getErrorInfo();
                        // The numeric code is converted with String.valueOf, so errors from both
                        // levels carry string codes.
                        resultLiveData.setValue(errorFactory.createError(String.valueOf(errorInfo.getCode()), errorInfo.getMsg()));
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    // Concatenation turns the int code into a string.
                    resultLiveData.setValue(errorFactory.createError(code + "", msg));
                }
            });
        }
    }

    /**
     * A null product is reported as PARAM_NULL. Otherwise the body holds the product's email
     * frequency, priority, subscription type, selected operating system and ID, along with the
     * session cookie value.
     */
    public void updateSubscription(Product product) {
        if (product == null) {
            this.resultLiveData.setValue(errorFactory.createError(ErrorCodes.PARAM_NULL + "", HelpApp.getInstance().getString(R.string.str_params_is_null)));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("emailFrequency", product.getEmailFrequency());
            params.put("priority", product.getPriority());
            params.put("subscriptionType", product.getSubscriptionType());
            params.put("operatingSystem", product.getSelectOperatingSystem());
            params.put("ID", product.getId());
            params.put("eSupport_SessionID", TokenStore.getInstance().getCookieValue());
            HttpRequest call = HttpManager.createPostRequest(ApiUrls.UPDATE_SUBSCRIPTION).withConfig(AppConfig.getInstance()).
                    setBody(CryptoUtils.encrypt(params));
            call.execute(new ResponseCallback<Resource<ApiResult<Product>>>() {
                @Override
                public void onSuccess(Resource<ApiResult<Product>> resResource) {
                    if (resResource.isSuccess()) {
                        ApiResult<Product> apiResult = resResource.getRes();
                        if(apiResult == null) return;
                        if (apiResult.isSuccess()) {
                            resultLiveData.setValue(errorFactory.createSuccess(apiResult.getData()));
                        } else {
                            resultLiveData.setValue(errorFactory.createError(apiResult.getStatusCode(), apiResult.getMessage()));
                        }
                    } else {
                        ErrorInfo errorInfo = resResource.getErrorInfo();
                        resultLiveData.setValue(errorFactory.createError(String.valueOf(errorInfo.getCode()), errorInfo.getMsg()));
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    resultLiveData.setValue(errorFactory.createError(code + "", msg));
                }
            });
        }
    }

    /**
     * The ID is checked before the nickname, so when both are empty only the product ID error is
     * posted. Example: id "" and nickname "" post str_product_id_is_null.
     */
    public void updateNickname(String id, String nickname) {
        if (TextUtils.isEmpty(id)) {
            this.resultLiveData.setValue(errorFactory.createError(ErrorCodes.PARAM_NULL + "", HelpApp.getInstance().getString(R.string.str_product_id_is_null)));
        } else if (TextUtils.isEmpty(nickname)) {
            this.resultLiveData.setValue(errorFactory.createError(ErrorCodes.PARAM_NULL + "", HelpApp.getInstance().getString(R.string.str_nickname_is_null)));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("eSupport_SessionID", TokenStore.getInstance().getCookieValue());
            params.put("ID", id);
            params.put("nickname", nickname);
            HttpRequest call = HttpManager.createPostRequest(ApiUrls.UPDATE_NICKNAME).withConfig(AppConfig.getInstance()).
                    setBody(CryptoUtils.encrypt(params));
            call.execute(new ResponseCallback<Resource<ApiResult<Product>>>() {
                @Override
                public void onSuccess(Resource<ApiResult<Product>> resResource) {
                    if (resResource.isSuccess()) {
                        ApiResult<Product> apiResult = resResource.getRes();
                        // Same response handling as in requestById, including posting nothing for
                        // a null ApiResult.
                        if(apiResult == null) return;
                        if (apiResult.isSuccess()) {
                            resultLiveData.setValue(errorFactory.createSuccess(apiResult.getData()));
                        } else {
                            resultLiveData.setValue(errorFactory.createError(apiResult.getStatusCode(), apiResult.getMessage()));
                        }
                    } else {
                        ErrorInfo errorInfo = resResource.getErrorInfo();
                        resultLiveData.setValue(errorFactory.createError(String.valueOf(errorInfo.getCode()), errorInfo.getMsg()));
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    resultLiveData.setValue(errorFactory.createError(code + "", msg));
                }
            });
        }
    }
}
