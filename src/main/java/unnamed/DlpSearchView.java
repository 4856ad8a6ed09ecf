package unnamed;

/**
 * The shop search list as SupportItemsPresenter drives it.
 */
public interface DlpSearchView extends MvpView {
    void showSearchResult(ShopSearchResult data);
}
