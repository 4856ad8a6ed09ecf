/*
 * Wraps PortalDataSource for the menu and profile LiveData, reloads and submitted country/language
 * pairs, and UserSession for the unread count. It also holds the selected first-level index so it
 * outlives the fragment's view.
 */
package com.lenovo.serviceit.portal.me;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.MainViewModel;

import java.util.List;

import unnamed.Resource;
import unnamed.UserProfile;
import unnamed.CategoryItem;
import unnamed.PortalDataSource;
import unnamed.UserSession;

public class UserCenterViewModel extends ViewModel {

    public final PortalDataSource repository;

    /**
     * Not set by the constructor, so it must be assigned before the unread-count methods run.
     */
    public UserSession inboxRepository;

    /**
     * Starts at 0; the fragment treats -1 or an index past the menu's end as "pick a default".
     */
    public int selectedIndex;

    public UserCenterViewModel(PortalDataSource repository) {
        this.repository = repository;
    }

    public void saveCacheEntry(String key, String data) {
        repository.submit(key, data);
    }

    public void refreshMenu() {
        repository.reload();
    }

    public MutableLiveData<Resource<List<CategoryItem>>> getMenuLiveData() {
        return repository.getItems();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public MutableLiveData<Resource<UserProfile>>
    getUserLiveData() {
        return repository.getPrimary();
    }

    public LiveData<Integer> getUnreadCountLiveData() {
        return inboxRepository.getUnreadCount();
    }

    /**
     * Returns true when the cached menu is missing or failed, or when the tab flag is set. In the
     * flag case the LiveData is also set to null, so observers skip the stale list until fresh
     * data arrives.
     */
    public boolean shouldReloadData(MainViewModel viewModel) {
        boolean isVisible = viewModel.isTabEnabled(R.id.userCenterFragment);
        Resource<List<CategoryItem>> cachedData = getMenuLiveData().getValue();
        boolean isDataMissing = cachedData == null || !cachedData.isSuccess();
        //当前更新之后恢复原态
        if (isVisible) {
            getMenuLiveData().setValue(null);
        }
        // 要是数据缺失或者是可见的才需要更新数据
        return isDataMissing || isVisible;
    }

    public void refreshUnreadCount(Context context) {
        inboxRepository.refreshUnreadCount(context);
    }

    /**
     * Setting the same value again makes LiveData dispatch it to active observers, re-running the
     * fragment's handler without a reload; setValue must be called on the main thread.
     */
    public void notifyMenuChanged() {
        MutableLiveData<Resource<List<CategoryItem>>> liveData = getMenuLiveData();
        liveData.setValue(liveData.getValue());
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

}
