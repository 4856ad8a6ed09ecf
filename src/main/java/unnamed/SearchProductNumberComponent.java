package unnamed;

import com.lenovo.serviceit.support.selectproduct.SearchProductNumberFragment;

/**
 * Entry point of the fragment component through which SearchProductNumberFragment is injected.
 */
public interface SearchProductNumberComponent {
    void inject(SearchProductNumberFragment fragment);
}
