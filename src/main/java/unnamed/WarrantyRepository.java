/*
 * Facade whose methods forward to the request objects: each load method starts a request, and the
 * matching getter returns the LiveData where its result arrives. Several methods are aliases that
 * reach the same call or the same LiveData, so results from one entry point also reach observers
 * of the other getters. unwrap is the shared conversion that the request classes call to turn an
 * ApiResult response into a success or failure Resource.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.lenovo.serviceit.support.search.SearchResponse;

import java.util.List;

/**
 * Warranty, product and search requests, one request object per kind. Each request object keeps
 * its own LiveData, which the getters hand out; SingletonComponentImpl builds a fresh set of twelve for
 * every repository, through WarrantyRepositoryInjector.
 */
public class WarrantyRepository {
    /** Warranty and product info by serial, product number or machine type. */
    public StateViewModel api;
    /** Solution feeds. */
    public SolutionListViewModel dao;
    /** Device details (home search). */
    public DeviceViewModel cache;
    public ListViewModel store;
    public UserManualDataViewModel network;
    public ProductListLoader config;
    /** The signed-in user's products. */
    public ProviderResult mapper;
    /** Adds a product to the user's list. */
    public AppSettings clock;
    /** Support search. */
    public LogClient logger;
    /** Product detail and nickname updates. */
    public ProductViewModel session;
    /** Service categories and device repair status. */
    public ResultProvider identity;
    /** Serial number verification. */
    public VerifyInputViewModel timer;

    /**
     * Unwraps an ApiResult response into the Resource that the LiveData carry.
     */
    public static <T> Resource<T> unwrap(RecaptchaHelper factory, Resource<ApiResult<T>> resource) {
        // A null response becomes a failure with code 0 and an empty message.
        if (resource == null) {
            return factory.fail(0, "");
        }
        // A transport or HTTP failure keeps its error code and message, or falls back to 0 and
        // empty text when no error info is attached.
        if (!resource.isSuccess()) {
            ErrorInfo info = resource.getErrorInfo();
            return info == null ? factory.fail(0, "") : factory.fail(info.getCode(), info.getMsg());
        }
        ApiResult<T> result = resource.getRes();
        // A successful call with no body is reported with status "2500" and the message that
        // AccountErrorMessages gives for it.
        if (result == null) {
            return factory.failWithStatus("2500", AccountErrorMessages.getErrorMessage("2500"));
        }
        if (result.isSuccess()) {
            return factory.success(result.getData());
        }
        // An API-level failure uses the server's status code and message; success needs both the
        // transport and ApiResult.isSuccess.
        return factory.failWithStatus(result.getStatusCode(), result.getMessage());
    }

    // warranty by serial number
    public void queryWarranty(String serialNumber) {
        api.loadWarranty(serialNumber);
    }

    /**
     * Same request as queryWarranty; both results land in the LiveData returned by
     * getWarrantyResult and getWarrantyLiveData.
     */
    public void syncWarranty(String serialNumber) {
        api.loadWarranty(serialNumber);
    }

    public MutableLiveData<Resource<WarrantyRecord>> getWarrantyResult() {
        return api.getResultLiveData();
    }

    public void searchProducts(String query) {
        // The query is sent as a serial number to loadWarranty, so its result arrives in the same
        // LiveData as a warranty lookup.
        api.loadWarranty(query);
    }

    public MutableLiveData<Resource<WarrantyRecord>> getWarrantyLiveData() {
        return api.getResultLiveData();
    }

    public void searchByProductNumber(String productNumber) {
        // Product-number and machine-type results share api.getResultLiveData() with the serial
        // lookups, so an observer there receives the results of every one of these loads.
        api.loadByProductNumber(productNumber);
    }

    public MutableLiveData<Resource<WarrantyRecord>> getProductNumberResult() {
        return api.getResultLiveData();
    }

