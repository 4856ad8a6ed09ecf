package unnamed;

/**
 * The warranty lookup screen as its presenter sees it.
 */
public interface WarrantyView extends MvpView {
    void onWarrantyLoaded(WarrantyRecord warranty);

    void showError(LabelledValue error);
}
