/*
 * Requests a forum list from the list endpoint with url appended and the app's headers, then posts
 * the outcome to the inherited resultLiveData: the parsed resource on success, or an error that
 * errorFactory builds from the failure code and message.
 */
package unnamed;

import java.util.List;

public class ApiListViewModel  extends RecaptchaRequest<List<Forum>> {

    public void loadList(String url){

        HttpManager.createRequest(ApiUrls.LIST_URL + url)
                .headers(AppConfig.getHeaders())
                .execute(new ResponseCallback<Resource<List<Forum>>>() {
                    @Override
                    public void onSuccess(Resource<List<Forum>> data) {
                        resultLiveData.setValue(data);
                    }
                    @Override
                    public void onFail(int code, String message) {
                        resultLiveData.setValue(errorFactory.createError(code, message));
                    }
                });

    }
}