    public void searchByKeyword(String keyword) {
        api.loadByKeyword(keyword);
    }

    public MutableLiveData<Resource<List<WarrantyRecord>>> getKeywordResults() {
        // Keyword results use the separate keywordLiveData field, which holds a list rather than a
        // single record.
        return api.keywordLiveData;
    }

    public void loadProductInfo(String machineType) {
        api.loadProductInfo(machineType);
    }

    public MutableLiveData<Resource<WarrantyRecord>> getProductInfoLiveData() {
        return api.getResultLiveData();
    }

    // serial number verification
    public void verifyInput(String serialNumber) {
        // getVerifyResult and getVerifyInputResult both return timer's result LiveData.
        timer.search(serialNumber);
    }

    public MutableLiveData<Resource<VerifyInputResult>> getVerifyResult() {
        return timer.getResultLiveData();
    }

    public MutableLiveData<Resource<VerifyInputResult>> getVerifyInputResult() {
        return timer.getResultLiveData();
    }

    // the user's products
    public void loadProducts() {
        mapper.loadProducts();
    }

    public void fetchProducts() {
        // loadProducts, fetchProducts and refresh all trigger the same reload, and all three
        // product getters return mapper's LiveData.
        mapper.loadProducts();
    }

    public void refresh() {
        mapper.loadProducts();
    }

    public MutableLiveData<Resource<List<Product>>> getProductListLiveData() {
        return mapper.getResultLiveData();
    }

    public MutableLiveData<Resource<List<Product>>> getProductsLiveData() {
        return mapper.getResultLiveData();
    }

    public MutableLiveData<Resource<List<Product>>> getProductList() {
        return mapper.getResultLiveData();
    }

    public void addProduct(String productId) {
        // Exactly one of product id and serial number is passed; the other argument is null.
        clock.addProduct(productId, null);
    }

    public void addProductBySerial(String serialNumber) {
        clock.addProduct(null, serialNumber);
    }

    public MutableLiveData<Resource<Product>> getAddProductLiveData() {
        return clock.getResultLiveData();
    }

    public MutableLiveData<Resource<Product>> getProductResultLiveData() {
        return clock.getResultLiveData();
    }

    public void updateProduct(String serverId, String nickname) {
        session.updateNickname(serverId, nickname);
    }

    public MutableLiveData<Resource<Product>> getUpdateResult() {
        return session.getResultLiveData();
    }

    // search
    public void search(SearchParams params) {
        logger.search(params);
    }

    public MutableLiveData<Resource<SearchResponse>> getSearchResult() {
        return logger.getResultLiveData();
    }

    /** Home: the device details of the current product. */
    public void search(String productId, String brand) {
        // This two-argument overload loads device details through cache and is unrelated to the
        // SearchParams overload, which goes through logger.
        cache.loadDevices(productId, brand);
    }

    public MutableLiveData<Resource<List<DeviceDetail>>> getSearchLive() {
        return cache.getResultLiveData();
    }

    public void loadFeeds(String keyword, int type, String diagnosis) {
        dao.loadSolutions(keyword, type, diagnosis);
    }

    public MutableLiveData<Resource<List<Content>>> getFeedsLive() {
        return dao.getResultLiveData();
    }

    // service hub
    public void loadServiceCategories(String productId, String brand) {
        identity.loadServiceCategories(productId, brand);
    }

    public MutableLiveData<Resource<List<ServiceItem>>> getServiceCategories() {
        return identity.getResultLiveData();
    }

    public void loadWarranty(String serialNumber) {
        // Despite sharing a name with other warranty loads, this calls identity.loadRepairStatus.
        // Its result arrives in repairStatusLiveData, which getWarrantyLive reads, and not in
        // api's LiveData.
        identity.loadRepairStatus(serialNumber);
    }

    public MutableLiveData<Resource<RepairStatusData>> getWarrantyLive() {
        return identity.repairStatusLiveData;
    }
}
