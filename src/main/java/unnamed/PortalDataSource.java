/*
 * Groups eight ViewModels behind one object. Each method either starts a request on one of them or
 * returns that ViewModel's resultLiveData, where the outcome arrives wrapped in a Resource. Every
 * field is public and must be assigned before use; a call on an unset field throws
 * NullPointerException. detailSource serves fetchDetail, updateSettings and saveSettings, and
 * getDetail returns its single LiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

public class PortalDataSource {
    public SignInfoViewModel itemSource;
    public MessageDetailViewModel detailSource;
    public AddressListViewModel recordSource;
    public OnlineTokenViewModel statusSource;
    public ProfileFetchViewModel primarySource;
    public ProfileUpdateViewModel secondarySource;
    public LanguageListViewModel bannerSource;
    public AccessTokenViewModel noticeSource;

    public void submit(String param1, String param2) {
        itemSource.loadSignInfo(param1, param2);
    }

    public MutableLiveData<Resource<List<CategoryItem>>> getItems() {
        return itemSource.resultLiveData;
    }

    public MutableLiveData<Resource<MessageResponse>> getDetail() {
        return detailSource.resultLiveData;
    }

    public void fetchDetail(String id) {
        // Calls deleteAddress, passing the id through unchanged.
        detailSource.deleteAddress(id);
    }

    public void loadAll() {
        recordSource.loadAddressList();
    }

    public MutableLiveData<Resource<List<Map<String, Object>>>> getRecords() {
        return recordSource.resultLiveData;
    }

    public MutableLiveData<Resource<Object>> getStatus() {
        return statusSource.resultLiveData;
    }

    public void clear() {
        // Requests an online token; the result is read through getStatus.
        statusSource.requestOnlineToken();
    }

    public void reload() {
        primarySource.loadProfile();
    }

    public MutableLiveData<Resource<UserProfile>> getPrimary() {
        return primarySource.resultLiveData;
    }

    public MutableLiveData<Resource<UserProfile>> getSecondary() {
        return secondarySource.resultLiveData;
    }

    public void save(UserProfile profile) {
        secondarySource.updateProfile(profile);
    }
    public void fetchList(String param) {
        bannerSource.loadLanguage(param);
    }
    public MutableLiveData<Resource<RegionResponse>> getBanner() {
        return bannerSource.resultLiveData;
    }
    public void search(String title) {
        // Starts a login with the given title; the result is read through getNotices.
        noticeSource.startLogin(title);
    }

    public void updateSettings(Map<String, Object> payload) {
        detailSource.updateAddress(payload);
    }

    public void saveSettings(Map<String, Object> payload) {
        detailSource.addAddress(payload);
    }

    public MutableLiveData<Resource<LoginSessionResponse>> getNotices() {
        return noticeSource.resultLiveData;
    }
}
