package unnamed;

/**
 * The locale picker as LocaleSwitchPresenter sees it.
 */
public interface LocalSettingsView {

    void showWaitDailog();

    void hideWaitDailog();

    void showError(LabelledValue error);

    /**
     * Shop availability of the chosen country and language.
     */
    void onStoreAvailability(ShopAvailability availability);
}
