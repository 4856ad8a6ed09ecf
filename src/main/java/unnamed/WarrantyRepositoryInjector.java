/*
 * Static setters that each write one field of a WarrantyRepository, so the repository's
 * dependencies can be filled in after it has been built. Each setter stores the given object
 * directly, with no check and no copy. A null is stored as given, and a second call replaces the
 * earlier value. The field names do not match their types (api holds a StateViewModel), so use the
 * names as they stand.
 */
package unnamed;

/**
 * Sets the request objects of a WarrantyRepository; used by SingletonComponentImpl.
 */
public final class WarrantyRepositoryInjector {
    /**
     * Writes the field directly, so WarrantyRepository's fields must stay visible to this class;
     * making them private breaks every setter here.
     */
    public static void setApi(WarrantyRepository instance, StateViewModel api) {
        instance.api = api;
    }

    public static void setDao(WarrantyRepository instance, SolutionListViewModel dao) {
        instance.dao = dao;
    }

    public static void setCache(WarrantyRepository instance, DeviceViewModel cache) {
        instance.cache = cache;
    }

    public static void setStore(WarrantyRepository instance, ListViewModel store) {
        instance.store = store;
    }

    public static void setNetwork(WarrantyRepository instance, UserManualDataViewModel network) {
        instance.network = network;
    }

    public static void setConfig(WarrantyRepository instance, ProductListLoader config) {
        instance.config = config;
    }

    public static void setMapper(WarrantyRepository instance, ProviderResult mapper) {
        instance.mapper = mapper;
    }

    public static void setClock(WarrantyRepository instance, AppSettings clock) {
        instance.clock = clock;
    }

    public static void setLogger(WarrantyRepository instance, LogClient logger) {
        instance.logger = logger;
    }

    public static void setSession(WarrantyRepository instance, ProductViewModel session) {
        instance.session = session;
    }

    public static void setIdentity(WarrantyRepository instance, ResultProvider identity) {
        instance.identity = identity;
    }

    public static void setTimer(WarrantyRepository instance, VerifyInputViewModel timer) {
        instance.timer = timer;
    }
}
