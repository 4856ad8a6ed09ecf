package unnamed;

import com.lenovo.serviceit.support.search.SearchSupportFragment;

/**
 * Entry point of the fragment component through which SearchSupportFragment is injected.
 */
public interface SearchComponent {
    void injectSearchSupportFragment(SearchSupportFragment fragment);
}
