package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Loads the shop tab's category tree (SHOP_CATEGORIES) for the chosen country and language into
 * one LiveData; a failed request posts an error Resource.
 */
public class CategoryRepository {
    public final MutableLiveData<Resource<List<ProductCategory>>> categories = new MutableLiveData<>();

    public MutableLiveData<Resource<List<ProductCategory>>> getCategories() {
        return categories;
    }

    public void loadCategories() {
        HttpManager.createRequest(ApiUrls.SHOP_CATEGORIES)
                .addHeaders(AppConfig.getHeaders())
                .params(AppConfig.getCommonParams())
                .param("sign", CryptoUtils.sign(null))
                .execute(new ResponseCallback<Resource<List<ProductCategory>>>() {
                    @Override
                    public void onSuccess(Resource<List<ProductCategory>> result) {
                        categories.setValue(result);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        categories.setValue(Resource.error(code, String.valueOf(code), message));
                    }
                });
    }
}
