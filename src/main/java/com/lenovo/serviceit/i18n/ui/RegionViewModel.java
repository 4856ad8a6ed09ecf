/*
 * Holds the state for the navigation-based country and language picker. It passes list loading and
 * store lookups to two repositories and exposes their LiveData. It also keeps the current
 * selection as one shared CountryItem published through selectionLiveData. Selection is set either
 * by matching a saved code in findAndSelect or directly by updateSelection. checkSelectedItem then
 * reapplies it to a reloaded list.
 */
package com.lenovo.serviceit.i18n.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;

import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.BannerInfo;
import unnamed.PortalDataSource;
import unnamed.RegionResponse;
import unnamed.Resource;
import unnamed.ShopAvailability;
import unnamed.StoreRepository;
import unnamed.StringUtils;

public class RegionViewModel extends ViewModel {

    public final PortalDataSource repository;
    public final StoreRepository storeRepository;
    /**
     * Depth of the current navigation graph: 1, 2 or 3 as set by updateNavLevel.
     */
    public int navLevel = 1;
    public final MutableLiveData<CountryItem> selectionLiveData = new MutableLiveData<>();

    /**
     * Mutated in place by updateSelection, so every observer and holder of this object sees the latest
     * selection.
     */
    public CountryItem currentItem = new CountryItem();

    public RegionViewModel(PortalDataSource repository, StoreRepository storeRepository) {
        this.repository = repository;
        this.storeRepository = storeRepository;
    }

    /**
     * Results come back through getCountriesLiveData, not through a return value.
     */
    public void loadCountries(String url) {
        repository.fetchList(url);
    }

    /**
     * Re-marks the selected item in a newly delivered list by its stored position; with no
     * selection it does nothing.
     */
    public void checkSelectedItem(List<BannerInfo> models) {
        CountryItem item = selectionLiveData.getValue();
        if (item == null) {
            return;
        }
        BannerInfo model = models.get(item.getPosition());
        model.setCheck(true);
    }

    public int getNavLevel() {
        return navLevel;
    }

    public MutableLiveData<Resource<RegionResponse>> getCountriesLiveData() {
        return repository.getBanner();
    }

    public CountryItem getSelection() {
        return selectionLiveData.getValue();
    }

    /**
     * Matches codes ignoring case, then checks and selects only the first match. With "us" and
     * codes CN, US, item 1 is checked, the selection becomes position 1 and true is returned. An
     * empty code or empty list returns false.
     */
    public boolean findAndSelect(List<BannerInfo> infoList, String hasChecked) {
        boolean found = false;
        if (StringUtils.isEmpty(hasChecked) || infoList == null || infoList.isEmpty()) {
            return found;
        }
        for (int i = 0; i < infoList.size(); i++) {
            BannerInfo item = infoList.get(i);
            if (hasChecked.equalsIgnoreCase(item.getCode())) {
                found = true;
                item.setCheck(true);
                updateSelection(i, item);
                break;
            }
        }
        return found;
    }

    /**
     * Starts a store lookup for the pair; the result arrives through getStoresLiveData.
     */
    public void saveLocale(String country, String language) {
        storeRepository.fetchStores(country, language);
    }

    public MutableLiveData<Resource<ShopAvailability>> getStoresLiveData() {
        return storeRepository.getStores();
    }

    /**
     * LiveData.setValue must run on the main thread. Publishing the same mutated object means the
     * value's identity never changes after the first selection.
     */
    public void updateSelection(int position, BannerInfo info) {
        currentItem.setPosition(position);
        currentItem.setItem(info);
        selectionLiveData.setValue(currentItem);
    }

    /**
     * True once any selection has been published; it stays true, since nothing resets the value.
     */
    public boolean hasSelection() {
        return selectionLiveData.getValue() != null;
    }

    /**
     * Maps the current graph id to a level. An id not listed leaves the previous level unchanged.
     */
    public void updateNavLevel(NavController controller) {
        int id = controller.getGraph().getId();
        if (id == R.id.nav_country_language) {
            navLevel = 1;
        } else if (id == R.id.nav_settings) {
            navLevel = 2;
        } else if (id == R.id.nav_settings_secondary) {
            navLevel = 3;
        }
    }

    /**
     * Pairs a list position with its BannerInfo so observers can both scroll to and read the
     * selection.
     */
    public static class CountryItem {

        public int position;
        public BannerInfo item;

        public BannerInfo getItem() {
            return item;
        }

        public int getPosition() {
            return position;
        }

        public void setItem(BannerInfo item) {
            this.item = item;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public String toString() {
            return "CountryItem{" +
                    "position=" + position +
                    ", item=" + item +
                    '}';
        }
    }
}
