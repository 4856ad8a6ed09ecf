/*
 * Static field setters, one per WarrantyPromotionRepository field; each assigns the given object
 * as is, with no null check. A setter that is never called leaves its field null, so any
 * repository method that uses that field then throws NullPointerException.
 */
package unnamed;

/**
 * Sets the request objects of a WarrantyPromotionRepository; used by SingletonComponentImpl.
 */
public final class WarrantyPromotionRepositoryInjector {
    public static void setClient(WarrantyPromotionRepository instance, WarrantyPromotionClient client) {
        instance.client = client;
    }

    public static void setService(WarrantyPromotionRepository instance, WarrantyPromotionService service) {
        instance.service = service;
    }

    public static void setApi(WarrantyPromotionRepository instance, WarrantyPromotionApi api) {
        instance.api = api;
    }

    public static void setStore(WarrantyPromotionRepository instance, WarrantyPromotionStore store) {
        instance.store = store;
    }

    public static void setVerifyInputViewModel(WarrantyPromotionRepository instance, VerifyInputViewModel verifyInputViewModel) {
        instance.verifyInputViewModel = verifyInputViewModel;
    }

    public static void setStateViewModel(WarrantyPromotionRepository instance, StateViewModel stateViewModel) {
        instance.stateViewModel = stateViewModel;
    }
}
