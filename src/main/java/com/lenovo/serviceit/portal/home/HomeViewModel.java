/*
 * Feeds the home screen. Warranty and feed results from the warranty repository are written into
 * one shared HomeState object and re-emitted through stateLive, while search results are reduced
 * to a boolean on searchResult. Banners, cards, devices, tiles and questions are LiveData taken
 * directly from the repository holder and filled by the fetch and refresh calls here. refreshData
 * sets state.product, clears stale parts on a forced refresh and starts the feed and warranty
 * loads, whose results come back through the handlers. The shouldRefresh methods consult
 * MainViewModel's home-tab flag: when it is enabled, they drop the cached value and report that a
 * reload is needed.
 */
package com.lenovo.serviceit.portal.home;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.MainViewModel;

import java.util.List;

import unnamed.DeviceInfoHolder;
import unnamed.DeviceInfoProvider;
import unnamed.DealItem;
import unnamed.Content;
import unnamed.DeviceUtils;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.MessageBanner;
import unnamed.PageQuery;
import unnamed.PagedResult;
import unnamed.SavedProduct;
import unnamed.RepairStatusData;
import unnamed.RepositoryHolder;
import unnamed.Resource;
import unnamed.StoreSection;
import unnamed.TileItem;
import unnamed.TreeNode;
import unnamed.WarrantyRecord;
import unnamed.WarrantyRepository;

public class HomeViewModel extends ViewModel {
    /**
     * The same HomeState instance is mutated and re-posted on every update, so observers receive
     * the same object reference each time rather than a new snapshot.
     */
    public final HomeState state;
    public MediatorLiveData<HomeState> stateLive;

    /**
     * 控制产品仓库
     */
    public final DeviceInfoHolder productController;
    public final RepositoryHolder repository;
    /**
     * 保修信息仓库
     */
    public final WarrantyRepository dataSource;
    /**
     * Passed to fetchSixth by loadPcFeeds; the result of that fetch is read back through
     * getCardsLive.
     */
    public final String basePath="/pc";

    /**
     * 搜索结果
     */
    public MediatorLiveData<Boolean> searchResult;


    public HomeViewModel(RepositoryHolder repository, DeviceInfoHolder productController, WarrantyRepository dataSource) {
        this.repository = repository;
        this.productController = productController;
        this.dataSource = dataSource;
        state = new HomeState();

        searchResult = new MediatorLiveData<>();
        stateLive = new MediatorLiveData();
        // MediatorLiveData only forwards from its sources while it has an active observer, so
        // these handlers run only while the screen is observing searchResult or stateLive.
        searchResult.addSource(dataSource.getSearchLive(), this::handleSearchResult);
        stateLive.addSource(dataSource.getWarrantyLive(), this::handleWarrantyResult);
        stateLive.addSource(dataSource.getFeedsLive(), this::handleFeedsResult);
    }

    private void handleSearchResult(Resource resource) {
        if (resource.isSuccess()) {
            // A successful search counts as a hit only when its list is non-empty, and any failure
            // maps to false. A null value therefore means no result has arrived since the last
            // reset in shouldRefreshSearch.
            searchResult.setValue(ListUtils.isNotEmpty((List) resource.getRes()));
        } else {
            searchResult.setValue(false);
        }
    }

    private void handleWarrantyResult(Resource<RepairStatusData> resource) {
        if (resource.isSuccess()) {
            // Failed results are ignored here and in handleFeedsResult: the previous value stays
            // in state and nothing is emitted.
            state.warranty = resource.getRes();
            stateLive.setValue(state);
        }
    }

    public final void handleFeedsResult(@NonNull Resource<List<Content>> event) {
        if (event.isSuccess()) {
            state.feeds = event.getRes();
            stateLive.setValue(state);
        }
    }

    public MutableLiveData<Resource<List<PagedResult>>> getBannerLive() {
        return repository.getSecondResult();
    }

    public MutableLiveData<Resource<List<StoreSection>>> getCardsLive() {
        return repository.getSixthResult();
    }

    public MutableLiveData<Resource<List<TreeNode>>> getDeviceListLive() {
        return repository.getFourthResult();
    }

    /**
     * 重置搜索状态
     */
    public void resetSearch() {
        productController.resetSearch();
    }

    public LiveData<DealItem> getCurrentProduct() {
        // Starts a load of the current product on every call before returning the controller's
        // LiveData, so isNoProduct, which calls this, also triggers a load.
        productController.loadCurrentProduct();
        return productController.getCurrentProductLive();
    }

    /**
     * 搜索产品
     *
     * @param sn sn
     */
    public void selectProduct(String sn) {
        productController.selectProduct(sn);
    }

    /**
     * 获取产品服务
     *
     * @param sn
     */
    public void loadProduct(String sn) {
        repository.fetchFirst(sn);
    }

    /**
     * 获取首页数据
     */
    public void loadHome() {
        repository.refreshSecond();
    }

    /**
     * 加载banner
     *
     * @param condition
     */
    public void loadBanner(PageQuery condition) {
        repository.fetchThird(condition);
    }

    public void loadSupport() {
        repository.refreshFifth();
    }

    public MutableLiveData<Resource<List<TileItem>>> getProductListLive() {
        return repository.getFifthResult();
    }

    public void loadPcFeeds(){
        repository.fetchSixth(basePath);
    }

