/*
 * Forwards each load call to one of six public, externally assigned objects and exposes their
 * LiveData results, so each field must be assigned before its methods are used. The method numbers
 * do not line up with the fields. refreshSecond loads repository6, which getSixthResult reads, and
 * fetchThird loads repository2, which getSecondResult reads. fetchFourth feeds getThirdResult, and
 * fetchSixth feeds getFourthResult. Only fetchFirst and refreshFifth match their getters.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class RepositoryHolder {

    public MessageBannerViewModel repository1;
    public PageListLoader repository2;
    public PagedRequestViewModel repository3;
    public TileListViewModel repository4;
    public CacheListViewModel repository5;
    public CachedListViewModel repository6;

    public void fetchFirst(String param) {
        repository1.load(param);
    }

    public void refreshSecond() {
        repository6.loadCachedData();
    }

    public void fetchThird(PageQuery query) {
        repository2.loadPage(query);
    }

    public void fetchFourth(String docId, PageQuery query) {
        repository3.requestPage(docId, query);
    }

    public void refreshFifth() {
        repository4.load();
    }

    public void fetchSixth(String id) {
        repository5.requestById(id);
    }

    public MutableLiveData<Resource<List<MessageBanner>>> getFirstResult() {
        return repository1.getLiveData();
    }

    public MutableLiveData<Resource<List<StoreSection>>> getSixthResult() {
        return repository6.getLiveData();
    }

    public MutableLiveData<Resource<List<PagedResult>>> getSecondResult() {
        return repository2.getLiveData();
    }

    public LiveData<Resource<PromotionPage>> getThirdResult() {
        return repository3.getLiveData();
    }

    public MutableLiveData<Resource<List<TileItem>>> getFifthResult() {
        return repository4.getLiveData();
    }

    public MutableLiveData<Resource<List<TreeNode>>> getFourthResult() {
        return repository5.getLiveData();
    }
}
