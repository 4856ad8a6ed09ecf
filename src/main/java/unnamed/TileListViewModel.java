/*
 * Requests the home tiles and publishes the outcome on the inherited resultLiveData. On success
 * that is the server's Resource as received; on failure it is one that errorFactory builds from
 * the code and message. Each load call sends a new request and posts its result with setValue.
 */
package unnamed;

import java.util.List;

/**
 * The home tab's support tiles.
 */
public class TileListViewModel extends RecaptchaRequest<List<TileItem>> {

    public void load() {
        HttpManager.request(ApiUrls.HOME_TILES)
                .headers(AppConfig.getHeaders())
                .execute(new ResponseCallback<Resource<List<TileItem>>>() {
                    @Override
                    public void onSuccess(Resource<List<TileItem>> response) {
                        resultLiveData.setValue(response);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        resultLiveData.setValue(errorFactory.create(code, message));
                    }
                });
    }
}
