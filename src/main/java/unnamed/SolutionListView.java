package unnamed;

import java.util.List;

/**
 * The best-selling list as SolutionListPresenter drives it.
 */
public interface SolutionListView extends MvpView {
    void showProducts(List<SolutionItem> items);
}
