package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Loads the address of the feedback web page that the settings pages show. The result stays in
 * loadResult, so the page is loaded once per settings screen unless refreshed.
 */
public class LoadOnceRepository {
    public final MutableLiveData<Resource<String>> loadResult = new MutableLiveData<>();
    public final RecaptchaHelper errorFactory = new RecaptchaHelper();

    public MutableLiveData<Resource<String>> getLoadResult() {
        return loadResult;
    }

    public void load() {
        HttpManager.createRequest(ApiUrls.FEEDBACK_PAGE)
                .addHeaders(AppConfig.getCommonHeaders())
                .addParam("country", LocaleStorage.getSavedCountry())
                .addParam("language", LocaleStorage.getSavedLanguage())
                .enqueue(new ResponseCallback<Resource<String>>() {
                    @Override
                    public void onSuccess(Resource<String> data) {
                        loadResult.setValue(data != null ? data : errorFactory.error(0, ""));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        loadResult.setValue(errorFactory.error(code, message));
                    }
                });
    }
}