    /**
     * 刷新
     *
     * @param provider
     */
    public void refreshData(MainViewModel main,@NonNull DeviceInfoProvider provider, boolean forceUpdate) {
        // state.product is overwritten even with null, in which case no feed or warranty request
        // is made below.
        SavedProduct selected = provider.getProductInfo();
        state.product = selected;
        // If the home tab is enabled or the refresh is forced, warranty and feeds are cleared and
        // both are refetched; otherwise each is fetched only when still null. Example: not forced,
        // tab disabled, feeds loaded, warranty null gives only loadWarranty, provided a serial
        // exists.
        boolean showLena = main.isTabEnabled(R.id.homeTabFragment) || forceUpdate;
        if (showLena) {
            state.clear();
        }
        // Emits at once so observers see the new product and any cleared fields before the network
        // results arrive.
        stateLive.setValue(state);
        if (selected != null) {
            if (null == state.feeds || showLena) {
                // Falls back to the default product id when the selected product has no
                // top-three-level id.
                String scope = TextUtils.isEmpty(selected.getTopThreeLevelProductId()) ? DeviceUtils.getDefaultProductId() :
                        selected.getTopThreeLevelProductId();
                //加载瀑布流数据
                dataSource.loadFeeds(scope, 0, null);
            }

            // The warranty lookup is keyed by serial; without one, warranty stays null.
            if (!TextUtils.isEmpty(selected.Serial) && (null == state.warranty || showLena)) {
                dataSource.loadWarranty(selected.Serial);
            }
        }

    }

    public boolean shouldRefreshTips(MainViewModel main) {
        boolean showLena = main.isTabEnabled(R.id.homeTabFragment);

        // When the tab is enabled, the cached value is nulled, so the method returns true.
        // Otherwise it returns true only when no successful result is cached. The next three
        // checks follow the same pattern.
        if (showLena) {
            getProductListLive().setValue(null);
        }

        Resource<List<TileItem>> value = getProductListLive().getValue();
        return (value == null || !value.isSuccess()) || showLena;
    }

    public boolean shouldRefreshDevices(MainViewModel main) {
        boolean showLena = main.isTabEnabled(R.id.homeTabFragment);

        if (showLena) {
            getDeviceListLive().setValue(null);
        }

        Resource<List<TreeNode>> value = getDeviceListLive().getValue();
        return (value == null || !value.isSuccess()) || showLena;
    }

    public boolean shouldRefreshBanners(MainViewModel main) {
        boolean showLena = main.isTabEnabled(R.id.homeTabFragment);
        if (showLena) {
            getBannerLive().setValue(null);
        }
        Resource<List<PagedResult>> value = getBannerLive().getValue();
        return (value == null || !value.isSuccess()) || showLena;
    }

    public boolean shouldRefreshQuestions(MainViewModel main) {
        boolean showLena = main.isTabEnabled(R.id.homeTabFragment);
        if (showLena) {
            getQuestionsLive().setValue(null);
        }
        Resource<List<MessageBanner>> value = getQuestionsLive().getValue();
        return (value == null || !value.isSuccess()) || showLena;
    }

    public boolean shouldRefreshSearch(MainViewModel main) {
        boolean showLena = main.isTabEnabled(R.id.homeTabFragment);
        Logger.debug("showLena(forceUpdate):" + showLena);
        // Unlike the other checks, the value is read before it is cleared; the result is true when
        // nothing was cached or the tab is enabled.
        Boolean value = searchResult.getValue();
        boolean flag = null == value;
        if (showLena) {
            searchResult.setValue(null);
        }
        return flag || showLena;
    }

    public boolean isNoProduct(MainViewModel main) {
        DealItem value = getCurrentProduct().getValue();
        // A product counts as missing if it has not loaded, has no warranty info, or has status 4.
        return value == null || value.getWarrantyInfo() == null || value.getStatus() == 4;
    }

    /**
     * 遇到故障，type=1 按当前产品的 productId+brand 搜索；type=2 按本机设备信息搜索
     *
     * @param type
     */
    public void searchBy(@NonNull Context context, int type) {
        // The provider is only read for type 2. Any type other than 1 or 2 searches with an empty
        // product id and brand.
        DeviceInfoProvider provider = new DeviceInfoProvider(context);
        String productId = "";
        String brand = "";
        if (type == 1) {
            DealItem item = productController.getCurrentProduct();
            productId = item.getProductId();
            WarrantyRecord combinedWarranty = item.getWarrantyInfo();
            if (combinedWarranty != null) {
                // Brand stays empty when the current product has no warranty record.
                brand = combinedWarranty.Brand;
            }
        } else if (type == 2) {
            productId = provider.getProductId();
            brand = provider.getBrand();
        }

        dataSource.search(productId, brand);
    }

    public MutableLiveData<Resource<List<MessageBanner>>> getQuestionsLive() {
        return repository.getFirstResult();
    }

    @Override
    public void onCleared () {
        super.onCleared();
        // Releases the product controller when the activity-scoped ViewModel is destroyed.
        productController.release();
    }
    public static class HomeState {
        public List<Content> feeds;
        public RepairStatusData warranty;
        public SavedProduct product;

        /**
         * Keeps product, since refreshData sets it before calling clear.
         */
        public void clear() {
            warranty = null;
            feeds = null;
        }
    }

    public void resetState() {
        productController.resetState();
    }
}
