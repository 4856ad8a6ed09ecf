package unnamed;

/**
 * The flash shop's category drawer as SignedDataPresenter drives it.
 */
public interface CategoryView extends MvpView {
    void onCategoriesLoaded(NavigationConfig config);
}
