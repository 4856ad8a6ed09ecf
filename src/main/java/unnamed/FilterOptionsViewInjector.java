package unnamed;

import com.lenovo.serviceit.support.knowledge.FilterOptionsView;

/**
 * Entry point of the view component through which FilterOptionsView is injected.
 */
public interface FilterOptionsViewInjector {
    void injectFilterOptionsView(FilterOptionsView view);
}
