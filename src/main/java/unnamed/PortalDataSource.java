package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

/**
 * Each method only delegates to one of the view models below. Every field must be assigned before
 * use, or the call throws NullPointerException.
 */
public class PortalDataSource {
    public SignInfoViewModel itemSource;
    public MessageDetailViewModel detailSource;
    public AddressListViewModel recordSource;
    public OnlineTokenViewModel statusSource;
    public ProfileViewModel2 primarySource;
    public ProfileUpdateViewModel secondarySource;
    public LanguageListViewModel bannerSource;
    public AccessTokenViewModel noticeSource;

    public void submit(String param1, String param2) {
        itemSource.request(param1, param2);
    }

    public MutableLiveData<Response2<List<CategoryItem>>> getItems() {
        return itemSource.getLiveData();
    }

    public MutableLiveData<Response2<MessageResponse>> getDetail() {
        return detailSource.getLiveData();
    }

    public void fetchDetail(String id) {
        detailSource.submit(id);
    }

    public void loadAll() {
        recordSource.request();
    }

    public MutableLiveData<Response2<List<Map<String, Object>>>> getRecords() {
        return recordSource.getLiveData();
    }

    public MutableLiveData<Response2<Object>> getStatus() {
        return statusSource.getLiveData();
    }

    /**
     * clear() sends a request through statusSource. Its result is read from getStatus().
     */
    public void clear() {
        statusSource.request();
    }

    public void reload() {
        primarySource.request();
    }

    public MutableLiveData<Response2<ProfileModel>> getPrimary() {
        return primarySource.getLiveData();
    }

    public MutableLiveData<Response2<ProfileModel>> getSecondary() {
        return secondarySource.getLiveData();
    }

    public void save(ProfileModel profile) {
        secondarySource.submit(profile);
    }
    public void fetchList(String param) {
        bannerSource.request(param);
    }
    public MutableLiveData<Response2<RegionResponse>> getBanner() {
        return bannerSource.getLiveData();
    }
    /**
     * The results of search() appear in getNotices(), which reads the same noticeSource.
     */
    public void search(String title) {
        noticeSource.submit(title);
    }

    /**
     * Both settings methods go through detailSource, so their responses share getDetail()'s live
     * data.
     */
    public void updateSettings(Map<String, Object> payload) {
        detailSource.update(payload);
    }

    public void saveSettings(Map<String, Object> payload) {
        detailSource.request(payload);
    }

    public MutableLiveData<Response2<ApiResponse2>> getNotices() {
        return noticeSource.getLiveData();
    }
}
