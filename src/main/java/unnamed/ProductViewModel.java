package unnamed;

/**
 * Entry point of the activity component that hands out new request view models.
 */
public interface ProductViewModel {
    AccessTokenViewModel createAccessTokenViewModel();

    SignViewModel createSignViewModel();

    ProductViewModel2 createProductViewModel2();
}
