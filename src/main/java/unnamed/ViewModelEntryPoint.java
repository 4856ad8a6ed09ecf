package unnamed;

/**
 * Entry point of the activity component that hands out new request view models.
 */
public interface ViewModelEntryPoint {
    AccessTokenViewModel createAccessTokenViewModel();

    SignViewModel createSignViewModel();

    ProductViewModel createProductViewModel();
}
