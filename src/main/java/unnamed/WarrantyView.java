package unnamed;

/**
 * The warranty lookup screen as its presenter sees it.
 */
public interface WarrantyView extends MvpView {
    void onWarrantyLoaded(WarrantyInfo2 warranty);

    void showError(LabelledValue error);
}
