/*
 * Requests one page of promotion content by id. From the response callback it publishes either the
 * resource or an error built by errorFactory to resultLiveData.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 带有分页请求的ViewModel
 *
 */
public class PagedRequestViewModel extends RecaptchaRequest<PromotionPage> {

    /**
     * 请求分页数据
     * @param id 请求的id
     * @param pageQuery 分页请求参数
     */
    public void requestPage(String id, PageQuery pageQuery){
        StringUtils.check(id);

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // With a null pageQuery only the id goes into the map, so no page number or size is
        // signed.
        if (pageQuery != null){
            params.put("pageNum", pageQuery.getPageNumber());
            params.put("pageSize", pageQuery.getPageSize());
        }

        // The map itself is not attached here; only the signature CryptoUtils computes from it is
        // sent, alongside the configured headers.
        HttpManager.createRequest(ApiUrls.PAGE_CONTENT)
                .headers(AppConfig.getHeaders())
                .param("sign", CryptoUtils.sign(params))
                .execute(new ResponseCallback<Resource<PromotionPage>>() {
                    @Override
                    public void onFail(int code, String message) {
                        resultLiveData.setValue(errorFactory.create(code, message));
                    }

                    @Override
                    public void onSuccess(Resource<PromotionPage> response) {
                        if(response.isSuccess()){
                            resultLiveData.setValue(response);
                        }else {
                            // A delivered response that reports failure is turned into the same
                            // error form as a transport failure, using its errorInfo code and
                            // message.
                            resultLiveData.setValue(errorFactory.create(
                                    response.getErrorInfo().getCode(),
                                    response.getErrorInfo().getMsg()));
                        }
                    }
                });
    }
}
