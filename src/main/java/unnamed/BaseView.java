package unnamed;

/**
 * A product settings page that saves through ProductDeletePresenter.
 */
public interface BaseView extends MvpView {
    void onSaveSuccess(Resource<Product> result);
}
