package unnamed;

import java.util.List;

/**
 * The solutions or videos list of the middle version, as ContentPresenter drives it.
 */
public interface ContentView extends MvpView {
    void onDataLoaded(List<Content> data);

    void showProductNotFound();
}
