/*
 * Loads the tree-node list for an id with cache-then-remote loading. Each delivered outcome is
 * published to resultLiveData, either as the data or as an error built by errorFactory.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheListViewModel extends BaseViewModel<List<TreeNode>> {

    public void requestById(String id) {

        StringUtils.check(id);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The cache key appends the id to the URL, so each id has its own cached copy. The
        // signature is computed over a map holding only the id.
        RequestCall listRequest = HttpManager.createRequest(ApiUrls.TREE_NODE_LIST_URL)
                .addParams(AppConfig.getCommonParams())
                .addParam("sign", CryptoUtils.sign(map))
                .cacheEnabled(true)
                .cacheKey(ApiUrls.TREE_NODE_LIST_URL + "_" + id)
                .cacheMode(LoadStrategy.CACHE_AND_REMOTE);

        listRequest.execute(new ResponseCallback<CacheResult<Resource<List<TreeNode>>>>() {
            @Override
            public void onSuccess(CacheResult<Resource<List<TreeNode>>> result) {
                Resource<List<TreeNode>> data = result.getCacheData();
                Logger.log("Cache-->" + ApiUrls.TREE_NODE_LIST_URL + ":" + result.isCache() + "\n:data-->" + data);
                // A delivered body that reports failure becomes an error from its errorInfo code
                // and message, the same shape onFail produces.
                if (data.isSuccess())
                    resultLiveData.setValue(data);
                else
                    resultLiveData.setValue(errorFactory.create(data.getErrorInfo().getCode(), data.getErrorInfo().getMsg()));

            }

            @Override
            public void onFail(int code, String errMsg) {
                resultLiveData.setValue(errorFactory.create(code, errMsg));

            }
        });
    }
}
