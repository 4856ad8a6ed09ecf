package com.lenovo.serviceit.support.knowledge.solution;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;

import com.lenovo.serviceit.HelpApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.Content;
import unnamed.DeviceInfoHolder;
import unnamed.DeviceInfoProvider;
import unnamed.DeviceUtils;
import de.greenrobot.event.EventBus;
import unnamed.EventMessage;
import unnamed.FilterOption;
import unnamed.PanelViewModelCallback;
import unnamed.SavedProduct;
import unnamed.Resource;
import unnamed.SolutionHelper;
import unnamed.SortField;
import unnamed.SortOrder;
import unnamed.WarrantyRepository;

/**
 * Activity-scoped state of the solution and video pages (PageType.SOLUTION): the list request, the
 * filtered and sorted list, the search, the selected item shown by the detail panel and the filter
 * and sort state. The filter views report through EventBus (EventMessage).
 */
public class SolutionViewModel extends ViewModel implements PanelViewModelCallback {
    /** Pane modes of getPaneMode: one pane (list, then detail) or list and detail side by side. */
    public static final int PANE_SINGLE = 1;
    public static final int PANE_DOUBLE = 2;

    public DeviceInfoHolder deviceInfoHolder;
    public WarrantyRepository warrantyRepository;
    public SolutionHelper solutionHelper;

    public final MutableLiveData<List<Content>> filteredList = new MutableLiveData<>();
    public final MutableLiveData<Content> selectedContent = new MutableLiveData<>();
    public final MutableLiveData<Content> solutionData = new MutableLiveData<>();

    public NavController navController;
    public int contentType;
    public String searchKeyword;
    public String keyword;
    public boolean searchVisible;
    public boolean loading;
    public int selectedCategory = -1;
    public int paneMode;
    public Collection<SortOrder> sortOrders;

    public SolutionViewModel() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The page's argument: EXTRA_CONTENT_TYPE, 0 for solutions and 1 for videos. */
    public void parseArguments(Bundle args) {
        contentType = args.getInt("EXTRA_CONTENT_TYPE", 0);
    }

    public void setNavController(NavController navController) {
        this.navController = navController;
    }

    public int getContentType() {
        return contentType;
    }

    /** The detail opened for a selected item: 1 the video player, 0 the article. */
    public int getDetailType() {
        return contentType;
    }

    /** A diagnosis keyword the list is narrowed to; none is set on this page. */
    public String getSearchKeyword() {
        return searchKeyword;
    }

    /** The text the search bar opens with: the last search typed. */
    public String getInitialKeyword() {
        return keyword == null ? "" : keyword;
    }

    /** The search bar was open, e.g. before the screen was rebuilt for a rotation. */
    public boolean shouldShowSearch() {
        return searchVisible;
    }

    public void setSearchVisible(boolean visible) {
        searchVisible = visible;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public LiveData<Resource<List<Content>>> getSolutionsLiveData() {
        return warrantyRepository.getFeedsLive();
    }

    /** A retry is ignored while a request is still running. */
    public boolean isRetryBlocked() {
        return loading && getSolutionsLiveData().getValue() == null;
    }

    /**
     * Loads the solutions (type 0) or videos (type 1) of the current product; keyword narrows them
     * to items whose diagnosis names it.
     */
    public void requestSolutions(int product, int type, String keyword, DeviceInfoProvider deviceInfo) {
        loading = true;
        contentType = type;
        // the selected product's id (its top three levels), else this device's, as ContentPresenter
        SavedProduct current = deviceInfo.getCurrentProduct();
        warrantyRepository.loadFeeds(current != null ? current.getTopThreeLevelProductId() : deviceInfo.getProductId(), type, keyword);
    }

    /** Keeps a loaded list as the base of filtering and sorting, and shows it. */
    public void cacheResults(Activity activity, List<Content> items) {
        loading = false;
        solutionHelper.setContent(activity, items);
        filteredList.setValue(solutionHelper.reloadList());
    }

    public List<FilterOption> getFilterOptions() {
        return new ArrayList<FilterOption>(solutionHelper.getCategories());
    }

    /** The index of the filter category whose options are open, -1 for none. */
    public int getSortOptions() {
        return selectedCategory;
    }

    public void filterSearch(String text) {
        filteredList.setValue(solutionHelper.filterByKeyword(text));
    }

    public void resetSearch() {
        keyword = null;
        filteredList.setValue(solutionHelper.loadList());
    }

    public void applySort(SortField field, SortOrder order) {
        filteredList.setValue(solutionHelper.sortCurrentList(field, order));
    }

    public void setSortOrders(Collection<SortOrder> orders) {
        sortOrders = new ArrayList<>(orders);
    }

    public Collection<SortOrder> getSortOrders() {
        return sortOrders;
    }

    /** Filters again with the current filters, sort and search. */
    public void refresh() {
        filteredList.setValue(solutionHelper.reloadList());
    }

    /** Data of a SolutionEvent of type 2: a list of Content that replaces the loaded one. */
    @SuppressWarnings("unchecked")
    public void applyEventData(Object data) {
        if (data instanceof List) {
            solutionHelper.setContent(HelpApp.getInstance(), (List<Content>) data);
            refresh();
        }
    }

    /** Marks the item at position as the only checked one and shows it in the detail. */
    public void selectItem(List<Content> items, int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isCheck = i == position;
        }
        Content item = items.get(position);
        selectedContent.setValue(item);
        solutionData.setValue(item);
    }

    public void clearSelection() {
        selectedContent.setValue(null);
        solutionData.setValue(null);
    }

    /** Back from a detail opened on its own: nothing is selected any more. */
    public void reset() {
        clearSelection();
    }

    /** Checked rows are kept only while list and detail show side by side. */
    public boolean isSelectionMode() {
        return getPaneMode(HelpApp.getInstance()) == PANE_DOUBLE;
    }

    public int getPaneMode(Context context) {
        paneMode = DeviceUtils.isTabletLandscape(context) ? PANE_DOUBLE : PANE_SINGLE;
        return paneMode;
    }

    @Override
    public void onScreenChanged(Activity activity) {
        getPaneMode(activity);
    }

    /** Code 1: an option was toggled, so the list is filtered again; code 2: a category opened. */
    public void onEventMainThread(EventMessage message) {
        if (message.code == 1) {
            refresh();
        } else if (message.code == 2) {
            selectedCategory = message.value;
        }
    }
}
