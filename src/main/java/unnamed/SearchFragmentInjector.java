package unnamed;

import com.lenovo.serviceit.support.search.SearchFragment;

/**
 * Entry point of the fragment component through which SearchFragment is injected.
 */
public interface SearchFragmentInjector {
    void injectSearchFragment(SearchFragment fragment);
}
