/*
 * Requests an ArticleItem from ARTICLE_BASE plus the given path, with timeouts of 30 on connect,
 * read and write, and posts a success or error wrapper from errorFactory to resultLiveData.
 */
package unnamed;

public class ListViewModel extends RecaptchaRequest<ArticleItem> {

    public void loadList(String path) {
        // The path is appended as given, with no separator added.
        RequestCall request = HttpManager
                .createRequest(ApiUrls.ARTICLE_BASE + path)
                .connectTimeout(30)
                .readTimeout(30)
                .writeTimeout(30);

        request.execute(new ResponseCallback<ArticleItem>() {

            @Override
            public void onSuccess(ArticleItem result) {
                resultLiveData.setValue(errorFactory.success(result));
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                resultLiveData.setValue(errorFactory.error(errorCode, errorMsg));
            }
        });
    }
}
